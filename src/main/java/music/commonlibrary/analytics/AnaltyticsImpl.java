/*
 * Turns an event name and optional parameters into a NamedEvent, converts each parameter value to
 * text with String.valueOf, sends the event and logs its name and parameters. Typed events are
 * built by reflection through their no-argument constructor and sent as they are. init keeps the
 * application context rather than the given one.
 */
package music.commonlibrary.analytics;

import android.content.Context;

import com.analytic.Event;

import java.util.Collections;
import java.util.Map;

import music.commonlibrary.utils.CommonLog;

/**
 * The app's one entry to analytics: named events with optional parameters, or typed Event
 * subclasses.
 */
public class AnaltyticsImpl {
    private static final String TAG = "Analytics";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void sendEvent(String name) {
        // A null map means the event goes out with no parameters.
        sendEvent(name, null);
    }

    public static void sendSimpleEvent(String name) {
        sendEvent(name);
    }

    public static void sendEvent(String name, String key, Object value) {
        // singletonMap accepts a null key or value.
        sendEvent(name, Collections.singletonMap(key, value));
    }

    public static void sendEvent(String name, Map<String, ?> params) {
        Event event = new NamedEvent(name);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Example: the value 3 is sent as "3", and a null value as the text "null".
                event.addParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        event.sendEvent();
        // Logged after sending, with the parameters as the event holds them.
        CommonLog.d(TAG, name + " " + event.getParams());
    }

    public static void sendEvent(Class<? extends Event> eventClass) {
        Event event = getEvent(eventClass);
        // When the event can't be built, nothing is sent and the failure has already been logged
        // by getEvent.
        if (event != null) {
            event.sendEvent();
        }
    }

    /**
     * A fresh event of the given type, for the caller to fill and send; null if it can't be built.
     */
    public static <T extends Event> T getEvent(Class<T> eventClass) {
        try {
            // Needs an accessible no-argument constructor; an abstract class or a constructor that
            // throws ends in the catch below.
            return eventClass.newInstance();
        } catch (Exception e) {
            CommonLog.e(TAG, "no event " + eventClass.getSimpleName() + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the name given at construction as the event name; sending is inherited from Event.
     */
    private static class NamedEvent extends Event {
        private final String mName;

        NamedEvent(String name) {
            mName = name;
        }

        @Override
        public String getEventName() {
            return mName;
        }
    }
}
