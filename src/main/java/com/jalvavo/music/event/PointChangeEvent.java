package com.jalvavo.music.event;

/**
 * The user's new point total, as the server sends it.
 */
public class PointChangeEvent {

    private final String point;

    public PointChangeEvent(String point) {
        this.point = point;
    }

    /**
     * A numeric total is kept as its decimal text, so both constructors yield the same kind of
     * getPoint value.
     */
    public PointChangeEvent(long point) {
        this(String.valueOf(point));
    }

    public String getPoint() {
        return point;
    }
}
