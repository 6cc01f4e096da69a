/*
 * Runs a fallback chain of native ad loaders for one ad space. loadAd reads the saved config into
 * a sorted list, and loadNext builds a loader for each entry in turn. Events from the current
 * loader either end the chain, with a load or when the list runs out, or move it on to the next
 * entry. done marks that the listener has had its single load or fail result for this request,
 * while clicks are still passed on after that. The loaded ad then backs getAd and the view
 * registration methods.
 */
package com.zalvilor.android.adsdk.ads;

import android.content.Context;
import android.view.View;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.event.core.AdEvent;
import com.zalvilor.android.adsdk.ads.mediator.event.core.AdEventCallback;
import com.zalvilor.android.adsdk.ads.mediator.model.AdHolder;
import com.zalvilor.android.adsdk.ads.mediator.model.AdUnitConfig;
import com.zalvilor.android.adsdk.ads.mediator.nativead.AdSettings;
import com.zalvilor.android.adsdk.ads.mediator.nativead.NativeAdLoader2;
import com.zalvilor.android.adsdk.ads.mediator.nativead.request.NativeAdRequestTask;
import com.zalvilor.android.adsdk.ads.mediator.util.JsonUtils;
import com.zalvilor.android.adsdk.ads.nativ.NativeAdBase;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A native ad of one ad space. loadAd asks the space's networks from the saved config one after
 * another, the highest "weight" first (equal weights in the config's order), until one has an ad;
 * the listener then gets that network's ad object, or the last network's error code once none
 * had one.
 */
public class HKNativeAd implements AdEventCallback {
    /**
     * The config switches ads off ("adSwitch" 0).
     */
    public static final int ERROR_AD_SWITCH_OFF = 10007;
    /**
     * The saved config names no network for this space.
     */
    public static final int ERROR_NO_CONFIG = 10008;
    /**
     * Event code counted as a load. Any other code except a click is treated as a failure of the
     * current network.
     */
    private static final int EVENT_LOADED = 111111111;

    private final Context context;
    private final String id;
    private HkNativeAdListener listener;
    private List<AdUnitConfig> configs = Collections.emptyList();
    /**
     * Index of the next config to try. current is the config whose loader is running.
     */
    private int next;
    private AdUnitConfig current;
    private boolean done;
    private NativeAdLoader2 loader;
    private NativeAdBase ad;

    public static HKNativeAd newInstance(Context context, String id) {
        return new HKNativeAd(context, id);
    }

    public HKNativeAd(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public void setNativeAdListener(HkNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * @param request targeting and options for this and later requests, null to keep the current
     */
    public void loadAd(HawkAdRequest request) {
        AdSettings settings = AdSettings.getInstance(context);
        if (request != null) {
            settings.hawkAdRequest = request;
        }
        // The saved server config is copied into the settings before any loader starts. When
        // nothing has been saved, it is an empty string.
        settings.serverConfig = SharedPrefs.getString(context, "adApi", "");
        // Clearing ad and done lets a repeated loadAd start a fresh chain and report again.
        ad = null;
        done = false;
        // The switch defaults to on (1) when it has never been saved. Only an explicit 0 fails at
        // once.
        if (SharedPrefs.getInt(context, "adSwitch", 1) == 0) {
            failed(ERROR_AD_SWITCH_OFF);
            return;
        }
        configs = readConfigs();
        next = 0;
        // ERROR_NO_CONFIG is the code reported when the list is empty, because no network error
        // exists yet.
        loadNext(ERROR_NO_CONFIG);
    }

    private List<AdUnitConfig> readConfigs() {
        List<AdUnitConfig> list = new ArrayList<>();
        // The saved string should be an object keyed by space id, whose entry holds a levSdk
        // array. A missing level gives an empty list, and elements that are not objects are
        // skipped.
        JSONObject spaces = JsonUtils.toJsonObject(SharedPrefs.getString(context, "space", ""));
        JSONObject space = spaces == null ? null : spaces.optJSONObject(id);
        JSONArray levSdk = space == null ? null : space.optJSONArray("levSdk");
        for (int i = 0; levSdk != null && i < levSdk.length(); i++) {
            JSONObject entry = levSdk.optJSONObject(i);
            if (entry != null) {
                list.add(new AdUnitConfig(id, space, entry));
            }
        }
        Collections.sort(list, new Comparator<AdUnitConfig>() {
            @Override
            public int compare(AdUnitConfig a, AdUnitConfig b) {
                // Comparing b before a sorts in descending order. Example: weights 5, 9, 5 are
                // tried in the order 9, then the first 5, then the second.
                return Integer.compare(b.getWeight(), a.getWeight());
            }
        });
        return list;
    }

    private void loadNext(int lastErrorCode) {
        // Running past the end reports the code of the last failure, or ERROR_NO_CONFIG when
        // nothing was tried.
        if (next >= configs.size()) {
            failed(lastErrorCode);
            return;
        }
        // next advances before the loader runs, so a failure event that arrives during init moves
        // on to the following entry.
        current = configs.get(next++);
        AdLog.debug("native ad " + id + " asks " + current.getPlatformName());
        loader = new NativeAdLoader2(current);
        // The loader reports back through onEvent, with current as the event data.
        loader.init(context, current, this);
        // A loader that already holds pooled ads counts as loaded at once, without waiting for an
        // event.
        if (loader.getPoolSize() > 0) {
            loaded();
        }
    }

    @Override
    public void onEvent(AdEvent event) {
        // Events are matched to current by identity, so events from a network already left behind
        // are ignored.
        if (event.getData() != current) {
            return;
        }
        if (event.getCode() == NativeAdRequestTask.EVENT_CLICK) {
            if (listener != null) {
                listener.onAdClick();
            }
        } else if (done) {
            return;
        } else if (event.getCode() == EVENT_LOADED) {
            loaded();
        } else {
            // The failing event's code becomes the error reported if this was the last network.
            loadNext(event.getCode());
        }
    }

    private void loaded() {
        done = true;
        // The object handed to the listener is the network ad wrapped by the first pooled holder,
        // the same object getAd returns.
        AdHolder<NativeAdBase> holder = loader.getFirstAd();
        ad = holder.getAd();
        if (listener != null) {
            listener.onNativeAdLoaded(ad.getAd());
        }
    }

    private void failed(int errorCode) {
        done = true;
        if (listener != null) {
            listener.onNativeAdFailed(errorCode);
        }
    }

    /**
     * The loaded network ad object (an AdMob, Facebook, DU... ad or a HawkNativeAd), null before
     * an ad has loaded.
     */
    public Object getAd() {
        return ad == null ? null : ad.getAd();
    }

    public boolean registerViewForInteraction(View view) {
        // Returns false before any ad has loaded.
        return ad != null && ad.registerViewForInteraction(view);
    }

    public void unregisterView() {
        if (ad != null) {
            ad.unregisterView();
        }
    }
}
