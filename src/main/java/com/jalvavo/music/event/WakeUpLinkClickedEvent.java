package com.jalvavo.music.event;

/**
 * A wake-up link was opened and earned these points.
 */
public class WakeUpLinkClickedEvent {

    /**
     * The points are kept as the text given; nothing here parses them.
     */
    private final String point;

    public WakeUpLinkClickedEvent(String point) {
        this.point = point;
    }

    public String getPoint() {
        return point;
    }
}
