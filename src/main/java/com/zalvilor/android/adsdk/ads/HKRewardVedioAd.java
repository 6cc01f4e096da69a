package com.zalvilor.android.adsdk.ads;

import com.zalvilor.android.adsdk.ads.mediator.iadapter.RewardVideoAdapterBase;

/**
 * A reward video, shown through the network adapter that loaded it.
 */
public class HKRewardVedioAd {
    private RewardVideoAdapterBase adapter;

    public boolean isAdLoaded() {
        return adapter != null && adapter.isAdLoaded();
    }

    public void show() {
        // A show with no loaded ad does nothing and gives no sign; check isAdLoaded first.
        if (isAdLoaded()) {
            adapter.show();
        }
    }
}
