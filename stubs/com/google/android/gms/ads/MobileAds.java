// Stand-in for Google Mobile Ads (play-services-ads, not served): a reachable network that has no ad to fill any request.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This stub makes a new instance on every call; Google Mobile Ads returns one shared
        // instance.
        return new RewardedVideoAd();
    }
}
