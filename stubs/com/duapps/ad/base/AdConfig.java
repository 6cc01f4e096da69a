// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

import android.content.Context;

/**
 * The SDK's placement settings.
 */
public class AdConfig {
    private static AdConfig instance;

    public static synchronized AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * The key the ad service knows a placement by: its id.
     */
    public String getPlacementKey(int placementId) {
        return String.valueOf(placementId);
    }
}
