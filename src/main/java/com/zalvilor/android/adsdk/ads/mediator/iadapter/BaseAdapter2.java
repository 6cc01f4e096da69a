/*
 * Abstract contract for one ad network adapter: subclasses implement loading, showing, status and
 * teardown, while the base only stores the listener that callers set and subclasses read to report
 * events.
 */
package com.zalvilor.android.adsdk.ads.mediator.iadapter;

import android.content.Context;
import android.os.Bundle;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;

/**
 * Base of the banner and interstitial adapters; interstitial events go to getHawkAdapterListener(),
 * the listener set by setHawkAdapterListener before requestInterstitialAd.
 */
public abstract class BaseAdapter2 {
    /**
     * Null until setHawkAdapterListener is called; a later call replaces it, and a subclass that
     * reads it before then gets null.
     */
    private HawkAdapterListener hawkAdapterListener;

    public HawkAdapterListener getHawkAdapterListener() {
        return hawkAdapterListener;
    }

    public void setHawkAdapterListener(HawkAdapterListener hawkAdapterListener) {
        this.hawkAdapterListener = hawkAdapterListener;
    }

    public abstract void requestInterstitialAd(Context context, Bundle serverParameters, HawkAdRequest request, Bundle extras);

    public abstract boolean showInterstitial();

    public abstract boolean isLoaded();

    public abstract int getSdkType();

    public abstract String getSdkName();

    public abstract boolean isUseable();

    public abstract void onDestroy();
}
