/*
 * Adapts AdMob's rewarded video ad to RewardVideoAdapterBase and acts as its own
 * RewardedVideoAdListener. loadAd gets the rewarded instance for the context, registers this
 * adapter and loads the unit given under "placementid". Each AdMob callback is re-issued on the
 * base's listener when one is set. The opened event becomes onAdShow, the reward becomes
 * onRewardedVideoCompleted, and leaving the app becomes onAdClicked.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.RewardVideoAdapterBase;

import java.util.Map;

public class AdmobRewardVedioAdapter extends RewardVideoAdapterBase implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;

    @Override
    public void loadAd(Context context, Map<String, Object> parameters) {
        // Fetched before the key check, so show and isAdLoaded act on this instance even when the
        // load fails for a missing id.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        if (parameters.containsKey("placementid")) {
            // The listener is attached only when a unit id is present; the missing-id path reports
            // its failure directly below.
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            String unitId = (String) parameters.get("placementid");
            AdRequest adRequest = new AdRequest.Builder().build();
            mRewardedVideoAd.loadAd(unitId, adRequest);
        } else {
            if (getAdListener() != null) {
                // Reported before loadAd returns, with ERROR_CODE_INVALID_REQUEST. A null
                // parameters map throws instead, since this method has no catch.
                getAdListener().onAdFailedLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
            AdLog.e("激励视频 unid 为空");
        }


    }

    @Override
    public void show() {
        // Does nothing before loadAd; the loaded state is not checked here, unlike in isAdLoaded.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public boolean isAdLoaded() {
        return mRewardedVideoAd != null ? mRewardedVideoAd.isLoaded() : false;
    }

    @Override
    public boolean isUseable() {
        // A class literal is never null, so the result only depends on RewardedVideoAd resolving
        // at runtime.
        return RewardedVideoAd.class != null;
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        if (getAdListener() != null) {
            getAdListener().onAdLoaded();
        }
    }


    @Override
    public void onRewardedVideoAdOpened() {
        if (getAdListener() != null) {
            getAdListener().onAdShow();
        }
    }


    /**
     * The video-started event is not forwarded.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The RewardItem's type and amount are dropped; only the completion is forwarded.
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoCompleted();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (getAdListener() != null) {
            getAdListener().onAdClosed();
        }
    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (getAdListener() != null) {
            getAdListener().onAdFailedLoad(errorCode);
        }
    }

    /**
     * admob interface onRewarded 已经包含领取成功的回调 此接口没有意义
     */
    public void onRewardedVideoCompleted(){
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoCompleted();
        }
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {
        if (getAdListener() != null) {
            getAdListener().onAdClicked();
        }
    }


    /**
     * Empty, so no pause or resume is passed to the AdMob instance.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            // Destroys the AdMob instance but keeps the reference, so isAdLoaded and show still
            // act on it afterwards.
            mRewardedVideoAd.destroy();
        }
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.RewardVedioPlatForms.ADMOB.name();
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.RewardVedioPlatForms.ADMOB.id;
    }
}
