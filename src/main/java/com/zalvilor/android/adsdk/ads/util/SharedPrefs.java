/*
 * Each getter and setter opens the same private preferences file by name and reads or writes one
 * key of one type.
 */
package com.zalvilor.android.adsdk.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: the saved config and its times, flags and counters, in one
 * preferences file.
 */
public class SharedPrefs {
    /**
     * Every method here uses this name, and so does PrefUtil through them; a different name would
     * make all stored values start again from their defaults.
     */
    private static final String FILE = "hawk_ad_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value but a failed disk write is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Returns defValue when the key is absent; if the key holds a value of another type, getInt
     * throws ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
