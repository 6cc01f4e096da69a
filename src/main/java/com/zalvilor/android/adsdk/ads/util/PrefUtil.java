/*
 * Forwards int reads and writes to SharedPrefs, so these counters live in the same preferences
 * file as the SDK's other settings.
 */
package com.zalvilor.android.adsdk.ads.util;

import android.content.Context;

/**
 * Per-unit counters kept in the SDK's preferences.
 */
public class PrefUtil {

    public static void putInt(Context context, String key, int value) {
        SharedPrefs.put(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        return SharedPrefs.getInt(context, key, defValue);
    }
}
