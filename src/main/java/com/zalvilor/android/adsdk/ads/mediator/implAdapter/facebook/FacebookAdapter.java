/*
 * Adapts the Facebook Audience Network SDK's banner and interstitial ads to the mediator's adapter
 * interface. For banners, requestBannerAd validates its inputs, maps the mediator size to a
 * Facebook AdSize, wraps a new AdView in a RelativeLayout sized in pixels, and loads it once with
 * auto refresh off; getBannerView then returns the wrapper. For interstitials,
 * requestInterstitialAd creates and loads an InterstitialAd, and isLoaded and showInterstitial
 * check readiness before showing. Two inner listeners translate SDK callbacks into
 * HawkAdapterListener calls, and onDestroy releases whichever ad objects exist.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.facebook;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.AdapterInterface;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;

public class FacebookAdapter extends BaseAdapter2 implements AdapterInterface {
    /**
     * Container that getBannerView returns. It stays null until requestBannerAd passes all its
     * checks, and onDestroy leaves it set.
     */
    private RelativeLayout mWrappedAdView;

    private static final String TAG = "FacebookAdapter";

    private AdView mAdView;

    /**
     * Each requestInterstitialAd call assigns a fresh instance here, and isLoaded and
     * showInterstitial only look at the latest one.
     */
    private InterstitialAd mInterstitialAd;

    private NativeAd mNativeAd;

    public FacebookAdapter() {
    }

    public void onPause() {

    }


    public void onResume() {

    }

    /**
     * Each field is nulled after its destroy call, so a second onDestroy does nothing, and
     * isLoaded and showInterstitial return false afterwards.
     */
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }

        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        if (mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd.destroy();
            mNativeAd = null;
        }

    }

    public int getSdkType() {
        return HawkAdPlatform.PlatForms.FACEBOOK.id;
    }

    public String getSdkName() {
        return HawkAdPlatform.PlatForms.FACEBOOK.name();
    }

    /**
     * Evaluating AdView.class needs the Facebook SDK class to resolve; once it does, the
     * comparison is true.
     */
    public boolean isUseable() {
        return AdView.class != null;
    }

    public View getBannerView() {
        return mWrappedAdView;
    }

    /**
     * Returns whether show was actually invoked. With no loaded interstitial it does nothing and
     * returns false.
     */
    public boolean showInterstitial() {
        boolean result = false;
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
            result = true;
        }
        return result;
    }

    public boolean isLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isAdLoaded();
    }

    public void requestBannerAd(Context context, HawkAdapterListener mHawkAdapterListener, Bundle serverParameters, HkMediatorAdSize adSize, HawkAdRequest mediatorAdRequest, Bundle customEventExtra) {
        // The logged name starts as context and is replaced by serverParameters, or else by
        // adSize, whichever is null. With context and adSize both null, it logs adSize.
        if (context == null || serverParameters == null || adSize == null) {
            String errorString = "context";
            if (serverParameters == null) {
                errorString = "serverParameters";
            } else if (adSize == null) {
                errorString = "adSize";
            }

            AdLog.warn("Fail to request banner ad, " + errorString + " is null");

            if (mHawkAdapterListener != null) {
                // Code 0 marks missing input here and in requestInterstitialAd, and code 3 marks
                // an unsupported size. SDK errors pass through with their own codes via the
                // listeners.
                mHawkAdapterListener.onAdFailedToLoad(this, 0);
            }
            return;
        }

        // The placement id is read from the "pubid" entry, and a missing entry fails the request
        // with code 0.
        String placementId = serverParameters.getString("pubid");
        if (placementId == null) {
            AdLog.warn("Fail to request banner Ad, placementId is null");
            if (mHawkAdapterListener != null) {
                mHawkAdapterListener.onAdFailedToLoad(this, 0);
            }
            return;
        }

        AdSize realAdSize = getAdSize(context, adSize);
        if (realAdSize == null) {
            AdLog.warn("The input ad size " + adSize.toString() + " is not supported at this moment.");
            if (mHawkAdapterListener != null) {
                mHawkAdapterListener.onAdFailedToLoad(this, 3);
            }
            return;
        }

        mAdView = new AdView(context, placementId, realAdSize);
        mAdView.setAdListener(new BannerListener(mHawkAdapterListener));

        // Test devices are registered after the listener is set and before loadAd, so they apply
        // to this request.
        this.buildAdRequest(mediatorAdRequest);

        // The wrapper is sized in pixels from the mediator size, while getAdSize matches in dp.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context), adSize.getHeightInPixels(context));
        mWrappedAdView = new RelativeLayout(context);
        mWrappedAdView.setLayoutParams(layoutParam);
        mWrappedAdView.addView(mAdView);

        // Auto refresh is off, so the AdView loads only when this method calls loadAd.
        mAdView.disableAutoRefresh();
        mAdView.loadAd();
    }

    /**
     * Unlike requestBannerAd, this reports failures and events to getHawkAdapterListener() from
     * the base class, so that listener has to be set before calling. Any Throwable while creating
     * or loading is logged and reported as failure code 0.
     */
    public void requestInterstitialAd(Context context, Bundle serverParameters, HawkAdRequest mediatorAdRequest, Bundle customEventExtra) {
        try {
            if (context == null || serverParameters == null) {
                String errorString = context == null ? "context" : "serverParameters";
                if (getHawkAdapterListener() != null) {
                    getHawkAdapterListener().onAdFailedToLoad(this, 0);
                }
                AdLog.warn("Fail to request interstitial ad, " + errorString + " is null");
                return;
            }

            String placementId = serverParameters.getString("pubid");
            if (placementId == null) {
                AdLog.warn("Fail to request interstitial Ad, placementId is null");
                if (getHawkAdapterListener() != null) {
                    getHawkAdapterListener().onAdFailedToLoad(this, 0);
                }
                return;
            }
            mInterstitialAd = new InterstitialAd(context, placementId);
            mInterstitialAd.setAdListener(new InterstitialListener());

            buildAdRequest(mediatorAdRequest);

            mInterstitialAd.loadAd();
        } catch (Throwable e) {
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdFailedToLoad(this, 0);
            }
            AdLog.exception(e);
        }
    }

    /**
     * Adds test devices only for a testing request with a non-empty device list, and
     * getTestDevices() must not return null when isTesting() is true. AdSettings.addTestDevices is
     * static, so the devices are not tied to this adapter instance.
     */
    private void buildAdRequest(HawkAdRequest mediatorAdRequest) {
        if (mediatorAdRequest != null) {

            if (mediatorAdRequest.isTesting()) {
                if (mediatorAdRequest.getTestDevices().size() > 0) {
                    AdSettings.addTestDevices(mediatorAdRequest.getTestDevices());
                }
            }
        }
    }

    /**
     * When getWidth and getHeight equal those of BANNER_320_50, that fixed size is picked.
     * Otherwise only the height counts: it is converted from pixels to dp and matched against the
     * heights of BANNER_HEIGHT_50, BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250. Any other height
     * gives null, which requestBannerAd turns into failure code 3.
     */
    private AdSize getAdSize(Context context, HkMediatorAdSize adSize) {
        AdSize result;
        if (adSize.getWidth(context) == AdSize.BANNER_320_50.getWidth()
                && adSize.getHeight(context) == AdSize.BANNER_320_50.getHeight()) {
            result = AdSize.BANNER_320_50;
        } else {
            int height = this.pixelToDip(adSize.getHeightInPixels(context));
            if (height == AdSize.BANNER_HEIGHT_50.getHeight()) {
                result = AdSize.BANNER_HEIGHT_50;
            } else if (height == AdSize.BANNER_HEIGHT_90.getHeight()) {
                result = AdSize.BANNER_HEIGHT_90;
            } else if (height == AdSize.RECTANGLE_HEIGHT_250.getHeight()) {
                result = AdSize.RECTANGLE_HEIGHT_250;
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Uses the system display density rather than the context's, and rounds to the nearest
     * integer. For example, 150 px at density 3.0 gives 50 dp, while 135 px at density 2.75 gives
     * 49.09, which rounds to 49.
     */
    private int pixelToDip(int pixel) {
        float displayDensity = Resources.getSystem().getDisplayMetrics().density;
        return Math.round((float) pixel / displayDensity);
    }

    /**
     * Reports to the listener passed into requestBannerAd, not the base class listener that
     * interstitials use.
     */
    private class BannerListener implements AdListener {
        private HawkAdapterListener mHawkAdapterListener;

        private BannerListener(HawkAdapterListener mHawkAdapterListener) {
            this.mHawkAdapterListener = mHawkAdapterListener;
        }

        public void onAdLoaded(Ad ad) {
            AdLog.info("facebook Banner Loaded ");
            if (this.mHawkAdapterListener != null) {
                this.mHawkAdapterListener.onAdLoaded(FacebookAdapter.this);
            }
        }

        public void onError(Ad ad, AdError adError) {
            // The message may be empty, so it is logged on its own only when it has text; the
            // combined line below is always logged.
            String errorMessage = adError.getErrorMessage();
            if (!TextUtils.isEmpty(errorMessage)) {
                AdLog.info(errorMessage);
            }
            AdLog.info(" facebook Banner error errorMessage : ---> " + errorMessage + " --- errorCode : = " + adError.getErrorCode());
            if (this.mHawkAdapterListener != null) {
                this.mHawkAdapterListener.onAdFailedToLoad(FacebookAdapter.this, adError.getErrorCode());
            }
        }

        /**
         * One click is reported as three events, in this order: clicked, opened, left application.
         */
        public void onAdClicked(Ad ad) {
            AdLog.info("facebook Banner click ");
            if (this.mHawkAdapterListener != null) {
                this.mHawkAdapterListener.onAdClicked(FacebookAdapter.this);
                this.mHawkAdapterListener.onAdOpened(FacebookAdapter.this);
                this.mHawkAdapterListener.onAdLeftApplication(FacebookAdapter.this);
            }
        }

        /**
         * Impressions are not forwarded for banners.
         */
        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    private class InterstitialListener implements InterstitialAdListener {
        public void onAdLoaded(Ad ad) {
            AdLog.info(" facebook InterstitialAD Loaded ");
            if (FacebookAdapter.this.getHawkAdapterListener() != null) {
                FacebookAdapter.this.getHawkAdapterListener().onAdLoaded(FacebookAdapter.this);
            }
        }

        public void onError(Ad ad, AdError adError) {
            String errorMessage = adError.getErrorMessage();
            AdLog.info("facebook InterstitialAD ErrorCode==" + adError.getErrorCode() + "--> errorMessage -->" + errorMessage);
            if (FacebookAdapter.this.getHawkAdapterListener() != null) {
                FacebookAdapter.this.getHawkAdapterListener().onAdFailedToLoad(FacebookAdapter.this, adError.getErrorCode());
            }
        }

        /**
         * Display maps to onAdOpened, and interstitial clicks below report only clicked and left
         * application.
         */
        public void onInterstitialDisplayed(Ad ad) {
            AdLog.info("facebook InterstitialAD open");
            if (FacebookAdapter.this.getHawkAdapterListener() != null) {
                FacebookAdapter.this.getHawkAdapterListener().onAdOpened(FacebookAdapter.this);
            }
        }

        public void onInterstitialDismissed(Ad ad) {
            AdLog.info("facebook InterstitialAD closed");
            if (FacebookAdapter.this.getHawkAdapterListener() != null) {
                FacebookAdapter.this.getHawkAdapterListener().onAdClosed(FacebookAdapter.this);
            }
        }

        public void onAdClicked(Ad ad) {
            AdLog.info("facebook InterstitialAD click ");
            if (FacebookAdapter.this.getHawkAdapterListener() != null) {
                FacebookAdapter.this.getHawkAdapterListener().onAdClicked(FacebookAdapter.this);
                FacebookAdapter.this.getHawkAdapterListener().onAdLeftApplication(FacebookAdapter.this);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }


}
