/*
 * Loads either a Facebook native ad or a native banner ad for the mediator's native pipeline,
 * acting as its own NativeAdListener. loadNativeAdOfProxy reads the placement id, image mode and
 * test devices from extras, takes the ad type from stored configuration, and starts the matching
 * load. SDK callbacks then go to the base class's notify methods. getHawkNativeAd, unregisterView
 * and onDestroy act on the ad object the load created.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.facebook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.JsonUtils;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeAd;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeKeys;

import java.util.ArrayList;
import java.util.Map;

public class FacebookNativeAdapter extends HawkNativeAdapter implements NativeAdListener {

    private Context mContext;
    private Map mExtras;
    private NativeAd mNativeAd;
    private int mAdType;// 5 = native ad, 7 = native banner ad
    /**
     * Overwritten from extras on every load. When true, loadFacebookNativeAd calls loadAd without
     * a media cache flag.
     */
    private boolean imgUrlMode = true;
    private NativeBannerAd nativeBannerAd;
    private String errorCodeUrl = "https://developers.facebook.com/docs/audience-network/testing 中错误码部分 (此网站需翻墙)";
    private String mPlacementId;

    @Override
    protected boolean loadNativeAdOfProxy(@NonNull Context c, @NonNull Map extras) {
        mContext = c;
        mExtras = extras;

        // The cast unboxes, so extras must hold a Boolean under IMG_URL_MODE; a missing entry
        // throws NullPointerException here.
        this.imgUrlMode = (Boolean) mExtras.get(HawkNativeKeys.IMG_URL_MODE);

        mPlacementId = (String) mExtras.get("placementid");
        String HAWK_UNID = (String) mExtras.get(HawkNativeAd.HAWK_UNID);
        // The type does not come from extras. The "space" preference string goes through
        // JsonUtils.parse, the entry for this unit id is taken and parsed again, and its "type"
        // integer is read.
        String space = SharedPrefs.getString(mContext, "space", "");
        String unit = JsonUtils.parse(space);
        String unitId = JsonUtils.get(unit, HAWK_UNID);
        String platforms = JsonUtils.parse(unitId);
        mAdType = JsonUtils.getInt(platforms, "type");

        ArrayList mSelectedTestDeviceHashedIds = (ArrayList) mExtras.get("deviceIds");
        // Test devices from "deviceIds" are registered on every load, with no testing check.
        AdSettings.addTestDevices(mSelectedTestDeviceHashedIds);

        // Any other type returns false without starting a load or calling notifyNativeAdFailed.
        if (mAdType == 5) {
            return loadFacebookNativeAd();
        } else if (mAdType == 7) {
            return loadFacebookNativeBannerAd();
        }
        return false;
    }

    /**
     * Unlike the native ad path, nothing here is wrapped in try/catch, and it returns true once
     * loadAd returns.
     */
    private boolean loadFacebookNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(mContext, mPlacementId);
        nativeBannerAd.setAdListener(this);
        nativeBannerAd.loadAd();
        AdLog.debug("loadFacebookNativeBannerAd: 开始请求FacebookNativeBanner广告。。。");
        return true;
    }

    /**
     * Any Throwable while creating or loading is logged and reported through notifyNativeAdFailed
     * with code 2001, and the method returns false.
     */
    public boolean loadFacebookNativeAd() {
        try {
            mNativeAd = new NativeAd(mContext, mPlacementId);
            mNativeAd.setAdListener(this);
            if (imgUrlMode) {
                mNativeAd.loadAd();
            } else {
                mNativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            }
        } catch (Throwable e) {
            AdLog.exception(e);
            notifyNativeAdFailed(2001);
            return false;
        }
        AdLog.debug("loadFacebookNativeAd: 开始请求FacebookNative广告。。。");
        return true;
    }

    /**
     * Does not register the view with either SDK object and always returns false.
     */
    @Override
    public boolean registerViewForInteraction(View view) {
        return false;
    }

    @Override
    public void unregisterView() {
        if (mNativeAd != null) {
            mNativeAd.unregisterView();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
        }
    }

    @Override
    public Object getHawkNativeAd() {
        // Chosen by mAdType rather than by which object exists, so the result is null before a
        // load or for unhandled types.
        if (mAdType == 5) {
            return mNativeAd;
        } else if (mAdType == 7) {
            return nativeBannerAd;
        }
        return null;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.FACEBOOK;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.FACEBOOK.name();
    }

    @Override
    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    /**
     * The digest covers only the advertiser name and only for the native ad. With just a native
     * banner loaded, it returns null.
     */
    @Override
    public String generateDigits() {
        if (mNativeAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(mNativeAd.getAdvertiserName());
            return DigestHelper.digest(sb.toString());
        }
        return null;
    }

    /**
     * NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. The method
     * returns true only when both NativeAd and NativeBannerAd resolve.
     */
    @Override
    public boolean isUseable() {
        boolean result = false;
        try {
            if (NativeAd.class == null) {
                return result;
            }
        } catch (Exception e) {
            AdLog.info("没有集成 facebook 原生广告Sdk");
            return result;
        } catch (NoClassDefFoundError e) {
            return result;
        }
        if (NativeBannerAd.class != null) {
            result = true;
        }
        return result;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        notifyNativeAdLoaded(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        notifyNativeAdFailed(adError.getErrorCode());
    }

    @Override
    public void onAdClicked(Ad ad) {
        notifyNativeAdClick(this);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdLog.debug("facebook onLoggingImpression ");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        AdLog.debug("facebook onMediaDownloaded...");
    }

}
