/*
 * Adapts the Criteo native SDK to the mediator's native adapter base. loadNativeAdOfProxy creates
 * a CriteoNativeAd with the numeric placement id and starts a request, and the outcome arrives
 * later through onCriteoAdListener. The first fetch is reported once via notifyNativeAdLoaded,
 * clicks via notifyNativeAdClick, and request failures via notifyNativeAdFailed with code 0; other
 * events are only logged. getHawkNativeAd exposes the Criteo object itself, while view
 * registration and destruction do nothing.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.criteo;

import android.content.Context;
import android.view.View;

import com.criteo.Criteo;
import com.criteo.view.CriteoNativeAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;

import java.util.Map;

public class CriteoNativeAdAdapter extends HawkNativeAdapter {

    private final String TAG = "Criteo ---> ";
    private CriteoNativeAd criteoNativeAd;
    /**
     * Guards notifyNativeAdLoaded so that only the first onAdFetched on this instance reports a
     * load. It is never reset, so fetches from later loads on the same instance are only logged.
     */
    private boolean isFirst = true;
    @Override
    protected boolean loadNativeAdOfProxy(Context context, Map localExtras) {
        String AD_Unit_ID;
        // Reads the lowercase "placementid" key. Integer.valueOf throws NumberFormatException for
        // a missing or non-numeric value, before any request starts.
        AD_Unit_ID = (String) localExtras.get("placementid");
        criteoNativeAd = new CriteoNativeAd(context, Integer.valueOf(AD_Unit_ID), onCriteoAdListener);
        criteoNativeAd.requestAd();
        // Always returns false. The load result is delivered asynchronously through the listener
        // callbacks instead.
        return false;
    }

    @Override
    public boolean registerViewForInteraction(View containingView) {
        return false;
    }

    @Override
    public void unregisterView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Object getHawkNativeAd() {
        return criteoNativeAd;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.CRITEO;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.CRITEO.name();
    }

    @Override
    public String generateDigits() {
        return super.getAdDigits();
    }

    @Override
    public boolean isUseable() {
        try {
            // True unless resolving CriteoNativeAd throws NoClassDefFoundError, as happens when
            // the Criteo library is absent.
            if (CriteoNativeAd.class != null) {
                return true;
            }
            return false;
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    private Criteo.OnCriteoAdListener onCriteoAdListener = new Criteo.OnCriteoAdListener() {
        @Override
        public void onAdRequest(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequest: 开始请求广告。。。");
        }

        @Override
        public void onAdFetched(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdFetched: 获取到广告。。。");
            if(isFirst){
                isFirst = false;
                notifyNativeAdLoaded(criteoNativeAd);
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
            notifyNativeAdClick(CriteoNativeAdAdapter.this);
        }

        @Override
        public void onAdRequestFailed(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequestFailed: 广告拉取失败。。。");
            notifyNativeAdFailed(0);
        }

        @Override
        public void onAdRequestFiltered(Criteo.ADType type) {
            AdLog.debug(TAG + "onAdRequestFiltered: 过滤广告。。。。");
        }
    };
}
