/*
 * Loads one native ad from the SDK and maps its callbacks onto the base class's notify methods,
 * with the adapter itself as the SDK listener. The loaded SDK object is kept in a field. It is
 * later used to register or unregister the display view, to build a digest of its title, and to be
 * released on destroy.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.baidu;

import android.content.Context;
import android.view.View;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;

import java.util.Map;

public class DuNativeAdapter extends HawkNativeAdapter implements DuAdListener {

    private DuNativeAd mDuNativeAd;

    @Override
    protected boolean loadNativeAdOfProxy(Context context, Map serviceExtras) {
        try {
            // The key here is "placementid". A value that is not a String fails the cast and a
            // non-numeric one fails parsing, and both end in the catch with code 2001.
            Object rawPlacementId = serviceExtras.get("placementid");
            String placementId = (String) rawPlacementId;

            int placementIdInt = Integer.valueOf(placementId);

            mDuNativeAd = new DuNativeAd(context, placementIdInt);
            mDuNativeAd.setMobulaAdListener(DuNativeAdapter.this);
            mDuNativeAd.load();
        } catch (Throwable e) {
            notifyNativeAdFailed(2001);
            AdLog.logThrowable(e);
        }
        // True is returned even after a caught failure; the outcome is signalled through the
        // notify calls.
        return true;
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        // The SDK ad object itself is handed on as the loaded ad.
        notifyNativeAdLoaded(ad);
    }

    @Override
    public void onError(DuNativeAd ad, AdError error) {
        AdLog.error("DuNativeAd load Error ,Code = " + error.getErrorCode());
        notifyNativeAdFailed(error.getErrorCode());
    }

    @Override
    public void onClick(DuNativeAd ad) {
        notifyNativeAdClick(this);
    }

    @Override
    public void unregisterView() {
        if (mDuNativeAd != null)
            mDuNativeAd.unregisterView();
    }

    @Override
    public boolean registerViewForInteraction(View view) {
        if (mDuNativeAd != null)
            mDuNativeAd.registerViewForInteraction(view);
        // Returns true even when no ad has been loaded and nothing was registered.
        return true;
    }

    @Override
    public String generateDigits() {
        // Null before any load. Otherwise it is the digest of the title, where a null title is
        // appended as the text "null".
        return mDuNativeAd != null ? DigestHelper.digest(new StringBuffer().append(mDuNativeAd.getTitle()).toString()) : null;
    }

    @Override
    public boolean isUseable() {
        return DuNativeAd.class != null;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.BAIDU;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.BAIDU.name();
    }

    @Override
    public Object getHawkNativeAd() {
        return mDuNativeAd;
    }

    @Override
    public void onDestroy() {
        if (mDuNativeAd != null)
            mDuNativeAd.destory();
    }
}
