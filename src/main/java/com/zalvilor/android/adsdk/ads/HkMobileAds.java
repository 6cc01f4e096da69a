package com.zalvilor.android.adsdk.ads;

import android.content.Context;

import com.zalvilor.android.adsdk.SdkConfig;
import com.zalvilor.android.adsdk.ads.internal.InitConfigLoader;
import com.zalvilor.android.adsdk.ads.mediator.nativead.AdSettings;

import java.util.UUID;

/**
 * The SDK's entry: loads the ad config (see InitConfigLoader) for the app's ad app id.
 */
public class HkMobileAds {

    public interface InitListener {
        void onInitSuccess();

        void onInitFail(int errorCode);
    }

    /**
     * Turns on the SDK's debug and info logs.
     */
    public static void openLog() {
        // Only debug and info lines depend on this; warnings and errors are written regardless.
        SdkConfig.debugMode = true;
    }

    /**
     * Loads the config from the config server; a new app version first saves defaultConfig, which
     * then stands in while the server can't be had.
     */
    public static void initWithDefault(Context context, String appId, String[] spaceIds, InitListener listener,
                                       int appVersionCode, String defaultConfig) {
        AdSettings settings = AdSettings.getInstance(context);
        // appId is overwritten on every call, so the last init's id is the one kept.
        settings.appId = appId;
        // The id is made only when none exists, so a second init keeps the first id and its
        // reports stay in one session.
        if (settings.clientSessionId == null) {
            settings.clientSessionId = UUID.randomUUID().toString();
        }
        InitConfigLoader.getInstance(settings.getContext())
                .initWithDefault(appId, spaceIds, listener, appVersionCode, defaultConfig);
    }
}
