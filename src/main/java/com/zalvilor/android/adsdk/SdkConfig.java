package com.zalvilor.android.adsdk;

/**
 * SDK-wide switches. debugMode turns on the SDK's debug and info logs (see HkMobileAds.openLog);
 * DEBUG adds the extra traces that are only wanted while developing the SDK itself.
 */
public class SdkConfig {
    /**
     * debugMode can be changed at runtime, unlike DEBUG, which is a compile-time constant.
     */
    public static boolean debugMode = false;
    public static final boolean DEBUG = false;
}
