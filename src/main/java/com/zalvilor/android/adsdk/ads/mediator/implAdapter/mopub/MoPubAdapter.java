/*
 * Adapts the MoPub SDK's banner and interstitial ads to the mediator's adapter contract.
 * requestBannerAd builds a MoPubView sized from the requested ad size, with auto-refresh off, and
 * routes its events through MBannerListener to the listener passed in. requestInterstitialAd
 * builds a MoPubInterstitial from an Activity and routes its events through
 * mMediationInterstitialListener to the base class's listener. Both paths read the ad unit id from
 * the server parameters under adUnitId and send keywords that getKeywords builds from the
 * request's targeting data. getBannerView, showInterstitial and isLoaded read the objects created
 * by the latest request, and onDestroy destroys and clears them.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.mopub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.AdapterInterface;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * MoPub广告适配器
 */
public final class MoPubAdapter extends BaseAdapter2 implements AdapterInterface {
    private static final String TAG = "MoPubAdapter";

    /** moPub原生广告事件表示*/
    private static final String MOPUB_NATIVE_CEVENT_VERSION = "tp=dfp_custom_1.0";

    /**
     * moPub插屏广告对象
     */
    private MoPubInterstitial mMoPubInterstitial;
    /**
     * Banner view from the latest requestBannerAd. getBannerView returns it and onDestroy destroys
     * it.
     */
    private MoPubView mMoPubView;

    public Class<MoPubExtras> getAdditionalParametersType() {
        return MoPubExtras.class;
    }

    public Class<MoPubServerParameters> getServerParametersType() {
        return MoPubServerParameters.class;
    }

    @Override
    public void requestBannerAd(Context context,
                                HawkAdapterListener mediationBannerListener,
                                Bundle serverParameters,
                                HkMediatorAdSize size,
                                HawkAdRequest mediationAdRequest,
                                Bundle customEventExtras) {



        AdLog.debug("requestBannerAd:---> 开始请求MoPub广告 ");

        mMoPubView = new MoPubView(context);
        // The layout size is the requested ad size converted to pixels by HkMediatorAdSize for
        // this context.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(size.getWidthInPixels(context),
                        size.getHeightInPixels(context));
        mMoPubView.setLayoutParams(layoutParams);
        // Banner events go to the listener given as an argument. Interstitial events use the
        // listener held by the base class instead.
        mMoPubView.setBannerAdListener(new MBannerListener(mediationBannerListener));

        mMoPubView.setAdUnitId(serverParameters.getString("adUnitId"));
        // 禁用自动刷新
        mMoPubView.setAutorefreshEnabled(false);
        // Testing mode and location are applied only when the request supplies them. Otherwise the
        // view keeps its own defaults.
        if(mediationAdRequest.isTesting()){
            mMoPubView.setTesting(true);
        }
        if(mediationAdRequest.getLocation() != null) {
            mMoPubView.setLocation(mediationAdRequest.getLocation());
        }
        mMoPubView.setKeywords(getKeywords(mediationAdRequest));
        // Loading is asynchronous, and the result comes back through MBannerListener.
        mMoPubView.loadAd();

    }

    /**
     * Translates MoPub banner events into mediator listener calls and checks before each call that
     * the listener is non-null.
     */
    private class MBannerListener implements MoPubView.BannerAdListener{

        private HawkAdapterListener mHawkAdapterListener;

        public MBannerListener(HawkAdapterListener listener){
            this.mHawkAdapterListener = listener;
        }
        @Override
        public void onBannerLoaded(MoPubView banner) {
            AdLog.debug("onBannerLoaded");

            if(mHawkAdapterListener != null ){
                mHawkAdapterListener.onAdLoaded(MoPubAdapter.this);
            }
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            AdLog.warn(
                    getSdkName()+"平台广告加载失败, 错误原因 : "
                            + errorCode.toString());
            // Maps the error's enum position to the mediator's failure codes: ordinal 1 becomes 3,
            // ordinal 2 becomes 1, ordinal 7 becomes 2, and any other becomes 0. Because the
            // mapping depends on ordinal order, it follows the constant order of MoPubErrorCode in
            // the linked SDK.
            switch (errorCode.ordinal()) {
                case 1:
                    if(mHawkAdapterListener != null ) {
                        mHawkAdapterListener
                                .onAdFailedToLoad(MoPubAdapter.this, 3);
                    }
                    break;
                case 2:
                    if(mHawkAdapterListener != null ) {
                    mHawkAdapterListener.onAdFailedToLoad(MoPubAdapter.this, 1);
                    }
                    break;
                case 7:
                    if(mHawkAdapterListener != null ) {
                    mHawkAdapterListener.onAdFailedToLoad(MoPubAdapter.this,2);
                    }
                    break;
                default:
                    if(mHawkAdapterListener != null ) {
                    mHawkAdapterListener.onAdFailedToLoad(MoPubAdapter.this,0);
                    }
                    break;
            }

        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            AdLog.debug("onBannerClicked。。。");

            if(mHawkAdapterListener != null ) {
            mHawkAdapterListener.onAdClicked(MoPubAdapter.this);
            }

        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            AdLog.debug("onBannerExpanded。。。");

            if(mHawkAdapterListener != null ) {
            mHawkAdapterListener.onAdOpened(MoPubAdapter.this);
            }

        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            AdLog.debug("onBannerCollapsed。。。");

            // A collapse is reported as two events, closed and then left-application.
            if(mHawkAdapterListener != null ) {
            mHawkAdapterListener.onAdClosed(MoPubAdapter.this);
            }
            if(mHawkAdapterListener != null ) {
                mHawkAdapterListener.onAdLeftApplication(MoPubAdapter.this);
            }
        }
    }

    @Override
    public void requestInterstitialAd(Context context,
                                      Bundle serverParameters,
                                      HawkAdRequest mediationAdRequest,
                                      Bundle customEventExtras) {

        try {
            // The context is cast to Activity. A non-Activity context throws ClassCastException,
            // and the catch below turns that into failure code 2001.
            mMoPubInterstitial =
                    new MoPubInterstitial((Activity) context, serverParameters.getString("adUnitId"));
            mMoPubInterstitial.setInterstitialAdListener(new mMediationInterstitialListener());
            if(mediationAdRequest.isTesting()){
                mMoPubInterstitial.setTesting(true);
            }
            mMoPubInterstitial.setKeywords(getKeywords(mediationAdRequest));
            mMoPubInterstitial.load();
        } catch (Throwable t) {
            // Any throwable during setup, including missing SDK classes, is reported as code 2001
            // and then logged.
            if (getHawkAdapterListener() != null) {
                getHawkAdapterListener().onAdFailedToLoad(this, 2001);
            }
            AdLog.printException(t);
        }

    }

    /**
     * Keywords always start with the custom-event version tag, followed by age, birthday and
     * gender entries only for the non-null values. For example, a request with age 25 and no
     * birthday or gender gives tp=dfp_custom_1.0,m_age:25.
     */
    private String getKeywords(HawkAdRequest mediationAdRequest){
     return  new StringBuilder()
                .append(MOPUB_NATIVE_CEVENT_VERSION)
                .append(mediationAdRequest.getAgeInYears() != null ? ",m_age:" + mediationAdRequest.getAgeInYears() : "")
                .append(mediationAdRequest.getBirthday() != null ? ",m_birthday:" + mediationAdRequest.getBirthday() : "")
                .append(mediationAdRequest.getGender() != null ? ",m_gender:" + mediationAdRequest.getGender() : "")
                .toString();
    }

    /**
     * Reports interstitial events to the base class's listener, which is looked up again on each
     * callback.
     */
    private class mMediationInterstitialListener
            implements MoPubInterstitial.InterstitialAdListener {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            AdLog.debug("onInterstitialLoaded。。。");

            if(getHawkAdapterListener() != null ) {
            getHawkAdapterListener().onAdLoaded(MoPubAdapter.this);
            }
              }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial,
                                         MoPubErrorCode errorCode) {
            AdLog.warn(
                    getSdkName()+"平台广告加载失败, 失败原因 : "
                            + errorCode.toString());
            if(getHawkAdapterListener() != null ) {
                // Uses the same ordinal-to-code mapping as the banner listener. Here a single null
                // check wraps the whole switch.
                switch (errorCode.ordinal()) {
                    case 1:
                        getHawkAdapterListener()
                                .onAdFailedToLoad(MoPubAdapter.this, 3);
                        break;
                    case 2:
                        getHawkAdapterListener()
                                .onAdFailedToLoad(MoPubAdapter.this, 1);
                        break;
                    case 7:
                        getHawkAdapterListener()
                                .onAdFailedToLoad(MoPubAdapter.this, 2);
                        break;
                    default:
                        getHawkAdapterListener()
                                .onAdFailedToLoad(MoPubAdapter.this, 0);
                        break;
                }

            }
        }

        /**
         * Showing the interstitial is reported to the mediator as onAdOpened.
         */
        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            AdLog.debug("onInterstitialLoaded。。。");

            if(getHawkAdapterListener() != null ) {
                getHawkAdapterListener().onAdOpened(MoPubAdapter.this);
            }

        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            AdLog.debug("onInterstitialClicked。。。");

            if(getHawkAdapterListener() != null ) {
                getHawkAdapterListener().onAdClicked(MoPubAdapter.this);
            }

        }

        /**
         * Dismissal is reported as onAdClosed only. Unlike a banner collapse, there is no
         * left-application event.
         */
        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            AdLog.debug("onInterstitialDismissed");
            if(getHawkAdapterListener() != null ) {
            getHawkAdapterListener().onAdClosed(MoPubAdapter.this);
            }

        }
    }

    /**
     * Clearing the fields after destroy makes later getBannerView, showInterstitial and isLoaded
     * calls see no ad, and makes a second onDestroy do nothing.
     */
    @Override
    public void onDestroy() {
        if (mMoPubView != null) {
            mMoPubView.destroy();
            mMoPubView=null;
        }
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
            mMoPubInterstitial=null;
        }

    }

    /**
     * No-op. The MoPub objects get no pause or resume signal from this adapter.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    public int getSdkType() {
        // The SDK type id comes from the MoPub entry of the platform enum.
        return HawkAdPlatform.PlatForms.MOPUB.id;
    }

    @Override
    public String getSdkName() {
        return HawkAdPlatform.PlatForms.MOPUB.name();
    }

    @Override
    public boolean isUseable() {
        boolean result = false;
        try {
            Class<?> clazz = MoPubView.class ;
            // If the MoPub classes are absent, a NoClassDefFoundError is thrown, which is
            // caught here and leaves the result false.
            if (clazz != null && MoPubInterstitial.class != null){
                result = true;
            }
        } catch (Throwable e) {
            AdLog.debug("MobPub 未找到相应平台");
        }
        return result;
    }

    @Override
    public View getBannerView() {
        return mMoPubView;
    }

    @Override
    public boolean showInterstitial() {
        // Returns false when no interstitial has been requested yet or the ad is not ready.
        return mMoPubInterstitial != null && mMoPubInterstitial.isReady() ? mMoPubInterstitial.show() : false;
    }

    @Override
    public boolean isLoaded() {
        // Logs readiness at error level under TAG before returning it. Before any interstitial
        // request, the result is false.
        AdLog.errorWithTag(TAG,"mMoPubInterstitial==" + (mMoPubInterstitial != null && mMoPubInterstitial.isReady()) );
        return mMoPubInterstitial != null ? mMoPubInterstitial.isReady():false;
    }

}
