/*
 * Bundles an integer type with two strings, a bind message and a point value. All three are set
 * together by the constructor, and each can later be replaced through its own setter.
 */
package com.jalvavo.music.event;

public class InviteBindEvent {
    private int type;
    private String bindMes;
    /**
     * The point value is held as text, not as a number.
     */
    private String point;

    public InviteBindEvent(int type, String bindMes, String point) {
        this.type = type;
        this.bindMes = bindMes;
        this.point = point;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBindMes() {
        return bindMes;
    }

    public void setBindMes(String bindMes) {
        this.bindMes = bindMes;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
