/*
 * Bridges the Mobvista native ad SDK into the Hawk native ad interface. loadNativeAdOfProxy stores
 * the context, extras and placement id, then loadAd builds request properties and starts a load on
 * a handler that is created once and reused. The SDK reports back through the NativeAdListener
 * callbacks on this same object, and onAdLoaded keeps the first campaign for getHawkNativeAd,
 * registerViewForInteraction and generateDigits to read. A thrown error during the request is
 * reported as failure code 0 and an SDK-reported error as code 3. onDestroy releases the handler.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.mobvista;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeKeys;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public class MobvistaNativeAdapter extends HawkNativeAdapter implements
        NativeListener.NativeAdListener {
    private String  mPlacementId;
    private Map     mExtras;
    private Context mContext;

    /**
     * 广告数
     */
    private int mRequestAdSize;
    /**
     * 是否返回图片地址
     */
    private boolean imgUrlMode  = true;
    /**
     * 是否支持视频广告
     */
    private boolean videoSupport= true;

    /**
     * Campaign from the last successful load. It is null until onAdLoaded runs, and the view, ad
     * and digest methods check for that.
     */
    private Campaign     mCampaign;
    /**
     * Created on the first loadAd and reused afterwards, so the video-support and ad-count
     * properties given at creation come from that first load.
     */
    private MvNativeHandler mNativeHandle;


    public MobvistaNativeAdapter() {
        mRequestAdSize = 1;
    }

    @Override
    protected boolean loadNativeAdOfProxy(@NonNull Context context,@NonNull Map extras) {
        mContext = context;
        mExtras = extras;
        // The extras must carry the image-URL flag as a Boolean and the placement id under the key
        // placementid.
        imgUrlMode = (Boolean) mExtras.get(HawkNativeKeys.KEY_IMG_URL_MODE);
        mPlacementId = (String) mExtras.get("placementid");
        // The ad count is reset to one on every load request.
        mRequestAdSize = 1;

        return loadAd();
    }

    public boolean loadAd() {

        boolean result = false;
        try {
            AdLog.debug("loadAd.......");
            // Starts from the SDK's default properties for this placement, then adds video support
            // and the requested ad count.
            Map<String,Object> paramsMap = MvNativeHandler.getNativeProperties(mPlacementId);

            paramsMap.put("videoSupport",videoSupport);
            paramsMap.put("ad_num",mRequestAdSize);
            if (mNativeHandle == null){
                mNativeHandle = new MvNativeHandler(paramsMap ,mContext );
                mNativeHandle.setAdListener(this);
            }
            mNativeHandle.load();
            // True only means the request was issued. The ad itself arrives later through
            // onAdLoaded or onAdLoadError.
            result = true;

        } catch (Throwable e) {
            // Any throwable is logged and reported as failure code 0, including a missing SDK
            // class or a failure while building the handler, and false is returned.
            AdLog.printException(e);
            notifyNativeAdFailed(0);
        }

        return result;
    }

    @Override
    public boolean registerViewForInteraction(View view) {

        boolean result = false;
        if (view == null){
            result = false;
        }else {
            if (mNativeHandle != null && mCampaign != null){
                mNativeHandle.registerView(view, mCampaign);
            }
            // A non-null view counts as success even when no campaign has loaded yet and nothing
            // was registered.
            result = true;
        }
        return result;
    }

    @Override
    public void unregisterView() {
        if (mNativeHandle != null && mCampaign != null){
        }
    }

    @Override
    public Object getHawkNativeAd() {
        return mCampaign != null ? mCampaign : null;
    }

    @Override
    public HawkAdPlatform.NativePlatForms getPlatForm() {
        return HawkAdPlatform.NativePlatForms.MOBVISTA;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.NativePlatForms.MOBVISTA.name();
    }

    @Override
    public void onDestroy() {
        if (mNativeHandle != null){
            mNativeHandle.release();
        }
    }

    @Override
    public String generateDigits() {
        // DigestHelper digests the campaign's app name alone, so two campaigns for the same app
        // give the same value. The result is null before any load.
        return mCampaign != null ? DigestHelper.digest(new StringBuffer().append(mCampaign.getAppName()).toString())
                : null;
    }

    @Override
    public boolean isUseable() {
        boolean result = false;
        try {
            // Referencing the class literal throws NoClassDefFoundError when the SDK is absent.
            // That error is caught and the result stays false.
            Class<?> clazz = MvNativeHandler.class ;
            if (clazz != null){
                result = true;
            }
        } catch (Exception e) {
            AdLog.error("没有集成 Mobvista 原生广告Sdk");
        }catch (NoClassDefFoundError e){

        }
        return result;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int template) {
        AdLog.debug("onAdLoaded.......");

        // Only the first campaign in the list is kept, which matches the request for a single ad.
        mCampaign = list.get(0);
        notifyNativeAdLoaded(mCampaign);

    }

    @Override
    public void onAdLoadError(String error) {
        AdLog.error("mobvista error :" + error);
        // Every SDK-reported load error maps to failure code 3, whatever the message says.
        notifyNativeAdFailed(3);
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }

    @Override
    public void onLoggingImpression(int adNetWorkType) {
        AdLog.debug("mobvista onLoggingImpression ");
    }

    @Override
    public void onAdClick(Campaign campaign) {
        // The click is forwarded with this adapter as the source, not the clicked campaign.
        notifyNativeAdClick(this);
    }
}
