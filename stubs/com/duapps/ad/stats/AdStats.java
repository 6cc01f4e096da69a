// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.stats;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the SDK's events on the device.
 */
public class AdStats {

    /**
     * One more request of the placement found no ad.
     */
    public static void reportNoFill(Context context, int placementId) {
        String key = "no_fill_" + placementId;
        SharedPreferences prefs = context.getSharedPreferences("du_ad_stats", Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
