package com.zalvilor.android.adsdk.ads.mediator.iadapter;

/**
 * Told of a banner's or interstitial's events, with the adapter they come from.
 */
public interface HawkAdapterListener<T> {
    /**
     * Each callback names its adapter, so one listener can serve several adapters.
     */
    void onAdLoaded(T adapter);

    void onAdFailedToLoad(T adapter, int errorCode);

    void onAdOpened(T adapter);

    void onAdClosed(T adapter);

    void onAdClicked(T adapter);

    void onAdLeftApplication(T adapter);
}
