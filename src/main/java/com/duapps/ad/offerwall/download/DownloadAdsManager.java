/*
 * Fetches one page of offer-wall ads at a time, keeps the usable ones in a locked in-memory list,
 * and reports the outcome to an AdsListener on the main thread. poll starts a request through
 * AdRequestManager; requestCallback drops ads whose app is already installed, runs AdDataFilter,
 * refills cachedAds and posts onAdsArrival or onAdsError. Callers then read the list through
 * countValid and takeValidAds, while a local broadcast receiver, registered in the constructor and
 * removed in destroy, prunes entries whose pre-parse result is not 1.
 */
package com.duapps.ad.offerwall.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.base.AdDataFilter;
import com.duapps.ad.base.AdRequestManager;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.base.PreParseManager;
import com.duapps.ad.base.RequestCallback;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdDataNativeAd;
import com.duapps.ad.entity.AdModel;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.internal.utils.DeviceUtils;
import com.duapps.ad.stats.AdStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadAdsManager {

    /**
     * Shared by the request callback, the callers and the broadcast receiver; onSuccess,
     * countValid, takeValidAds and the receiver synchronize on the list itself.
     */
    private List<NativeAd> cachedAds = new ArrayList<>();
    private Context context;
    private AdsListener listener;
    private int placement;
    private Handler mainHandler;
    /**
     * Response of the latest request that returned code 200 with a model; hasMore reads its paging
     * fields and treats null as more pages available.
     */
    private AdModel lastModel;
    private boolean loaded;
    private boolean loading;

    public DownloadAdsManager(int placement, Context context, AdsListener adsListener) {
        this(placement, context, adsListener, 20);
    }

    public DownloadAdsManager(int placement, Context context, AdsListener adsListener, int numberPerPage) {
        this.placement = placement;
        this.context = context;
        this.listener = adsListener;
        // Every listener call is posted to the main looper, so the listener runs on the main
        // thread whichever thread delivers the request callback.
        this.mainHandler = new Handler(Looper.getMainLooper());
        registerReceiver2();
    }

    public void poll(int startPage) {
        loaded = false;
        // The previous page is dropped before the request goes out, so countValid reads 0 until
        // the new page lands.
        cachedAds.clear();
        AdRequestManager.getInstance(context.getApplicationContext()).requestOfferwallAds(placement, startPage, requestCallback, 20);
    }

    RequestCallback<AdModel> requestCallback = new RequestCallback<AdModel>() {

        @Override
        public void onStart() {
            loading = true;
        }

        @Override
        public void onSuccess(int code, AdModel model) {
            loaded = true;
            loading = false;
            if (code == 200 && model != null) {
                lastModel = model;
                List<AdData> filterValidData = filterValid(model.adList);
                final List<AdData> offerwallAds = AdDataFilter.filter(context, filterValidData);
                synchronized (cachedAds) {
                    // An empty result after both filters is reported as a no-fill and reaches the
                    // listener as onAdsError, the same as a failed request; the cache stays empty
                    // as poll left it.
                    if (offerwallAds.size() <= 0) {
                        AdStats.reportNoFill(context, placement);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onAdsError();
                                }
                            }
                        });
                        return;
                    }
                    cachedAds.clear();

                    for (AdData data : offerwallAds) {
                        cachedAds.add(new AdDataNativeAd(context, data, null, "offerwall"));
                    }
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check matters because destroy clears the listener while a
                        // posted runnable may still be queued.
                        if (listener != null) {
                            LogHelper.debug("DownloadAdsManager2", "Download ads poll data... , size:" + countValid());
                            listener.onAdsArrival();
                        }
                    }
                });
            }
        }

        @Override
        public void onFail(int i, String s) {
            // A failed request leaves lastModel from the previous page, so hasMore keeps answering
            // from that page.
            loading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdsError();
                    }
                }
            });
        }
    };

    private List<AdData> filterValid(List<AdData> allData){
        List<AdData> validData = new ArrayList<>();
        for(AdData data : allData){
            String packageName = data.packageName;
            // Keeps only ads for packages not yet installed; countValid repeats the test later,
            // since an app may be installed while the list is on screen.
            if(!DeviceUtils.isAppInstalled(context, packageName)){
                validData.add(data);
            }
        }

        return validData;
    }

    public int countValid() {
        synchronized (cachedAds) {
            int count = 0;
            for (NativeAd adInterface : cachedAds) {
                String packageName = ((AdDataNativeAd) adInterface).getAdData().packageName;
                if (!DeviceUtils.isAppInstalled(context, packageName)) count++;
            }
            return count;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 获取缓存的广告列表，类型为 2 的广告交给预解析
     *
     * @return 有广告数据的广告
     */
    public List<NativeAd> takeValidAds() {
        List<NativeAd> validData = new ArrayList<>();
        synchronized (cachedAds) {

            List<AdData> adDataImpl = new ArrayList<>();
            for (NativeAd adInterface : cachedAds) {
                // The returned list is new but holds the same ad objects, and the cache is not
                // emptied, so repeated calls return the same ads; unlike countValid, installed
                // apps are not filtered out here.
                AdData adData = (AdData) adInterface.getRealData();
                if (adData != null && adData.type == 2) {
                    adDataImpl.add(adData);
                }

                if (adData != null) {
                    validData.add(adInterface);
                }
            }

            // All type-2 ads are passed to PreParseManager in one batch, and only when there is at
            // least one.
            if (adDataImpl.size() > 0) {
                PreParseManager.getInstance(context).preParse(adDataImpl);
            }

            return validData;
        }
    }

    // true while the next page still lies within the total page count
    public boolean hasMore() {
        if (lastModel != null) {
            int totalAdSize = lastModel.totalCount <= 0 ? 1 : lastModel.totalCount;
            int totalPage = (lastModel.pageSize == 0 ? 1 : lastModel.pageSize);
            // Example: totalCount 45 and pageSize 20 give 45 / 20 + 1 = 3 pages, so pageIndex 2
            // returns true and pageIndex 3 false. A totalCount or pageSize of 0 is read as 1, so a
            // response with both zero yields one page.
            int pageSize =
                    totalAdSize / (lastModel.pageSize == 0 ? 1 : lastModel.pageSize) + (totalAdSize % totalPage == 0 ? 0 : 1);
            return (lastModel.pageIndex + 1) <= pageSize;
        }

        return true;
    }

    private void registerReceiver2() {
        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(preparseReceiver, new IntentFilter("action_notify_preparse_cache_result"));
        } catch (Exception e){
        }
    }

    private void unregisterReceiver2() {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(preparseReceiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver preparseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_notify_preparse_cache_result".equals(intent.getAction())) {
                long adId = intent.getLongExtra("ad_id", -1);
                int parseResultType = intent.getIntExtra("parse_result_type", 0);
                synchronized (cachedAds) {
                    if (cachedAds != null && cachedAds.size() > 0) {
                        Iterator<NativeAd> iterator = cachedAds.iterator();
                        while (iterator.hasNext()) {
                            NativeAd nativeAd = iterator.next();
                            AdData adData = (AdData)nativeAd.getRealData();
                            // A matching ad is removed unless parse_result_type is 1; an intent
                            // without that extra reads as 0 and also removes the ad.
                            if (adData.id == adId && parseResultType != 1) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
    };

    public void destroy() {
        listener = null;
        cachedAds.clear();
        unregisterReceiver2();
    }
}
