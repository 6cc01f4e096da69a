/*
 * Adapts the Vungle publisher singleton to the reward-video adapter base. loadAd registers an
 * event listener and requests a placement. The listener's callbacks are re-posted through
 * ThreadUtil and forwarded to getAdListener(). The isAdLoaded flag is shared between loadAd, the
 * listener and isAdLoaded(): it is cleared on each load and when an ad ends, and set when an
 * availability update finds the placement playable. loadAd must run before show, because show
 * plays whatever id mUnitId holds; onDestroy detaches the listener.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.vungle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.thread.ThreadUtil;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.RewardVideoAdapterBase;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

import java.util.Map;

public class VungleRewardVedioAdapter extends RewardVideoAdapterBase {

    private String mUnitId;
    final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Gates onAdLoaded so it fires once per load. It is written directly in loadAd and onAdEnd,
     * but inside posted runnables in onAdAvailabilityUpdate.
     */
    private boolean isAdLoaded = false;

    @Override
    protected void loadAd(Context mContext, Map<String, Object> option) {

        // The key is lowercase "placementid". Without it the listener gets failure code 1 and
        // nothing is requested.
        if (option.containsKey("placementid")) {
            AdLog.error("VungleRewardVedioAdapter loadAd.........");
            mUnitId = (String) option.get("placementid");
            vunglePub.addEventListeners(mVungleAdEventListener);
            // Reset before requesting, so the next playable availability update reports onAdLoaded
            // again.
            isAdLoaded = false;
            vunglePub.loadAd(mUnitId);
        } else {
            if (getAdListener() != null) {
                getAdListener().onAdFailedLoad(1);
            }
            AdLog.error("激励视频 unid 为空");
            return;
        }

    }

    @Override
    public void show() {
        if (vunglePub != null)
            vunglePub.playAd(mUnitId, null);
    }

    @Override
    public boolean isUseable() {
        boolean bool = false;
        try {
            // The comparison is always true once the class resolves. When the SDK is absent,
            // referencing VunglePub throws NoClassDefFoundError, which is caught and leaves bool
            // false.
            if (VunglePub.class != null) {
                bool = true;
            }
        } catch (Exception e) {
            AdLog.error("没有集成 VunglePub 原生广告Sdk");
        } catch (NoClassDefFoundError e) {

        }
        return bool;
    }

    @Override
    public boolean isAdLoaded() {
        // True only after a load was reported and the SDK still says the placement is playable.
        // After playback, onAdEnd clears the flag, so this reads false until the next load
        // completes.
        return !TextUtils.isEmpty(mUnitId) && vunglePub != null && isAdLoaded && vunglePub.isAdPlayable(mUnitId);
    }


    @Override
    public String getSdkName() {
        return HawkAdPlatform.RewardVedioPlatForms.Vungle.name();
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.RewardVedioPlatForms.Vungle.id;
    }

    public void onResume() {
        vunglePub.onResume();
    }

    public void onPause() {
        vunglePub.onPause();
    }

    @Override
    public void onDestroy() {
        vunglePub.removeEventListeners(mVungleAdEventListener);
    }


    private VungleAdEventListener mVungleAdEventListener = new VungleAdEventListener() {
        @Override
        public void onAdEnd(@NonNull String placementId, boolean wasSkipped, boolean wasCallToActionClicked) {
            // Cleared immediately rather than inside the posted runnable, so isAdLoaded() turns
            // false as soon as playback ends.
            isAdLoaded = false;
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // An ad that ends with a call-to-action click reports onAdClicked first;
                    // onAdClosed is sent whether or not there was a click.
                    if (wasCallToActionClicked && getAdListener() != null) {
                        getAdListener().onAdClicked();
                    }
                    if (getAdListener() != null) {
                        getAdListener().onAdClosed();
                    }
                }
            });
        }

        @Override
        public void onAdStart(@NonNull String placementId) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null) {
                        getAdListener().onAdShow();
                    }
                }
            });
        }

        @Override
        public void onUnableToPlayAd(@NonNull final String placementId, String reason) {
            AdLog.error("onUnableToPlayAd error,placementId :" + placementId + " reason: " + reason);
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null) {
                        // A playback failure is reported through the load-failure callback, with
                        // code 3 rather than the code 1 used in loadAd.
                        getAdListener().onAdFailedLoad(3);
                    }
                }
            });
        }


        @Override
        public void onAdAvailabilityUpdate(@NonNull String placementId, final boolean isAdAvailable) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // Requires the update's availability flag and a fresh isAdPlayable check on
                    // mUnitId, not on the callback's placementId. Because of the !isAdLoaded
                    // guard, later updates during the same load send nothing.
                    if (!isAdLoaded && isAdAvailable && vunglePub.isAdPlayable(mUnitId) && getAdListener() != null) {
                        isAdLoaded = true;
                        getAdListener().onAdLoaded();
                    }
                }
            });

        }
    };
}
