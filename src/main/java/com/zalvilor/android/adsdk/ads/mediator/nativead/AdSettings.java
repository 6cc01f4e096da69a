package com.zalvilor.android.adsdk.ads.mediator.nativead;

import android.content.Context;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;

/**
 * What the loaders share: the app's context and ad app id, this run's session id, the config's
 * ad server URLs (adApi, as JSON text) and the request options.
 */
public class AdSettings {
    private static AdSettings instance;

    private Context context;
    public String appId;
    public String clientSessionId;
    public String serverConfig;
    public HawkAdRequest hawkAdRequest = new HawkAdRequest();

    /**
     * A null context keeps the one given before.
     */
    public static synchronized AdSettings getInstance(Context context) {
        // Made on first use. Every later call returns the same instance.
        if (instance == null) {
            instance = new AdSettings();
        }
        if (context != null) {
            // The application context is kept so the singleton does not hold an activity. A
            // context without one is kept as given.
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public HawkAdRequest getRequest() {
        return hawkAdRequest;
    }
}
