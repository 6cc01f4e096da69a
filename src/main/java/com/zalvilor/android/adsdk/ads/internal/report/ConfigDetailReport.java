package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * The outcome of a config load: the spaces summary ("space:id-key-weight,...;space:...") or null,
 * and the result code.
 */
public class ConfigDetailReport extends Report {
    public ConfigDetailReport(String spaces, int code) {
        // Always batched, because sendNow is fixed to false; a null spaces is sent as JSON null.
        super("configDetail", false, "spaces", spaces, "code", code);
    }
}
