// Stand-in for the analytics SDK's com.analytic.Event: events are recorded in the device's log, nothing is sent.
package com.analytic;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public abstract String getEventName();

    public Event addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * Recorded in the device's log; nothing leaves the device.
     */
    public void sendEvent() {
        Log.d("Analytics", getEventName() + " " + mParams);
    }
}
