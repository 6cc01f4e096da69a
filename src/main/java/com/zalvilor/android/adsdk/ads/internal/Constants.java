package com.zalvilor.android.adsdk.ads.internal;

/**
 * Process-wide state of the config loader.
 */
public class Constants {
    /**
     * Whether the periodic config refresh is scheduled.
     */
    public static boolean refreshScheduled = false;
    /**
     * The host app's version code handed to InitConfigLoader.initWithDefault; stored with every
     * saved config so that a new app version saves its default config again.
     */
    public static int appVersionCode = -1;
}
