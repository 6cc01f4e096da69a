/*
 * Bridges one ad SDK's banner and interstitial formats into the mediator's adapter contract. Each
 * request reads the placement value under one bundle key, parses it to an int, builds the SDK
 * object and keeps it in a field. SDK callbacks are then turned into mediator listener calls that
 * carry this adapter. Banner results go to the listener passed into the request, while
 * interstitial results go to whatever getHawkAdapterListener returns. getBannerView,
 * showInterstitial and onDestroy act on the objects left by the last request, so they do nothing
 * useful until a request has run.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.duapps.ad.InterstitialAd;
import com.duapps.ad.InterstitialListener;
import com.duapps.ad.banner.BannerAdView;
import com.duapps.ad.banner.BannerCloseStyle;
import com.duapps.ad.banner.BannerListener;
import com.duapps.ad.banner.BannerStyle;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.AdapterInterface;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;

public class DuAdapter extends BaseAdapter2
        implements
        AdapterInterface {

    /**
     * Bundle key for the placement value. The value must be a decimal integer string, because both
     * request paths parse it with Integer.valueOf.
     */
    private static final String Baidu_AD_UNIT_KEY = "placementId";
    // Banner
    private BannerAdView mBannerAdView;
    // Interstitial
    private InterstitialAd mInterstitialAd;

    public DuAdapter() {
        super();
    }

    @Override
    public void requestBannerAd(Context context,
                                final HawkAdapterListener hawkAdapterListener,
                                Bundle mAdSenseTagId, HkMediatorAdSize adSize,
                                HawkAdRequest adRequest,
                                Bundle mediatorExtrasBundle) {

        // Any throwable while building or loading the banner is reported as code 2001 instead of
        // escaping, for example a null bundle or a placement such as "12a" that fails to parse.
        try {
            // A missing key yields code 1 without touching the SDK.
            if (mAdSenseTagId.containsKey(Baidu_AD_UNIT_KEY)) {
                String placementId = mAdSenseTagId.getString(Baidu_AD_UNIT_KEY);
                int placementIdInt = Integer.valueOf(placementId);

                // The banner is created and stored before load, so getBannerView can return it
                // while the load is still pending. Each request replaces the previous view.
                mBannerAdView = new BannerAdView(context, placementIdInt, 1,
                        new BannerListener() {
                            @Override
                            public void onAdLoaded() {
                                if (hawkAdapterListener != null)
                                    hawkAdapterListener
                                            .onAdLoaded(DuAdapter.this);
                            }

                            @Override
                            public void onError(String message) {
                                // The SDK message is dropped and a fixed code 0 is sent.
                                if (hawkAdapterListener != null)
                                    hawkAdapterListener
                                            .onAdFailedToLoad(DuAdapter.this,
                                                    0);
                            }
                        });
                mBannerAdView.setBgStyle(BannerStyle.STYLE_BLUE);
                mBannerAdView.setCloseStyle(BannerCloseStyle.STYLE_TOP);
                mBannerAdView.load();
            } else {
                if (hawkAdapterListener != null)
                    hawkAdapterListener.onAdFailedToLoad(DuAdapter.this,
                            1);
                AdLog.warn("Interstitial UnitId can not be null");
            }

        } catch (Throwable e) {
            if (hawkAdapterListener != null)
                hawkAdapterListener.onAdFailedToLoad(DuAdapter.this,
                        2001);
            AdLog.logThrowable(e);
        }
    }

    @Override
    public View getBannerView() {
        // Null until requestBannerAd has reached the constructor.
        return mBannerAdView;
    }


    @Override
    public void requestInterstitialAd(Context context, Bundle mAdSenseTagId,
                                      HawkAdRequest adRequest, Bundle mediatorExtrasBundle) {
        try {
            // Unlike the banner path there is no key check. A missing key makes getString return
            // null, Integer.valueOf(null) then throws NumberFormatException, and the catch reports
            // 2001.
            String placementId = mAdSenseTagId.getString(Baidu_AD_UNIT_KEY);
            int placementIdInt = Integer.valueOf(placementId);

            mInterstitialAd = new InterstitialAd(context, placementIdInt,
                    InterstitialAd.Type.SCREEN);
            mInterstitialAd
                    .setInterstitialListener(new DuInterstitialListenerForwarder<DuAdapter>());
            mInterstitialAd.load();
        } catch (Throwable e) {
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdFailedToLoad(DuAdapter.this,
                        2001);
            AdLog.logThrowable(e);
        }
    }

    @Override
    public boolean showInterstitial() {
        // Returns true once an interstitial object exists, whether or not its load has finished.
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }


    @Override
    public int getSdkType() {
        return HawkAdPlatform.PlatForms.BAIDU.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.BAIDU.name();
    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void onDestroy() {
        if (mInterstitialAd != null) {
            // Closes any showing interstitial before releasing it.
            mInterstitialAd.close();
            mInterstitialAd.destory();

        }
        if (mBannerAdView != null) {
            mBannerAdView.onDestory();
        }
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * Each callback looks up the outer adapter's current listener and reports the outer instance.
     * The event is dropped when no listener is set.
     */
    public class DuInterstitialListenerForwarder<T extends BaseAdapter2>
            implements
            InterstitialListener {

        @Override
        public void onAdReceive() {
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdLoaded(DuAdapter.this);
        }

        @Override
        public void onAdFail(int errorCode) {
            // Load failures keep the SDK's own error code, unlike the banner path.
            AdLog.error("Intersitial Ad load fail : " + errorCode);
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdFailedToLoad(DuAdapter.this,
                        errorCode);
        }

        @Override
        public void onAdPresent() {
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdOpened(DuAdapter.this);
        }

        @Override
        public void onAdDismissed() {
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdClosed(DuAdapter.this);
        }

        @Override
        public void onAdClicked() {
            if (getHawkAdapterListener() != null)
                getHawkAdapterListener().onAdClicked(DuAdapter.this);
        }
    }

    @Override
    public boolean isUseable() {
        // A class literal is never null, so this is true whenever the SDK class resolves. If the
        // class cannot be loaded, the resulting error is thrown to the caller.
        return InterstitialAd.class != null;
    }
}
