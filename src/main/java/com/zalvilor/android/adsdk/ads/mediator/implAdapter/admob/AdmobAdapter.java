/*
 * Connects the mediation layer to AdMob banner and interstitial ads. requestBannerAd builds an
 * AdView sized in dp from the mediator size and wires it to an AdmobEventForwarder that holds the
 * caller's listener. requestInterstitialAd builds an InterstitialAd whose inner
 * AdmobIntitialEventForwarder reports through the listener held by the BaseAdapter2 base. Both
 * requests read the unit id from the "ad_unit" key and build the AdMob request through
 * createAdRequest. The two ad fields are replaced on each request call, and getBannerView,
 * showInterstitial, isLoaded and the lifecycle methods act on the most recent ones.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.admob;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.AdapterInterface;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;

public class AdmobAdapter extends BaseAdapter2 implements AdapterInterface {

    /**
     * Looked up in the server-parameter bundle for the AdMob unit id. Both request methods report
     * ERROR_CODE_INVALID_REQUEST when the key is absent.
     */
    private static final String Admob_AD_UNIT_KEY = "ad_unit";
    protected static final String TAG = AdmobAdapter.class.getSimpleName();
    /**
     * Null until the first requestBannerAd call. Each call replaces it, even when the unit id
     * turns out to be missing.
     */
    private AdView mAdView;
    /**
     * Has the same lifetime as mAdView, but is set by requestInterstitialAd.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    @RequiresPermission(Manifest.permission.INTERNET)
    public void requestBannerAd(final Context context, final HawkAdapterListener listener, Bundle serverParameters, HkMediatorAdSize size, HawkAdRequest request, Bundle customExtras) {
        // Any Throwable ends in ERROR_CODE_INTERNAL_ERROR on the passed listener. That covers
        // linkage errors from the ads library and the NullPointerException from a null
        // serverParameters or request.
        try {
            // The view is created before the key check, so getBannerView returns a new, unloaded
            // view even when the request fails for a missing unit id.
            mAdView = new AdView(context);
            if (serverParameters.containsKey(Admob_AD_UNIT_KEY)) {
                String unitId = serverParameters.getString(Admob_AD_UNIT_KEY);
                mAdView.setAdUnitId(unitId);
                //将像素转换为DP
                int widthInPixels = size.getWidthInPixels(context);
                int heightInPixels = size.getHeightInPixels(context);
                // Uses the system display density, not the context's. For example, 960 x 150 px at
                // density 3.0 gives a 320 x 50 dp ad size, and 1080 px at density 2.625 gives
                // 411.43, which rounds to 411.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int widthInDp = Math.round(widthInPixels / displayMetrics.density);
                int heightInDp = Math.round(heightInPixels / displayMetrics.density);

                // The AdSize constructor takes dp, which is why the pixel counts were divided by
                // the density first.
                AdSize adSize = new com.google.android.gms.ads.AdSize(widthInDp, heightInDp);
                mAdView.setAdSize(adSize);
                // The forwarder gets the caller's listener and this adapter, so every banner event
                // is reported against this instance.
                mAdView.setAdListener(new AdmobEventForwarder<>(listener,this));
                AdRequest adRequest = createAdRequest(request);
                mAdView.loadAd(adRequest);
            } else {
                // In this branch the view has no unit id or listener attached, and the failure is
                // reported before the method returns.
                listener.onAdFailedToLoad(this,AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        } catch (Throwable t) {
            listener.onAdFailedToLoad(this,AdRequest.ERROR_CODE_INTERNAL_ERROR);
            AdLog.e(TAG, "google play service version error", t);
        }
    }



    /**
     * Returns null before the first requestBannerAd call, and the view may still be loading when
     * it is returned.
     */
    @Override
    public View getBannerView() {
        return mAdView;
    }

    @Override
    @RequiresPermission(Manifest.permission.INTERNET)
    public void requestInterstitialAd(Context context, Bundle bundle, HawkAdRequest request, Bundle extras) {
        try {
            mInterstitialAd = new InterstitialAd(context);
            if (bundle.containsKey(Admob_AD_UNIT_KEY)) {
                String unitId = bundle.getString(Admob_AD_UNIT_KEY);
                mInterstitialAd.setAdUnitId(unitId);
                // The forwarder is an inner class so it can reach getHawkAdapterListener and
                // AdmobAdapter.this when each event fires.
                mInterstitialAd.setAdListener(new AdmobIntitialEventForwarder<>());
                AdRequest adRequest = createAdRequest(request);
                mInterstitialAd.loadAd(adRequest);
            } else {
                if (getHawkAdapterListener() != null) {
                    getHawkAdapterListener().onAdFailedToLoad(this,AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                AdLog.e(TAG, "  *******   unid 为空  *******");
            }
        } catch (Throwable t) {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdFailedToLoad(this,AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
            AdLog.e(TAG, "google play service version error", t);
        }

    }



    @Override
    public boolean showInterstitial() {
        boolean success = false;
        // Also returns false if requestInterstitialAd was never called and mInterstitialAd is still null.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // Reached only for a loaded interstitial, so this method never asks AdMob to show an
            // unloaded ad.
            mInterstitialAd.show();
            success = true;
        }
        return success;
    }

    @Override
    public boolean isLoaded() {
        // Returns false until requestInterstitialAd has run, same as showInterstitial.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }



    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Clearing the listener afterwards detaches the forwarder, which holds this adapter
            // and the caller's listener.
            mAdView.destroy();
            mAdView.setAdListener(null);
        }
        // Only the interstitial's listener is detached; no destroy call is made on it.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
        }
    }

    /**
     * Pauses only the banner view. Before the first banner request it does nothing, and onResume
     * mirrors this.
     */
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public int getSdkType() {
        // The id of the ADMOB entry in HawkAdPlatform.PlatForms; getSdkName returns the same
        // entry's enum name.
        return HawkAdPlatform.PlatForms.ADMOB.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.ADMOB.name();
    }

    @Override
    public boolean isUseable() {
        // A class literal is never null, so the result only depends on InterstitialAd resolving at
        // runtime.
        return InterstitialAd.class !=null;
    }


    /**
     * Maps the mediation request onto an AdMob request. A null gender becomes 0; otherwise the
     * enum's ordinal is sent, so ordinal 1 sends 1. A null adRequest throws here, and both
     * callers' catch blocks turn that into ERROR_CODE_INTERNAL_ERROR.
     */
    private AdRequest createAdRequest(HawkAdRequest adRequest) {
        AdRequest.Builder builder = new AdRequest.Builder()
                .setLocation(adRequest.getLocation())
                .setRequestAgent(adRequest.getRequestAgent())
                .setBirthday(adRequest.getBirthday())
                .setGender(adRequest.getGender() == null ? 0 : adRequest.getGender().ordinal())
                .setIsDesignedForFamilies(adRequest.isDesignedForFamilies());

        // Only the content URL is guarded. Location, request agent and birthday are passed on even
        // when null.
        if (adRequest.getContentUrl() != null) {
            builder.setContentUrl(adRequest.getContentUrl());
        }


        // In testing mode, two fixed device ids are registered as test devices.
        if (adRequest.isTesting()){
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("89909C2D429790A6C517745C5AE639E3");
        }


        return builder.build();
    }

    /**
     * The interstitial counterpart of AdmobEventForwarder. It reads the listener from the outer
     * adapter on every event instead of storing one, and its type parameter is not used in its
     * body.
     */
    public class AdmobIntitialEventForwarder<T extends BaseAdapter2> extends AdListener {

        @Override
        public void onAdClosed() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdClosed(AdmobAdapter.this);
            }
        }


        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Logged before the null check, so a failure appears in the log even when no listener
            // is attached.
            AdLog.e("AdmobEventForwarder", "onAdFailedToLoad() >>>>>  errorCode >>>>>>>>    =" + errorCode);
            if (getHawkAdapterListener() != null) {
                // Every code, known or not, is forwarded unchanged.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        getHawkAdapterListener().onAdFailedToLoad(AdmobAdapter.this,AdRequest.ERROR_CODE_INTERNAL_ERROR);
                        break;

                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        getHawkAdapterListener().onAdFailedToLoad(AdmobAdapter.this,AdRequest.ERROR_CODE_INVALID_REQUEST);
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        getHawkAdapterListener().onAdFailedToLoad(AdmobAdapter.this,AdRequest.ERROR_CODE_NETWORK_ERROR);
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        getHawkAdapterListener().onAdFailedToLoad(AdmobAdapter.this,AdRequest.ERROR_CODE_NO_FILL);
                        break;
                    default:
                        getHawkAdapterListener().onAdFailedToLoad(AdmobAdapter.this,errorCode);
                        break;
                }
            }

        }


        /**
         * AdMob's "left application" event is reported to the mediator as a click.
         */
        @Override
        public void onAdLeftApplication() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdClicked(AdmobAdapter.this);
            }
        }


        @Override
        public void onAdOpened() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdOpened(AdmobAdapter.this);
            }
        }


        /**
         * Once this fires, isLoaded and showInterstitial on the outer adapter can see the loaded
         * ad.
         */
        @Override
        public void onAdLoaded() {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdLoaded(AdmobAdapter.this);
            }
        }
    }

}
