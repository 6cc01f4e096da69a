package com.zalvilor.android.adsdk.ads.mediator.nativead.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.model.AdUnitConfig;
import com.zalvilor.android.adsdk.ads.mediator.nativead.NativeAdLoader2;
import com.zalvilor.android.adsdk.ads.nativ.NativeAdBase;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

/**
 * One request of a loader, run on the main thread: it makes the native ad for the unit, starts
 * its load and hands the answer to the loader. Without an answer within the config's
 * "timeoutTime" (10 s unless the config says otherwise) the loader's owner is told
 * EVENT_TIMEOUT, and a later answer counts as timed out.
 */
public class NativeAdRequestTask implements Runnable, HkNativeAdListener {
    public static final int EVENT_TIMEOUT = 111113;
    public static final int EVENT_CLICK = 111116;
    private static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final NativeAdLoader2 loader;
    private final AdUnitConfig config;
    private NativeAdBase nativeAd;
    private boolean answered;
    private boolean timedOut;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // This does nothing when an answer came first.
            if (!answered) {
                timedOut = true;
                loader.sendEvent(EVENT_TIMEOUT, config);
            }
        }
    };

    public NativeAdRequestTask(Context context, NativeAdLoader2 loader, AdUnitConfig config) {
        this.context = context;
        this.loader = loader;
        this.config = config;
        // The request starts from the constructor. It is posted, so it runs on the main thread
        // only after the caller returns.
        handler.post(this);
    }

    @Override
    public void run() {
        nativeAd = loader.createNativeAd(config);
        // The timer is armed before loadAd so an answer given synchronously inside loadAd still
        // cancels it. timeoutTime is in ms, with 10000 as the default.
        handler.postDelayed(timeout, SharedPrefs.getInt(context, "timeoutTime", DEFAULT_TIMEOUT_MS));
        loader.loadAd(context, nativeAd, config, this);
    }

    @Override
    public void onNativeAdLoaded(Object ad) {
        answered = true;
        handler.removeCallbacks(timeout);
        // timedOut tells the loader the answer came after EVENT_TIMEOUT was already sent.
        loader.onAdLoaded(nativeAd, timedOut);
    }

    @Override
    public void onNativeAdFailed(int errorCode) {
        answered = true;
        handler.removeCallbacks(timeout);
        loader.onAdFailed(errorCode, timedOut);
    }

    @Override
    public void onAdClick() {
        // Clicks go to the loader as events, apart from the load callbacks, and may come any
        // number of times.
        loader.sendEvent(EVENT_CLICK, config);
    }
}
