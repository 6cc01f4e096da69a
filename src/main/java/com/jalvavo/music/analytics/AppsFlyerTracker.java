/*
 * Static helpers that forward named events to AppsFlyerLib's trackEvent. Overloads without a
 * Context use GlobleKt.getApplication(), and the key/value overloads wrap one pair in a new
 * HashMap. A null event name is dropped on every path without tracking.
 */
package com.jalvavo.music.analytics;

import android.content.Context;
import android.support.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.GlobleKt;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {

    public static void sendEvent(Context context, String eventName, @Nullable Map<String, Object> eventValues) {
        if (eventName != null) {
            AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
        }
    }

    public static void sendEvent(String eventName) {
        sendEvent(GlobleKt.getApplication(), eventName);
    }

    public static void sendEvent(Context context, String eventName) {
        if (eventName != null) {
            sendEvent(context, eventName, null);
        }
    }

    public static void sendEvent(String eventName,String key,Object value) {
        sendEvent(GlobleKt.getApplication(), eventName,key,value);
    }

    /**
     * The map holds exactly one entry; the null-name check happens in the three-argument overload
     * it calls.
     */
    public static void sendEvent(Context context,String eventName,String key,Object value){
        Map<String, Object> data = new HashMap<>();
        data.put(key,value);
        sendEvent(context, eventName, data);
    }
}
