// Stand-in for Google Mobile Ads (play-services-ads, not served): a reachable network that has no ad to fill any request.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Google Mobile Ads throws when the unit is unset; this stub does not check.
        NoFill.answer(adListener);
    }

    /**
     * Never true: no request is ever filled.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
