/*
 * Requests native ads by id and passes each loaded ad to the listener registered under the same
 * id. Request, load and click events are tracked along the way. A listener should be registered
 * with setAdLoadedListener before the load callback arrives. On load it is called once and then
 * removed, so a later load for that id reaches no listener.
 */
package com.jalvavo.music.utils;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.advertise.AdTrackerKt;
import com.zalvilor.android.adsdk.ads.HKNativeAd;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static AdManager sInstance;
    /**
     * Keyed by ad id, with at most one listener per id; a second put for the same id replaces the
     * first.
     */
    private Map loadedListeners = new HashMap();

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void setAdLoadedListener(String adid, AdLoadedListener loadedListener) {
        this.loadedListeners.put(adid, loadedListener);
    }

    public void removeAdLoadedListener(String adId) {
        if (loadedListeners.containsKey(adId)) {
            loadedListeners.remove(adId);
        }
    }

    public void requestNativeAd(final String adId) {
        AdTrackerKt.trackAdRequest(adId);
        final HKNativeAd hkNativeAd = new HKNativeAd(MusicApplication.context, adId);
        hkNativeAd.setNativeAdListener(new HkNativeAdListener() {
            @Override
            public void onNativeAdLoaded(Object i) {
                AdTrackerKt.trackAdLoaded(adId);
                // The lookup happens at load time, so if the listener was removed before then, the
                // ad is only tracked and never delivered.
                AdLoadedListener loadedListener = (AdLoadedListener) loadedListeners.get(adId);
                if (loadedListener != null) {
                    loadedListener.adLoaded(adId, hkNativeAd);
                    loadedListeners.remove(adId);
                }
            }

            @Override
            public void onNativeAdFailed(int adErrorCode) {

            }

            @Override
            public void onAdClick() {
                AdTrackerKt.trackAdClick(adId);
            }
        });
        // The listener is attached before loading starts, so every callback has a target.
        hkNativeAd.loadAd(null);
    }


    public interface AdLoadedListener {
        boolean isTimeOut(String adId);

        void adLoaded(String adId, HKNativeAd hkNativeAd);

        void adLoadedFailed(String adId, int errorCode);
    }
}
