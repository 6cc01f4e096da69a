/*
 * Wraps a Yandex InterstitialAd behind the BaseAdapter2 contract. requestInterstitialAd builds a
 * new ad for the placement id in serverParameters, attaches the shared event listener and starts
 * the load. The listener then reports load, failure, open, click, leave-app and close to
 * getHawkAdapterListener(), and skips each call when no listener is set. showInterstitial and
 * isLoaded read the current ad's loaded state, and onDestroy destroys that ad. onResume and
 * onPause do nothing.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.yandex;

import android.content.Context;
import android.os.Bundle;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexAdapter extends BaseAdapter2 {

    private InterstitialAd interstitialAd;

    private AdRequest adRequest;

    private String placementId;

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public int getSdkType() {
        return HawkAdPlatform.PlatForms.YANDEX.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.YANDEX.name();
    }

    @Override
    public boolean isUseable() {
        boolean bool = false;
        try {

            // InterstitialAd.class is never null. A missing Yandex SDK surfaces as
            // NoClassDefFoundError, which is caught so the method returns false.
            if (InterstitialAd.class != null) {
                bool = true;
            }
        } catch (Exception | NoClassDefFoundError e) {

        }
        return bool;

    }

    @Override
    public void requestInterstitialAd(Context context, Bundle serverParameters, HawkAdRequest mediationAdRequest, Bundle mediationExtras) {
        try {
            // Reads the camel-case "placementId" key, unlike the lowercase key the native adapter
            // uses. A missing key yields null, which is passed to setBlockId as is.
            placementId = (String) serverParameters.get("placementId");
            // Each request replaces the field with a new InterstitialAd, so showInterstitial,
            // isLoaded and onDestroy act only on the latest one.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setBlockId(placementId);
            final AdRequest.Builder adRequestBuilder = AdRequest.builder();
            adRequest = adRequestBuilder.build();
            interstitialAd.setInterstitialEventListener(interstitialAdEventListener);
            interstitialAd.loadAd(adRequest);
        } catch (Throwable e) {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdFailedToLoad(this, 0);
            }
            AdLog.logException(e);
        }

    }

    @Override
    public boolean showInterstitial() {
        boolean success = false;
        // Returns false without showing when no request has been made or the ad has not finished
        // loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            success = true;
        }
        return success;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd == null ? false : interstitialAd.isLoaded();
    }


    private InterstitialEventListener interstitialAdEventListener = new InterstitialEventListener.SimpleInterstitialEventListener() {
        // Records whether a click was already reported for the current showing.
        // onInterstitialShown resets it, and onAdOpened and onAdLeftApplication set it.
        private boolean clickReported;

        @Override
        public void onInterstitialLoaded() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdLoaded(YandexAdapter.this);
            }
        }

        @Override
        public void onInterstitialFailedToLoad(AdRequestError adRequestError) {
            if (getHawkAdapterListener() != null) {
                // A null error is reported as code 0, the same code used for setup failures.
                getHawkAdapterListener().onAdFailedToLoad(YandexAdapter.this, adRequestError != null ? adRequestError.getCode() : 0);
            }
        }

        @Override
        public void onInterstitialDismissed() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdClosed(YandexAdapter.this);
            }
        }

        @Override
        public void onInterstitialShown() {
            clickReported = false;
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdOpened(YandexAdapter.this);
            }
        }

        @Override
        public void onAdOpened() {
            clickReported = true;
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdClicked(YandexAdapter.this);
            }
        }

        @Override
        public void onAdLeftApplication() {
            if (getHawkAdapterListener() != null) {
                // Leaving the app counts as a click only when onAdOpened has not already reported
                // one for this showing.
                if (!clickReported) {
                    clickReported = true;
                    getHawkAdapterListener().onAdClicked(YandexAdapter.this);
                }
                getHawkAdapterListener().onAdLeftApplication(YandexAdapter.this);
            }
        }

        // Closing is already reported by onInterstitialDismissed, and this callback forwards
        // nothing.
        @Override
        public void onAdClosed() {

        }
    };

}
