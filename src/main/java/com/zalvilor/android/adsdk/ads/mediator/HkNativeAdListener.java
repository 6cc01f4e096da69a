package com.zalvilor.android.adsdk.ads.mediator;

/**
 * Told of one native ad request: the loaded network ad object, or the last error code once no
 * network had one; and of clicks on the ad.
 */
public interface HkNativeAdListener {
    void onNativeAdLoaded(Object ad);

    void onNativeAdFailed(int errorCode);

    /**
     * Only signals a click; it carries no ad or adapter.
     */
    void onAdClick();
}
