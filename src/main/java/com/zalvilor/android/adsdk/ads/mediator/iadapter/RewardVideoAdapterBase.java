/*
 * Holds the listener a reward video adapter reports to and declares its load, show and lifecycle
 * operations.
 */
package com.zalvilor.android.adsdk.ads.mediator.iadapter;

import android.content.Context;

import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import java.util.Map;

/**
 * Base of the reward video adapters; their events go to getAdListener().
 */
public abstract class RewardVideoAdapterBase {
    private RewardVedioAdListener adListener;

    public RewardVedioAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(RewardVedioAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Protected, so only subclasses and this package start loads.
     */
    protected abstract void loadAd(Context context, Map<String, Object> parameters);

    public abstract void show();

    /**
     * HKRewardVedioAd checks this before every show(), so a false here turns a show request into
     * nothing.
     */
    public abstract boolean isAdLoaded();

    public abstract boolean isUseable();

    public abstract void onDestroy();

    public abstract String getSdkName();

    public abstract int getSdkType();
}
