/*
 * Static wrappers over android.util.Log. Each method writes only when the shared DEG flag is true
 * and the message is non-null, and the one-argument forms log under the fixed tag CommonLog. DEG
 * is a plain public static, so changing it affects every later call at once.
 */
package music.commonlibrary.utils;

import android.util.Log;

/**
 * Log switch shared by the app and its libraries; nothing is written unless DEG is on.
 */
public class CommonLog {
    private static final String TAG = "CommonLog";

    public static boolean DEG = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEG && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEG && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEG && msg != null) {
            Log.w(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEG && msg != null) {
            Log.e(tag, msg);
        }
    }
}
