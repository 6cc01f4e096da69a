// Stand-in for the analytics SDK's com.analytic.Event: events are kept in memory on this device, nothing is sent.
package com.analytic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Event {

    private static final List<Event> SENT = Collections.synchronizedList(new ArrayList<Event>());

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public abstract String getEventName();

    public Event addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void sendEvent() {
        SENT.add(this);
    }

    /**
     * Every event sent in this process, oldest first.
     */
    public static List<Event> getSentEvents() {
        return SENT;
    }
}
