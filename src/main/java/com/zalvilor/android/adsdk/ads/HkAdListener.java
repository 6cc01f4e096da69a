package com.zalvilor.android.adsdk.ads;

/**
 * Told of a shown full-screen ad's events; override the ones wanted.
 */
public abstract class HkAdListener {
    /**
     * Every body is empty, so an event that is not overridden is simply dropped.
     */
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
