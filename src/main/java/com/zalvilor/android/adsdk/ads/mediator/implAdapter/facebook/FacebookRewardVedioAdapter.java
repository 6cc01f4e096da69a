/*
 * Wraps a Facebook RewardedVideoAd for the mediator's rewarded video slot, with the adapter acting
 * as its own listener. loadAd needs a "placementid" entry in extras and otherwise reports failure
 * code 1. SDK callbacks are translated for the base class listener: load, error with its code,
 * click, completion, close, and the logged impression as onAdShow. show and isAdLoaded act only
 * once loadAd has created an ad.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.RewardVideoAdapterBase;

import java.util.Map;

public class FacebookRewardVedioAdapter extends RewardVideoAdapterBase implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;

    public FacebookRewardVedioAdapter() {
        super();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> extras) {
        // Only the presence of the key is checked, and the new ad replaces any previous one in
        // mRewardedVideoAd.
        if (extras.containsKey("placementid")) {
            String mPlacementId = (String) extras.get("placementid");
            mRewardedVideoAd = new RewardedVideoAd(context, mPlacementId);
            mRewardedVideoAd.setAdListener(this);
            mRewardedVideoAd.loadAd();
        } else {
            if (getAdListener() != null) {
                getAdListener().onAdFailedLoad(1);
            }
            AdLog.info("激励视频 unid 为空");
        }
    }

    /**
     * Calls the SDK without checking isAdLoaded.
     */
    @Override
    public void show() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Returns false until loadAd has created an ad.
     */
    @Override
    public boolean isAdLoaded() {
        return mRewardedVideoAd != null ? mRewardedVideoAd.isAdLoaded() : false;
    }

    @Override
    public boolean isUseable() {
        return RewardedVideoAd.class != null;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (getAdListener() != null) {
            getAdListener().onAdLoaded();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (getAdListener() != null) {
            getAdListener().onAdFailedLoad(adError.getErrorCode());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (getAdListener() != null) {
            getAdListener().onAdClicked();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoCompleted();
        }
    }

    @Override
    public void onRewardedVideoClosed() {
        if (getAdListener() != null) {
            getAdListener().onAdClosed();
        }
    }

    /**
     * The SDK's impression callback, not show(), is what reports onAdShow.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        if (getAdListener() != null) {
            getAdListener().onAdShow();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * The field is not nulled, so isAdLoaded still queries the destroyed ad afterwards.
     */
    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
        }
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.RewardVedioPlatForms.FACEBOOK.name();
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.RewardVedioPlatForms.FACEBOOK.id;
    }
}
