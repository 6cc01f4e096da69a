/*
 * Writes the SDK's log lines to the Android log, under one tag unless a caller gives its own;
 * debug and info lines depend on the debug flag, and every error overload ends in Log.e.
 */
package com.zalvilor.android.adsdk.ads.log;

import android.util.Log;

import com.zalvilor.android.adsdk.SdkConfig;

/**
 * The SDK's one log. Debug and info lines are written only while SdkConfig.debugMode is on;
 * warnings and errors always. A message with arguments is a String.format pattern.
 */
public class AdLog {
    private static final String TAG = "HawkAdSdk";

    /**
     * A null message becomes the text "null". With no arguments the message is returned as is, so
     * a stray percent sign is harmless; with arguments, a bad pattern makes String.format throw
     * IllegalFormatException.
     */
    private static String text(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void debug(String message, Object... args) {
        if (SdkConfig.debugMode) {
            Log.d(TAG, text(message, args));
        }
    }

    public static void info(String message, Object... args) {
        if (SdkConfig.debugMode) {
            Log.i(TAG, text(message, args));
        }
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, text(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void error(Throwable t, String message, Object... args) {
        Log.e(TAG, text(message, args), t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String message) {
        Log.e(TAG, text(message));
    }

    /**
     * Uses the caller's tag rather than the SDK tag and treats the message as literal text.
     */
    public static void e(String tag, String message) {
        Log.e(tag, text(message));
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, text(message), t);
    }

    public static void errorWithTag(String tag, String message) {
        Log.e(tag, text(message));
    }

    /**
     * Logs at info level even while debug mode is off, unlike info().
     */
    public static void print(String message) {
        Log.i(TAG, text(message));
    }

    /**
     * This and the three methods below only forward to error(t), whose message is the throwable's
     * toString().
     */
    public static void logException(Throwable t) {
        error(t);
    }

    public static void logThrowable(Throwable t) {
        error(t);
    }

    public static void printException(Throwable t) {
        error(t);
    }

    public static void exception(Throwable t) {
        error(t);
    }
}
