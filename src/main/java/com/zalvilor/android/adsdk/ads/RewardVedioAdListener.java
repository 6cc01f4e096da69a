package com.zalvilor.android.adsdk.ads;

/**
 * Told of a reward video's events; override the ones wanted. onRewardedVideoCompleted means the
 * reward is earned.
 */
public abstract class RewardVedioAdListener {
    /**
     * Every body is empty, so an event that is not overridden is dropped.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedLoad(int errorCode) {
    }

    public void onAdShow() {
    }

    public void onRewardedVideoCompleted() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
