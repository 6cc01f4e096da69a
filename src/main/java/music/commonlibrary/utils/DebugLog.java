/*
 * Thin wrappers over android.util.Log that print only while the static DEBUG flag is true.
 * setDebug toggles that flag, and MaxLog splits long messages into chunks so the log buffer does
 * not truncate them.
 */
package music.commonlibrary.utils;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * easy to control debug mode
 */
public class DebugLog {
    private static int LOG_MAXLENGTH = 2000;
    public static boolean DEBUG = false;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**********************************Replace for the Log Utils*********************************/
    public static void i(String tag, @NonNull String msg) {
        // Null messages are skipped as well, because Log throws on a null message.
        if (DEBUG && null != msg) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, @NonNull String msg) {
        if (DEBUG && null != msg) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, @NonNull String msg) {
        if (DEBUG && null != msg) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, @NonNull String msg) {
        if (DEBUG && null != msg) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, @NonNull String msg, @NonNull Throwable tr) {
        if (DEBUG && null != msg) {
            Log.e(tag, msg,tr);
        }
    }

    public static void v(String tag, @NonNull String msg) {
        if (DEBUG && null != msg) {
            // Verbose messages are written at info level.
            Log.i(tag, msg);
        }
    }

    /**
     * @Description:打印过长字符串
     */
    public static void MaxLog(String tag, String msg) {
        if (DEBUG) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // Prints consecutive 2000-character slices, capped at 100 chunks (200,000 characters);
            // anything beyond that is dropped. A 4500-character message prints slices 0–2000,
            // 2000–4000 and 4000–4500, then stops at break.
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    w(tag, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    w(tag, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

}
