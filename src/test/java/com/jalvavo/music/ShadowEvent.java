package com.jalvavo.music;

import com.analytic.Event;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The analytics events that the app sends, for a test under {@code @Config(shadows = ShadowEvent.class)}. */
@Implements(Event.class)
public class ShadowEvent {
    /**
     * Static, so it outlives a test unless cleared; a test should clear it first to see only its
     * own events.
     */
    public static final List<Event> SENT = Collections.synchronizedList(new ArrayList<Event>());

    @RealObject
    private Event event;

    @Implementation
    protected void sendEvent() {
        // Records instead of sending, because the real sendEvent doesn't run.
        SENT.add(event);
    }

    /** The name of the newest event sent. */
    public static String lastName() {
        // Throws when no event has been sent.
        return SENT.get(SENT.size() - 1).getEventName();
    }
}
