package com.zalvilor.android.adsdk.ads.mediator.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe reads of JSON objects, given either as JSONObject or as JSON text.
 */
public class JsonUtils {

    /**
     * The object the text holds, or null when the text is empty or no JSON object.
     */
    public static JSONObject toJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // Text that is no JSON object, an array for instance, gives null instead of an
            // exception.
            return null;
        }
    }

    /**
     * The text of the object the text holds, or null when it holds none.
     */
    public static String parse(String json) {
        JSONObject object = toJsonObject(json);
        return object == null ? null : object.toString();
    }

    /**
     * The value under key as text (an object as its JSON text), or null.
     */
    public static String get(String json, String key) {
        JSONObject object = toJsonObject(json);
        // has() is checked because optString would give "" for a missing key. Here a missing key
        // gives null.
        return object == null || key == null || !object.has(key) ? null : object.optString(key);
    }

    public static int getInt(String json, String key) {
        return getInt(toJsonObject(json), key);
    }

    public static int getInt(JSONObject object, String key) {
        // A missing object or key, or a value that is no number, gives 0.
        return object == null ? 0 : object.optInt(key);
    }

    public static String getString(JSONObject object, String key) {
        // A missing key gives null, not "".
        return object == null ? null : object.optString(key, null);
    }
}
