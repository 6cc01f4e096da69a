package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A server ad promotes an app that is already installed.
 */
public class PackageInstalledReport extends Report {
    public PackageInstalledReport(String adId) {
        // Always batched; a null adId is sent as JSON null.
        super("packageInstalled", false, "adId", adId);
    }
}
