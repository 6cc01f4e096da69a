/*
 * Loads one Yandex native ad through NativeAdLoader and exposes it to the native adapter base.
 * loadNativeAdOfProxy starts the request and returns at once. The result arrives on this class's
 * OnLoadListener methods: they store the ad in nativeGenericAd, attach the click listener and call
 * notifyNativeAdLoaded, or they call notifyNativeAdFailed with the SDK's error code.
 * getHawkNativeAd and generateDigits read the ad stored last, so both return null until a load
 * succeeds.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.yandex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.Map;

public class YandexNativeAdapter extends HawkNativeAdapter implements NativeAdLoader.OnLoadListener {

    private NativeAdLoader nativeAdLoader;
    private NativeGenericAd nativeGenericAd;
    private String placementId;


    @Override
    protected boolean loadNativeAdOfProxy(Context mContext, Map mPlacementId) {
        // A null context fails synchronously with code 0 and returns false. Nothing else is
        // validated before the loader is built.
        if (mContext == null) {
            notifyNativeAdFailed(0);
            return false;
        }

        // Reads the lowercase "placementid" key. A missing key yields null, which goes into the
        // configuration builder as is.
        placementId = (String) mPlacementId.get("placementid");

        NativeAdLoaderConfiguration nativeAdLoaderConfiguration = new NativeAdLoaderConfiguration.Builder(placementId, true)
                .setImageSizes("small", "medium", "large")
                .build();

        // The loader is built from the application context, not from the context passed in.
        nativeAdLoader = new NativeAdLoader(mContext.getApplicationContext(), nativeAdLoaderConfiguration);
        nativeAdLoader.setOnLoadListener(this);

        AdRequest adRequest = AdRequest.builder().build();

        nativeAdLoader.loadAd(adRequest);


        // True means only that the request was started. Success or failure comes later through
        // onAppInstallAdLoaded, onContentAdLoaded or onAdFailedToLoad.
        return true;
    }

    @Override
    public boolean registerViewForInteraction(View view) {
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
        return nativeGenericAd;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.YANDEX;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.YANDEX.name();
    }


    @Override
    public String generateDigits() {
        String titleDigest = null;
        String title = null;
        // Only app-install and content ads supply a title here. Any other NativeGenericAd, null
        // assets or an empty title leaves titleDigest null. Otherwise the title is passed through
        // DigestHelper.digest.
        if (nativeGenericAd != null) {
            if (nativeGenericAd instanceof NativeAppInstallAd) {
                if (((NativeAppInstallAd) nativeGenericAd).getAdAssets() != null) {
                    title = ((NativeAppInstallAd) nativeGenericAd).getAdAssets().getTitle();
                }

            } else if (nativeGenericAd instanceof NativeContentAd) {
                if (((NativeContentAd) nativeGenericAd).getAdAssets() != null) {
                    title = ((NativeContentAd) nativeGenericAd).getAdAssets().getTitle();
                }
            }
            if (!TextUtils.isEmpty(title)) {
                titleDigest = DigestHelper.digest(title);
            }
        }
        return titleDigest;
    }


    @Override
    public boolean isUseable() {
        boolean bool = false;
        try {

            if (NativeContentAd.class != null) {
                bool = true;
            }
        } catch (Exception | NoClassDefFoundError e) {

        }
        return bool;

    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        notifyNativeAdFailed(adRequestError.getCode());
    }

    @Override
    public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd nativeAppInstallAd) {
        // The event listener is attached before the ad is stored and announced. onContentAdLoaded
        // follows the same three steps; only the ad type differs.
        nativeAppInstallAd.setAdEventListener(nativeAdEventListener);
        nativeGenericAd = nativeAppInstallAd;
        notifyNativeAdLoaded(nativeAppInstallAd);
    }

    @Override
    public void onContentAdLoaded(@NonNull NativeContentAd nativeContentAd) {
        nativeContentAd.setAdEventListener(nativeAdEventListener);
        nativeGenericAd = nativeContentAd;
        notifyNativeAdLoaded(nativeContentAd);
    }


    private NativeAdEventListener nativeAdEventListener = new NativeAdEventListener() {
        // Set by onAdOpened and cleared only by onAdClosed. onAdLeftApplication reads the flag but
        // never sets it.
        private boolean clickReported;

        @Override
        public void onAdClosed() {
            // Clearing here lets the next interaction report a fresh click from either onAdOpened
            // or onAdLeftApplication.
            clickReported = false;
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the app counts as a click only when onAdOpened has not already reported one
            // for this interaction.
            if (!clickReported) {
                notifyNativeAdClick(YandexNativeAdapter.this);
            }
        }

        @Override
        public void onAdOpened() {
            clickReported = true;
            notifyNativeAdClick(YandexNativeAdapter.this);

        }
    };

}
