package com.zalvilor.android.adsdk.ads.mediator.util.listener;

/**
 * Told of each config that InitConfigLoader delivers (code 1000) with its spaces text.
 */
public interface DataListener {
    /**
     * Called once for each delivered config, so it may run more than once.
     */
    void onResult(int code, String data);
}
