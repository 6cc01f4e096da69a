/*
 * Loads an AdMob unified native ad for the HawkNativeAdapter base. loadNativeAdOfProxy keeps the
 * application context and the first extras map, then loadAd reads the unit id and the image-URL
 * flag from those extras and starts an AdLoader with muted video. On success the ad is stored and
 * notifyNativeAdLoaded is called. On failure, notifyNativeAdFailed logs the known AdMob codes
 * before passing every code to the base class. The stored ad backs getHawkNativeAd, generateDigits
 * and onDestroy.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.admob;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeKeys;

import java.util.Map;

public class AdmobNativeAdapter extends HawkNativeAdapter {

    /**
     * The application context is kept rather than the caller's. It stays null, or keeps its
     * earlier value, when loadNativeAdOfProxy receives a null context.
     */
    private Context mContext;
    /**
     * A raw map that is set only once. Later loads reuse the first extras even when new ones are
     * passed.
     */
    private Map mExtras;
    private String mUnitId;
    /**
     * Null until a load succeeds; each later success replaces it.
     */
    private UnifiedNativeAd mUnifiedNativeAd;
    private String admobErrorcodeUrl="https://firebase.google.com/docs/admob/android/ad-events?hl=zh-CN#onadfailedtoload此网站需翻墙";



    @Override
    @RequiresPermission(Manifest.permission.INTERNET)
    protected boolean loadNativeAdOfProxy(@NonNull Context context, @NonNull Map extras) {
        // Despite the non-null annotation, this check means a null context leaves any earlier
        // mContext in place.
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        // The first extras map wins, so a later call with a different placement still loads the
        // first one.
        if (mExtras == null) {
            mExtras = extras;
        }
        // Always returns true, since loadAd does; the outcome of the load arrives through the
        // notify callbacks instead.
        return loadAd();
    }

    @Override
    protected void notifyNativeAdFailed(int errorCode) {
        // Both the loader's failure callback and loadAd's catch block pass through this override,
        // so every native failure is logged here.
        AdLog.e("AdmobNativeAdapter", "onAdFailedToLoad() >>>>>  errorCode >>>>>>>>    =" + errorCode);
        // The four known AdMob codes get a specific log line; any other code is passed on to
        // super.notifyNativeAdFailed as it is.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_INTERNAL_ERROR    "+errorCode+ ",具体含义请参考:"+admobErrorcodeUrl);
                super.notifyNativeAdFailed(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_INVALID_REQUEST    "+errorCode  + ",具体含义请参考:"+admobErrorcodeUrl);
                super.notifyNativeAdFailed(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_NETWORK_ERROR    "+errorCode +  ",具体含义请参考:"+admobErrorcodeUrl);
                super.notifyNativeAdFailed(AdRequest.ERROR_CODE_NETWORK_ERROR);
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_NO_FILL        "   +errorCode + ",具体含义请参考:"+admobErrorcodeUrl);
                super.notifyNativeAdFailed(AdRequest.ERROR_CODE_NO_FILL);
                break;
            default:
                super.notifyNativeAdFailed(errorCode);
                break;
        }
    }

    @Override
    public boolean registerViewForInteraction(View view) {
        return false;
    }

    @Override
    public void unregisterView() {

    }


    @RequiresPermission(Manifest.permission.INTERNET)
    public boolean loadAd() {
        try {
            // A missing "placementid" gives a null unit id. A null mExtras or a non-String value
            // throws here, and the catch reports ERROR_CODE_INTERNAL_ERROR.
            mUnitId = (String) mExtras.get("placementid");
            // Declared as Boolean, so a missing key yields null. Unboxing that null for the
            // builder's boolean setter throws, and the catch reports it as
            // ERROR_CODE_INTERNAL_ERROR.
            Boolean returnUrlsForImageAssets =(Boolean)mExtras.get(HawkNativeKeys.RETURN_URLS_FOR_IMAGE_ASSETS);
            //创建视频选项
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            //创建原生广告选项
            com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(returnUrlsForImageAssets)  //是否只返回图片链接
                    .setVideoOptions(videoOptions)
                    .build();
            // Built from the stored context and unit id, not from the method's arguments.
            AdLoader.Builder builder = new AdLoader.Builder(mContext, mUnitId);
            AdLoader adLoader = builder.withNativeAdOptions(adOptions).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    AdLog.e("admob", "onAdLoaded");
                    // The ad is stored before notifying, so a listener that calls getHawkNativeAd
                    // or generateDigits during the callback sees this ad.
                    mUnifiedNativeAd = unifiedNativeAd;
                    notifyNativeAdLoaded(unifiedNativeAd);

                }

            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    notifyNativeAdFailed(i);
                    AdLog.e("admob", "onAdFailedToLoad");
                }

                @Override
                public void onAdOpened() {
                    AdLog.e("admob", "onAdOpened");
                    // AdMob's opened event is reported to the mediator as a click on this adapter.
                    notifyNativeAdClick(AdmobNativeAdapter.this);
                }

                @Override
                public void onAdClosed() {
                    // The closed and left-application events are only logged, not forwarded.
                    super.onAdClosed();
                    AdLog.e("admob", "onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    AdLog.e("admob", "onAdLeftApplication");
                }
            }).build();
            // A plain request; none of the targeting fields from the banner adapter's
            // createAdRequest are applied here.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } catch (Throwable t) {
            // Library, cast or unboxing errors are reported as an internal error, and loadAd still
            // returns true afterwards.
            notifyNativeAdFailed(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            AdLog.logThrowable(t);
        }
        return true;
    }

    @Override
    public Object getHawkNativeAd() {
        return mUnifiedNativeAd;
    }


    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.ADMOB;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.ADMOB.name();
    }


    @Override
    public String generateDigits() {
        // Fingerprints the loaded ad by digesting its headline plus the literal "1". For example,
        // the headline "Sale" digests "Sale1", and a null headline becomes "null1". Returns null
        // before any ad has loaded.
        return mUnifiedNativeAd!=null?DigestHelper.digest(mUnifiedNativeAd.getHeadline()+"1"):null;
    }

    @Override
    public boolean isUseable() {
        // A class literal is never null, so the result only depends on NativeAd resolving at
        // runtime.
        return NativeAd.class !=null;
    }

    @Override
    public void onDestroy() {
        // The reference is kept after destroy, so getHawkNativeAd and generateDigits still return
        // values based on the destroyed ad.
        if (mUnifiedNativeAd!=null){
            mUnifiedNativeAd.destroy();
        }
    }
}
