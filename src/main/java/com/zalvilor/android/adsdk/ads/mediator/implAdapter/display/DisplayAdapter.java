/*
 * Bridges the io.display SDK's interstitial ads to the mediator. requestInterstitialAd reads the
 * placement id, registers this adapter's EventListener for that placement with DisplayListener,
 * and asks Controller to load it. SDK events come back through the listener tagged with a zone id.
 * Each forwarding callback acts only when that zone matches this adapter's placeId, turning ready,
 * shown, closed, clicked, show-failure and no-fill events into mediator listener calls.
 * showInterstitial and isLoaded query Controller readiness for the same placement, and onDestroy
 * removes the listener registration.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.display;

import android.content.Context;
import android.os.Bundle;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;

import io.display.sdk.Controller;
import io.display.sdk.EventListener;
import io.display.sdk.ads.supers.RewardedVideoAd;

public class DisplayAdapter extends BaseAdapter2{
    /**
     * The placement this adapter serves, set only by requestInterstitialAd. It is the key for
     * loading, readiness, showing and listener registration, and for matching incoming zone ids.
     */
    private String placeId;
    /**
     * Context captured at request time and reused by showInterstitial, which receives none of its
     * own.
     */
    private Context context;

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Unregisters this adapter's listener so later SDK events are not delivered to a destroyed
        // adapter; a newer adapter's listener for the same placement stays.
        DisplayListener.removeListener(placeId, listener);
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.PlatForms.DISPLAY.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.DISPLAY.name();
    }

    @Override
    public boolean isUseable() {
        try {
            // The class literal is never null, so the result is false only when resolving
            // Controller throws NoClassDefFoundError because the io.display library is missing.
            if (Controller.class != null) {
                return true;
            }
            return false;
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    @Override
    public void requestInterstitialAd(Context context, Bundle serverParameters, HawkAdRequest mediationAdRequest, Bundle mediationExtras) {
        try{
            this.context = context;
            // Note the camel-case key "placementId". A missing value is reported as failure code
            // 0, and the method returns before any load starts.
            String id = (String) serverParameters.get("placementId");
            if (id == null) {
                if (getHawkAdapterListener() != null) {
                    getHawkAdapterListener().onAdFailedToLoad(this, 0);
                }
                return;
            }
            // placeId is assigned before setListener, so the matching in the listener's callbacks
            // compares against this request's placement.
            placeId = id;
            AdLog.debug("Display 设置DisplayListener.setListener(listener);");
            DisplayListener.setListener(listener, placeId);
        }catch (Exception e){
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdFailedToLoad(this, 0);
            }
            AdLog.logException(e);
        }
        AdLog.debug("Display 发起新请求，广告位id："+placeId);
        // Loading goes through Controller.getInstance() keyed by placement id. showInterstitial
        // and isLoaded later query readiness with the same id.
        Controller.getInstance().loadAd(placeId);
    }

    @Override
    public boolean showInterstitial() {
        boolean result = false;
        // Shows only when the SDK reports this placement ready. Otherwise it returns false without
        // calling showAd, and nothing is forwarded to the mediator listener.
        if (Controller.getInstance().isAdReady(placeId)) {
            Controller.getInstance().showAd(context, placeId);
            result = true;
        }
        return result;
    }

    @Override
    public boolean isLoaded() {
        boolean result = Controller.getInstance().isAdReady(placeId);
        return result;
    }

    /**
     * Every forwarding callback has the same shape: call super, log, then forward to the mediator
     * listener only when zoneId equals placeId, because each event carries the zone it is for. A
     * mismatch or a null mediator listener is only logged.
     */
    private EventListener listener = new EventListener() {
        /**
         * 初始化成功
         */
        @Override
        public void onInit() {
            // Initialization results are only logged, never forwarded to the mediator.
            super.onInit();
            AdLog.error("Display onInit");
        }

        /**
         * 初始化失败
         * @param zoneId
         */
        @Override
        public void onInitError(String zoneId) {
            super.onInitError(zoneId);
            AdLog.error("Display onInitError");
        }

        /**
         * 广告展示回调
         * @param zoneId
         */
        @Override
        public void onAdShown(String zoneId) {
            super.onAdShown(zoneId);
            AdLog.error("Display onAdShown");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onAdShown 找到匹配广告位："+zoneId);
                    getHawkAdapterListener().onAdOpened(DisplayAdapter.this);
                }else{
                    AdLog.error("Display onAdShown listener为null，无法回调");
                }
            }else{
                AdLog.error("Display onAdShown 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("Display onAdShown listener为null，无法回调");
                }
            }

        }

        /**
         * 广告展示失败
         * @param zoneId
         */
        @Override
        public void onAdFailedToShow(String zoneId) {
            super.onAdFailedToShow(zoneId);
            AdLog.error("Display onAdFailedToShow");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onAdFailedToShow 找到匹配广告位："+zoneId);
                    // A failure to show is reported through onAdFailedToLoad with code 0.
                    getHawkAdapterListener().onAdFailedToLoad(DisplayAdapter.this, 0);
                }else{
                    AdLog.error("Display onAdFailedToShow listener为null，无法回调");
                }
            }else{
                AdLog.error("Display onAdFailedToShow 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("Display onAdFailedToShow listener为null，无法回调");
                }
            }
        }
        /**
         *  广告拉取为空
         * @param zoneId
         */
        @Override
        public void onNoAds(String zoneId) {
            super.onNoAds(zoneId);
            AdLog.error("Display onNoAds");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onNoAds 找到匹配广告位："+zoneId);
                    // No-fill reports code 3. This is the only path in this adapter that uses a
                    // code other than 0.
                    getHawkAdapterListener().onAdFailedToLoad(DisplayAdapter.this, 3);
                }else{
                    AdLog.error("Display onNoAds listener为null，无法回调");
                }
            }else{
                AdLog.error("Display onNoAds 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("Display onNoAds listener为null，无法回调");
                }
            }
        }
        /**
         * 广告播放结束
         * @param zoneId
         */
        @Override
        public void onAdCompleted(String zoneId) {
            // Completion is only logged. The mediator hears that the ad ended through onAdClose.
            super.onAdCompleted(zoneId);
            AdLog.error("Display onAdCompleted");
        }
        /**
         * 广告关闭
         * @param zoneId
         */
        @Override
        public void onAdClose(String zoneId) {
            super.onAdClose(zoneId);
            AdLog.error("Display onAdClose");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onAdClose 找到匹配广告位："+zoneId);
                    getHawkAdapterListener().onAdClosed(DisplayAdapter.this);
                }else{
                    AdLog.error("Display onAdClose listener为null，无法回调");
                }
            }else{
                AdLog.error("Display onAdClose 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("Display onAdClose listener为null，无法回调");
                }
            }
        }
        /**
         * 广告点击
         * @param zoneId
         */
        @Override
        public void onAdClick(String zoneId) {
            super.onAdClick(zoneId);
            AdLog.error("Display onAdClick");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onAdClick 找到匹配广告位："+zoneId);
                    // A matching click is forwarded as clicked followed by left-application, in
                    // that order.
                    getHawkAdapterListener().onAdClicked(DisplayAdapter.this);
                    getHawkAdapterListener().onAdLeftApplication(DisplayAdapter.this);
                }else {
                    AdLog.error("Display onAdClick listener为null，无法回调");
                }
            }else{
                AdLog.error("Display onAdClick 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("Display onAdClick listener为null，无法回调");
                }
            }
        }
        /**
         * 广告加载完成
         * @param zoneId
         */
        @Override
        public void onAdReady(String zoneId) {
            super.onAdReady(zoneId);
            AdLog.error("Display onAdReady");
            if(placeId.equals(zoneId)){
                if (getHawkAdapterListener() != null) {
                    AdLog.error("Display onAdReady 找到匹配广告位："+zoneId);
                    getHawkAdapterListener().onAdLoaded(DisplayAdapter.this);
                }else {
                    // Inside the anonymous listener, hashCode() resolves to the listener object's
                    // own, so log lines from separate adapter instances can be told apart.
                    AdLog.error("hash:"+hashCode()+" Display onAdReady listener为null，无法回调");
                }
            }else{
                AdLog.error("hash:"+hashCode()+" Display onAdReady 广告位不匹配，当前广告位："+placeId+"，回调广告位："+zoneId);
                if (getHawkAdapterListener() == null) {
                    AdLog.error("hash:"+hashCode()+" Display onAdReady listener为null，无法回调");
                }
            }
        }
        /**
         * 激励视频播放完成回调
         * @param zoneId
         * @param reward
         */
        @Override
        public void onRewardedVideoCompleted(String zoneId, RewardedVideoAd.Reward reward) {
            // Reward completion is only logged. No reward is passed on to the mediator listener.
            super.onRewardedVideoCompleted(zoneId, reward);
            AdLog.error("Display onRewardedVideoCompleted");
        }
    };
}
