/*
 * Coordinates one offer-wall screen: it pages a list of offers through a DownloadAdsManager and,
 * when the native placement id is above zero, also requests a single native ad from DuNativeAd.
 * Both sources answer through listener callbacks that share the loading, downloadError,
 * nativeError and nativeNeedFill flags, and those flags decide whether the view gets the list, the
 * native ad or an error code. A 10-second WHAT_TIMEOUT message and a delayed WHAT_NO_NETWORK
 * message on the handler turn stalls into view.onLoadError calls. load starts page 1 and the
 * native request, later pages go through requestAds, and destroy releases both loaders.
 */
package com.duapps.ad.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.internal.utils.DeviceUtils;
import com.duapps.ad.offerwall.download.AdsListener;
import com.duapps.ad.offerwall.download.DownloadAdsManager;
import com.duapps.ad.offerwall.ui.OfferWallView;

import java.util.ArrayList;
import java.util.List;

public class OfferWallPresenter implements Handler.Callback {

    private static final int WHAT_TIMEOUT = 0x01;
    private static final int WHAT_NO_NETWORK = 0x02;
    private static final int DEFAULT_TIMEOUT_MILLIS = 10 * 1000;

    private DownloadAdsManager adsManager;
    private NativeAd nativeAd;

    /**
     * True while the native slot still waits for its one ad; set only when a native placement
     * exists, and cleared once showNativeAd displays an ad.
     */
    private boolean nativeNeedFill;
    private boolean nativeError;
    private boolean downloadError;
    private OfferWallView view;
    private Handler handler;
    /**
     * True from requestAds until the list arrives or a failure path clears it; while true,
     * requestAds returns early and an arriving native ad is held back rather than shown.
     */
    private boolean loading;
    private Context context;
    private long requestStartTime;
    private boolean visible = true;
    private boolean hasCachedAds;
    public int loadType;

    private DuNativeAd nativeAdLoader;
    private int nativePlacementId;
    private int placement;

    public OfferWallPresenter(int placement, OfferWallView offerWallView, Context context) {
        this(placement, -1, offerWallView, context);
    }

    public OfferWallPresenter(int placement, int nativePlacement, OfferWallView offerWallView, Context context) {
        this.placement = placement;
        this.nativePlacementId = nativePlacement;
        this.context = context;
        this.view = offerWallView;
        // new Handler(this) binds to the constructing thread's Looper, so the presenter must be
        // built on a thread that has one; timeouts and the no-network message are handled there.
        handler = new Handler(this);
        if(nativePlacementId > 0) {
            nativeNeedFill = true;
            List<String> placementIdList = new ArrayList<String>(1);
            placementIdList.add(AdConfig.getInstance(context.getApplicationContext()).getPlacementKey(nativePlacementId));
            nativeAdLoader = new DuNativeAd(context, nativePlacementId, placementIdList, 1, "offerwall");
            nativeAdLoader.setMobulaAdListener(nativeAdListener);
        }
    }

    public void load(){
        visible = true;
        view.showLoading(visible);
        // Page 1 is requested first; the native request and its timeout follow only while the
        // native slot is unfilled, so once a native ad has been shown, later load calls skip it.
        requestAds(1);
        if(nativeNeedFill) {
            nativeError = false;
            nativeAdLoader.load();
            handler.removeMessages(WHAT_TIMEOUT);
            handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, DEFAULT_TIMEOUT_MILLIS);
        }
    }
    
    public void requestAds(int loadType){
        requestStartTime = System.currentTimeMillis();
        if(!DeviceUtils.isNetworkAvailable(context.getApplicationContext())){
            handler.sendEmptyMessageDelayed(WHAT_NO_NETWORK, 1000);
            return;
        }

        if(loading) return;

        if(adsManager == null){
            adsManager = new DownloadAdsManager(placement, context, adsListener);
        }

        // This check never stops page 1; for a later page it shows the empty state once the last
        // response says no further page exists. Before any response, hasMore answers true.
        if (!adsManager.hasMore() && loadType > 1) {
            notifyEmpty();
            return;
        }
        if(hasCachedAds && hasCachedAds()){
            showAds(adsManager.takeValidAds());
            return;
        }

        view.showLoading(visible);
        setLoading();
		this.loadType=loadType;
        // If the manager already has a request in flight, the presenter only marks itself loading
        // and waits for that request's callbacks, without arming a new timeout.
        if(!adsManager.isLoading()){
            downloadError = false;
            adsManager.poll(loadType);
            handler.removeMessages(WHAT_TIMEOUT);
            handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, DEFAULT_TIMEOUT_MILLIS);
        }
    }
    
    public void onHidden(){
        visible = false;
    }

    private DuAdListener nativeAdListener = new DuAdListener() {
        @Override
        public void onError(DuNativeAd duNativeAd, AdError adError) {
            LogHelper.debug("OfferWallPresenter2", "offerwall native ad onError ErrorCode : " + adError.getErrorCode()
                    +", ErrorMessage : " + adError.getErrorMessage());
            nativeError = true;
            // A native failure reaches the view only if the list download has already failed, and
            // then as error code 3; if the download fails afterwards, onAdsError reports code 4
            // instead.
            if(downloadError){
                handler.removeMessages(WHAT_TIMEOUT);
                loading = false;
                reportError(3);
            }
        }

        @Override
        public void onAdLoaded(DuNativeAd duNativeAd) {
            nativeAd = duNativeAd.getRealSource();
            LogHelper.debug("OfferWallPresenter2", "offerwall native ad onAdLoaded isLoading : " + loading
                    + ", isDLError : " + downloadError+", getAdSource : "+nativeAd.getAdSource());

            // Three cases: not loading, the ad is shown at once; loading after the list download
            // failed, the ad stands in for the list and load event 5 is reported; loading with the
            // download pending, the ad is only stored and onAdsArrival shows it.
            if(!loading) {
                showNativeAd(nativeAd);
            } else if(downloadError) {
                handler.removeMessages(WHAT_TIMEOUT);
                loading = false;
                showNativeAd(nativeAd);
                long reportLoadTime = System.currentTimeMillis() - requestStartTime;
                view.reportLoadEvent(5, reportLoadTime);
            }
        }

        @Override
        public void onClick(DuNativeAd duNativeAd) {
            LogHelper.debug("OfferWallPresenter2", "offerwall native ad onClick.");
        }
    };

    private AdsListener adsListener = new AdsListener() {
        @Override
        public void onAdsError() {
            LogHelper.debug("OfferWallPresenter2", "offerwall adlist onAdsError isNativeError : " + nativeError
                    + ", isNativeNeedFill : " + nativeNeedFill);
            downloadError = true;
            // Error code 4 is reported when no native ad can stand in: there is no native slot, or
            // the native request already failed.
            if(nativeError || !nativeNeedFill) {
                handler.removeMessages(WHAT_TIMEOUT);
                loading = false;
                reportError(4);
            }
            // A native ad that arrived earlier, with the slot still unfilled, is shown in place of
            // the list and load event 6 carries the elapsed time.
            if(nativeNeedFill && nativeAd != null) {
                handler.removeMessages(WHAT_TIMEOUT);
                loading = false;
                showNativeAd(nativeAd);
                long reportLoadTime = System.currentTimeMillis() - requestStartTime;
                view.reportLoadEvent(6, reportLoadTime);
            }
        }

        @Override
        public void onAdsArrival() {
            LogHelper.debug("OfferWallPresenter2", "offerwall adlist onAdsArrival mDLAdsManager.getValidCount() : " + adsManager.countValid());
            handler.removeMessages(WHAT_TIMEOUT);
            loading = false;
            // Only ads whose app is still not installed count; with none left the list is not
            // shown, yet the timeout is still cancelled and onLoadFinished still fires.
            if (adsManager.countValid() > 0) {
                hasCachedAds = true;
                List<NativeAd> validAds = adsManager.takeValidAds();
                showAds(validAds);
            }

            // Shows a native ad that was held back while loading; showNativeAd ignores a null ad,
            // so nothing happens if none arrived.
            showNativeAd(nativeAd);
            reportLoadTime();
        }
    };

    private void setLoading(){
        loading = true;
    }

    private boolean hasCachedAds(){
        return adsManager.countValid() > 0;
    }

    private void notifyEmpty() {
        view.showEmpty();
    }
    
    private void reportLoadTime(){
        long reportLoadTime = System.currentTimeMillis() - requestStartTime;
        view.onLoadFinished(visible, reportLoadTime);
    }

    private void reportError(int errorCode){
        long reportLoadTime = System.currentTimeMillis() - requestStartTime;
        view.onLoadError(visible, errorCode, reportLoadTime);
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Only an ad whose source string is "fb" is ever shown, and only once per presenter:
        // clearing nativeNeedFill blocks later native shows and stops load from requesting
        // another.
        if(isFacebookAd(nativeAd) && nativeNeedFill) {
            nativeNeedFill = false;
            handler.removeMessages(WHAT_TIMEOUT);
            List<NativeAd> nativeAds = new ArrayList<NativeAd>();
            nativeAds.add(nativeAd);
            view.showNativeAds(nativeAds);
        }
    }

    private boolean isFacebookAd(NativeAd nativeAd) {
        return nativeAd != null && TextUtils.equals("fb", nativeAd.getAdSource());
    }

    private void showAds(List<NativeAd> validAds){
        hasCachedAds = false;
        view.showAds(validAds);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == WHAT_TIMEOUT){
            reportError(2);
            LogHelper.debug("OfferWallPresenter2", "Poll data timeout.");
        } else if(msg.what == WHAT_NO_NETWORK){
            reportError(1);
        }

        return false;
    }

    public void destroy(){
        if(adsManager != null){
            adsManager.destroy();
        }
        if(nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        // adsManager.destroy nulls its listener, so list callbacks already posted to the main
        // thread no longer reach this presenter.
        handler.removeMessages(WHAT_TIMEOUT);
    }
}
