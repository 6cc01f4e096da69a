package com.zalvilor.android.adsdk.ads.mediator.nativead;

/**
 * A loader for the ads of one network of one ad space.
 */
public abstract class AdLoader2<C> {
    protected final C config;

    public AdLoader2(C config) {
        this.config = config;
    }

    /**
     * The class that loads ads for this config's network.
     */
    public abstract Class getAdapterClass(C config);

    public abstract void logAd(C config, String message);
}
