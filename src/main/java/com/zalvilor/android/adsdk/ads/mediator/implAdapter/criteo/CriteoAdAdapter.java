/*
 * Adapts the Criteo banner SDK to the mediator's adapter contract. requestBannerAd builds a
 * CriteoBannerAd, initializes it with the numeric placement id and the shared callback object,
 * then requests and displays the ad in one pass. getBannerView hands out that view. The callback
 * object reports two outcomes to the mediator listener stored during the request: a fetched ad is
 * reported as loaded, and a failed request as failure code 0. Every other Criteo event is only
 * logged. The interstitial, lifecycle and isLoaded methods do nothing useful here, so this adapter
 * serves banners only.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.criteo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.criteo.Criteo;
import com.criteo.view.CriteoBannerAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.AdapterInterface;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;

public class CriteoAdAdapter extends BaseAdapter2 implements AdapterInterface {
    /**
     * Set by requestBannerAd. Callbacks that arrive while it is still null are dropped rather than
     * forwarded.
     */
    private HawkAdapterListener hawkAdapterListener;
    private final String TAG = "Criteo ---> ";
    private CriteoBannerAd criteoBannerAd;

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.PlatForms.CRITEO.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.CRITEO.name();
    }

    @Override
    public boolean isUseable() {
        try {
            // The class literal is never null, so this returns true unless resolving
            // CriteoBannerAd throws NoClassDefFoundError because the Criteo library is absent.
            if (CriteoBannerAd.class != null) {
                return true;
            }
            return false;
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    @Override
    public void requestBannerAd(Context context, HawkAdapterListener hawkAdapterListener, Bundle serverParameters, HkMediatorAdSize adSize, HawkAdRequest mediationAdRequest, Bundle mediationExtras) {
        this.hawkAdapterListener = hawkAdapterListener;
        // The placement id must be a decimal integer string under the lowercase key "placementid".
        // A missing or non-numeric value makes Integer.valueOf throw NumberFormatException out of
        // this method before any listener call.
        String AD_Unit_ID = (String) serverParameters.get("placementid");
        criteoBannerAd = new CriteoBannerAd(context);
        // Initialization binds onCriteoAdListener before requestAd, so the fetch and failure
        // callbacks for this request reach the mediator listener.
        criteoBannerAd.OnCriteoAdInitialization(context, Integer.valueOf(AD_Unit_ID), onCriteoAdListener);
        criteoBannerAd.requestAd();
        criteoBannerAd.displayAd();
    }

    @Override
    public View getBannerView() {
        // Returns null until requestBannerAd has run, and the most recently built view after that.
        return criteoBannerAd;
    }

    @Override
    public void requestInterstitialAd(Context context, Bundle serverParameters, HawkAdRequest mediationAdRequest, Bundle mediationExtras) {

    }

    @Override
    public boolean showInterstitial() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * One instance is shared by every request of this adapter. Only onAdFetched and
     * onAdRequestFailed talk to the mediator.
     */
    private Criteo.OnCriteoAdListener onCriteoAdListener = new Criteo.OnCriteoAdListener() {
        @Override
        public void onAdRequest(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequest: 开始请求广告。。。");
        }

        @Override
        public void onAdFetched(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdFetched: 获取到广告。。。");

            if(hawkAdapterListener != null){
                hawkAdapterListener.onAdLoaded(CriteoAdAdapter.this);
            }
        }

        @Override
        public void onAdDisplayNoAd(Criteo.ADType type) {
            AdLog.debug(TAG + " onAdDisplayNoAd: 没有广告可以展示。。。");
        }

        @Override
        public void onAdDisplayed(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdDisplayed: 展示了广告。。。");
        }

        @Override
        public void onAdClosed(Criteo.ADType type) {
        }

        @Override
        public void onAdClicked(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdClicked: 点击了广告。。。");
        }

        @Override
        public void onAdRequestFailed(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequestFailed: 广告拉取失败。。。");
            if(hawkAdapterListener != null){
                hawkAdapterListener.onAdFailedToLoad(CriteoAdAdapter.this, 0);
            }
        }

        @Override
        public void onAdRequestFiltered(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequestFiltered: 过滤广告。。。。");
        }
    };
}
