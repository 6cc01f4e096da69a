package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * The code of a native ad list answer.
 */
public class ConfigResultReport extends Report {
    public ConfigResultReport(int code) {
        // Always batched, because sendNow is fixed to false.
        super("configResult", false, "code", code);
    }
}
