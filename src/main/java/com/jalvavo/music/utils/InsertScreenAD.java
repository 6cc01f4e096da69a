package com.jalvavo.music.utils;

import com.zalvilor.android.adsdk.ads.HkAdListener;

/**
 * The interstitial slot that alternates with RewardAD. The ad layer offers no interstitial
 * placement, so no ad is ever ready here: canShowAd stays false and callers take their no-ad
 * path.
 */
public class InsertScreenAD {

    private static volatile InsertScreenAD mInstance;

    /**
     * Despite the name, this always returns the one shared instance.
     */
    public static InsertScreenAD newInstance() {
        if (mInstance == null) {
            synchronized (InsertScreenAD.class) {
                if (mInstance == null) {
                    mInstance = new InsertScreenAD();
                }
            }
        }
        return mInstance;
    }

    /**
     * Always false, so showAd is never reached through a canShowAd check.
     */
    public boolean canShowAd() {
        return false;
    }

    /**
     * Like RewardAD with an empty pool: nothing shows and the listener is not kept.
     */
    public void showAd(HkAdListener listener) {
    }
}
