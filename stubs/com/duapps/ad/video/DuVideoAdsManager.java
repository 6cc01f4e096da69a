// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.video;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DuVideoAdsManager {
    private static final Map<Integer, DuVideoAd> ads = new HashMap<>();

    /**
     * The one video ad of the placement.
     */
    public static synchronized DuVideoAd getVideoAd(Context context, int placementId) {
        DuVideoAd ad = ads.get(placementId);
        if (ad == null) {
            ad = new DuVideoAd();
            ads.put(placementId, ad);
        }
        return ad;
    }

    public static void onResume(Context context, int[] placementIds) {
    }

    public static void onPause(Context context, int[] placementIds) {
    }
}
