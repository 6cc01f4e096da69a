/*
 * Runs a rewarded video through the SDK's video manager and reports its events to the base class's
 * ad listener. loadAd stores the context and placement id, which show, onResume and onPause later
 * reuse. It then gets the video ad object, registers this adapter as its listener and starts the
 * load. Playability, errors and the end of a view arrive as SDK callbacks, and the end result is
 * split into click, reward and close events.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.baidu;

import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdsManager;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.RewardVideoAdapterBase;

import java.util.Map;

public class DuRewardVedioAdapter extends RewardVideoAdapterBase implements DuVideoAdListener {


    private DuVideoAd mDuVideoAd;
    private Context mContext;
    // Set when a load starts so onAdLoaded is reported only once per load
    private boolean isAdLoaded = false;

    private int mPlacementId;

    @Override
    protected void loadAd(Context context, Map<String, Object> map) {
        mContext = context;
        if (map.containsKey("placementid")) {
            // A value that is not a numeric String throws here and is not caught in this method.
            mPlacementId = Integer.valueOf((String) map.get("placementid"));
            AdLog.info("DuRewardVedioAdapter loadAd....id : " + mPlacementId);
            mDuVideoAd = DuVideoAdsManager.getVideoAd(context, mPlacementId);
            mDuVideoAd.setListener(this);
            isAdLoaded = true;
            mDuVideoAd.load();
        } else {
            if (getAdListener() != null) {
                // A missing key is reported as code 1.
                getAdListener().onAdFailedLoad(1);
            }
            AdLog.info("激励视频 unid 为空");
        }

    }

    public void onAdStart() {
        AdLog.info("onAdStart");
        if (getAdListener() != null) {
            getAdListener().onAdShow();
        }
    }

    public void onAdError(AdError adError) {
        AdLog.info("onAdError : " + adError.getErrorMessage());
        if (getAdListener() != null) {
            // Every SDK error is reported as a load failure with the SDK's code.
            getAdListener().onAdFailedLoad(adError.getErrorCode());
        }
    }

    public void onAdPlayable() {
        AdLog.info("onAdPlayable");
        // Example: loadAd sets the flag, the first onAdPlayable reports loaded and clears it, and
        // a second onAdPlayable before the next loadAd is ignored.
        if (getAdListener() != null && isAdLoaded) {
            getAdListener().onAdLoaded();
            isAdLoaded = false;
        }
    }

    public void onAdEnd(AdResult adResult) {
        AdLog.info("onAdEnd");
        // The click and reward checks are independent. onAdClosed is sent whenever the ad ends.
        if (getAdListener() != null && adResult.isCallToActionClicked()) {
            getAdListener().onAdClicked();
        }
        if (getAdListener() != null && adResult.isSuccessfulView()) {
            getAdListener().onRewardedVideoCompleted();
        }
        if (getAdListener() != null) {
            getAdListener().onAdClosed();
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Asks the SDK for playability rather than reading the isAdLoaded field.
        return mDuVideoAd != null ? mDuVideoAd.isAdPlayable() : false;
    }

    @Override
    public void show() {
        if (mDuVideoAd != null) {
            // Plays with the context saved by the last loadAd; before any load this does nothing.
            mDuVideoAd.playAd(mContext);
        }
    }

    @Override
    public boolean isUseable() {
        try {
            // The check itself cannot be false. The method returns false only when touching the
            // class throws, as when the SDK is absent.
            if (DuVideoAd.class != null) {
                return true;
            }
        } catch (Exception e) {
            AdLog.info("没有集成 facebook 原生广告Sdk");
            return false;
        } catch (NoClassDefFoundError e) {
            return false;
        }

        return false;
    }

    public void onResume() {
        if (mDuVideoAd != null) {
            // The stored id is passed as a one-element array.
            DuVideoAdsManager.onResume(mContext, new int[]{mPlacementId});
        }
    }

    public void onPause() {
        if (mDuVideoAd != null) {
            DuVideoAdsManager.onPause(mContext, new int[]{mPlacementId});
        }
    }

    @Override
    public void onDestroy() {
        if (mDuVideoAd != null) {
            mDuVideoAd.removeListener(this);
            mDuVideoAd.clearListener();
        }
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.RewardVedioPlatForms.BAIDU.name();
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.RewardVedioPlatForms.BAIDU.id;
    }
}
