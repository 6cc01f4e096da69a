package com.jalvavo.music.event;

/**
 * A click in the top bar; event names which entry, e.g. "top_coin_event".
 */
public class TopClickEvent {

    /**
     * This stays null until setEvent is called.
     */
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
