/*
 * Loads MoPub native ads for the Hawk native ad interface. loadNativeAdOfProxy needs a ViewBinder
 * in the extras under MopubViewBinder and fails at once with code 16 without one. loadAd then
 * creates a MoPubNative for the placement id, registers a static renderer built from that binder
 * and requests a fixed set of assets. Results come back through the network listener on this
 * object. onNativeLoad stores the ad and subscribes this adapter to its events, while onNativeFail
 * reports the error's ordinal. registerViewForInteraction returns false, and onDestroy destroys
 * the MoPubNative.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.mopub;

import android.content.Context;
import android.view.View;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;
import java.util.Map;

public class MoPubNativeAdapter extends HawkNativeAdapter implements MoPubNative.MoPubNativeNetworkListener,NativeAd.MoPubNativeEventListener{

    private Context context;
    private Map extras;
    private ViewBinder viewBinder;
    private NativeAd     nativeAd;
    private MoPubNative moPubNative;

    @Override
    protected boolean loadNativeAdOfProxy(Context context, Map params) {
        this.context = context;
        this.extras = params;
        // The binder supplies the view mapping used by the renderer that loadAd creates.
        viewBinder = (ViewBinder) extras.get("MopubViewBinder");

        if (viewBinder == null){
            AdLog.warn("MoPub广告加载失败,ViewBinder为空");
            // Failure code 16 marks a missing binder, and false tells the caller that no request
            // was made.
            notifyNativeAdFailed(16);
            return false;
        }

        return loadAd();
    }


    public boolean loadAd() {
        final String adUnitId = (String) extras.get("placementid");

        // A new MoPubNative is created on every load, replacing the field's earlier value, and it
        // reports to this adapter.
        moPubNative = new MoPubNative(context, adUnitId, this);

        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

        EnumSet<RequestParameters.NativeAdAsset> requestedAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING
        );
        // The request carries no location and empty keywords, so only the asset set shapes it.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .location(null)
                .keywords("")
                .desiredAssets(requestedAssets)
                .build();

        moPubNative.makeRequest(requestParameters);

        // True means the request was issued. The outcome arrives through onNativeLoad or
        // onNativeFail.
        return true;

    }


    @Override
    public boolean registerViewForInteraction(View view) {
        // Returns false, and this adapter registers no view for interaction.
        return false;
    }

    @Override
    public void unregisterView() {

    }

    @Override
    public Object getHawkNativeAd() {
        return nativeAd;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.MOPUB;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.MOPUB.name();
    }



    @Override
    public String generateDigits() {
        // No digest is produced for MoPub native ads.
        return null;
    }

    @Override
    public boolean isUseable() {
        boolean result = false;
        try {
            // Referencing the class literal fails with NoClassDefFoundError when the SDK is
            // missing. The catch leaves the result false.
            Class<?> clazz = NativeAd.class ;
            if (clazz != null){
                result = true;
            }
        } catch (Exception | NoClassDefFoundError e) {
        }
        return result;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Subscribing here is what makes onClick and onImpression fire for this ad.
        this.nativeAd.setMoPubNativeEventListener(this);
        notifyNativeAdLoaded(nativeAd);
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        // The failure code is the enum position of NativeErrorCode, so it follows the SDK's
        // constant order.
        notifyNativeAdFailed(nativeErrorCode.ordinal());
    }

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void onClick(View view) {
        // Only clicks are forwarded to the mediator, and impressions are dropped.
        notifyNativeAdClick(this);
    }

    @Override
    public void onDestroy() {
        // Only the MoPubNative is destroyed here, and the stored ad is left as it is.
        if (moPubNative != null){
            moPubNative.destroy();
        }
    }
}
