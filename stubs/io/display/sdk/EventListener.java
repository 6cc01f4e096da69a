// Stand-in for the display.io SDK (io.display:sdk, not served): a reachable network that has no ad to fill any request.
package io.display.sdk;

import io.display.sdk.ads.supers.RewardedVideoAd;

/**
 * Told of the SDK's events; override the ones wanted.
 */
public abstract class EventListener {
    public void onInit() {
    }

    public void onInitError(String error) {
    }

    public void onAdShown(String placementId) {
    }

    public void onAdFailedToShow(String placementId) {
    }

    public void onNoAds(String placementId) {
    }

    public void onAdCompleted(String placementId) {
    }

    public void onAdClose(String placementId) {
    }

    public void onAdClick(String placementId) {
    }

    public void onAdReady(String placementId) {
    }

    public void onRewardedVideoCompleted(String placementId, RewardedVideoAd.Reward reward) {
    }
}
