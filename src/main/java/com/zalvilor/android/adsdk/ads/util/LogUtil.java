/*
 * Forwards the loaders' log calls to AdLog, each method to one AdLog level.
 */
package com.zalvilor.android.adsdk.ads.util;

import com.zalvilor.android.adsdk.ads.log.AdLog;

/**
 * The loaders' log calls, written through AdLog. logForce writes even while debug logging is off.
 */
public class LogUtil {

    public static void logDebug(String message) {
        AdLog.debug(message);
    }

    public static void logInfo(String message) {
        AdLog.info(message);
    }

    public static void logInfoFormat(String format, Object[] args) {
        AdLog.info(format, args);
    }

    public static void logError(String message) {
        AdLog.error(message);
    }

    public static void logException(Throwable t) {
        AdLog.logException(t);
    }

    /**
     * With force set, the message is formatted here with String.format and passed to AdLog.print.
     * Otherwise the format and args go to AdLog.info unformatted.
     */
    public static void logForce(boolean force, String format, Object[] args) {
        if (force) {
            AdLog.print(String.format(format, args));
        } else {
            AdLog.info(format, args);
        }
    }
}
