/*
 * Turns AdMob AdListener callbacks for one ad into HawkAdapterListener calls, each tagged with the
 * adapter given to the constructor. Leaving the application is reported as a click. Load failures
 * are logged with a reference to AdMob's error documentation, then the code is passed on. Each
 * callback does nothing while the listener is null.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;

public class AdmobEventForwarder<T extends BaseAdapter2> extends AdListener {

    /**
     * Used only as text appended to the failure log lines.
     */
    private String admobErrorcodeUrl="https://firebase.google.com/docs/admob/android/ad-events?hl=zh-CN#onadfailedtoload此网站需翻墙";
    /**
     * Stored as a raw type, so events are reported against whichever adapter the caller supplied.
     */
    private HawkAdapterListener mHkAdListener;
    private T mAdapter;

    /**
     * Both arguments are stored as given. With a null listener, every callback becomes a no-op.
     */
    public AdmobEventForwarder(HawkAdapterListener<T> listener,T adapter) {
        mHkAdListener = listener;
        mAdapter = adapter;
    }

    @Override
    public void onAdClosed() {
        if(mHkAdListener!=null){
            mHkAdListener.onAdClosed(mAdapter);
        }
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Logged before the null check, so a failure is recorded even without a listener.
        AdLog.e("AdmobEventForwarder", "onAdFailedToLoad() >>>>>  errorCode >>>>>>>>    =" + errorCode);
        if (mHkAdListener != null) {
            // Each known code is logged with a pointer to the AdMob error docs; every code, known
            // or not, is forwarded unchanged.
            switch (errorCode) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_INTERNAL_ERROR    "+errorCode+ "具体含义请参考:"+admobErrorcodeUrl);
                    mHkAdListener.onAdFailedToLoad(mAdapter,AdRequest.ERROR_CODE_INTERNAL_ERROR);
                    break;

                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_INVALID_REQUEST    "+errorCode  + "具体含义请参考:"+admobErrorcodeUrl);
                    mHkAdListener.onAdFailedToLoad(mAdapter,AdRequest.ERROR_CODE_INVALID_REQUEST);
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_NETWORK_ERROR    "+errorCode +  "具体含义请参考:"+admobErrorcodeUrl);
                    mHkAdListener.onAdFailedToLoad(mAdapter,AdRequest.ERROR_CODE_NETWORK_ERROR);
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    AdLog.print("Admob广告加载失败,  失败码 : ERROR_CODE_NO_FILL    "   +errorCode + "具体含义请参考:"+admobErrorcodeUrl);
                    mHkAdListener.onAdFailedToLoad(mAdapter,AdRequest.ERROR_CODE_NO_FILL);
                    break;
                default:
                    mHkAdListener.onAdFailedToLoad(mAdapter,errorCode);
                    break;
            }
        }
    }


    @Override
    public void onAdLeftApplication() {
        // AdMob reports the user leaving the app, and this is passed on as onAdClicked.
        if(mHkAdListener!=null){
            mHkAdListener.onAdClicked(mAdapter);
        }
    }


    @Override
    public void onAdOpened() {
        if(mHkAdListener!=null){
            mHkAdListener.onAdOpened(mAdapter);
        }
    }


    @Override
    public void onAdLoaded() {
        if(mHkAdListener!=null){
            mHkAdListener.onAdLoaded(mAdapter);
        }
    }



}
