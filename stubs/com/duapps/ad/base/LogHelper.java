// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

import android.util.Log;

public class LogHelper {
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
