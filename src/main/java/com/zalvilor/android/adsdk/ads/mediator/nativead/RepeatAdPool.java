package com.zalvilor.android.adsdk.ads.mediator.nativead;

import com.zalvilor.android.adsdk.ads.mediator.model.AdHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads set aside because their content was just shown, one per placement; a later request of the
 * placement takes it back instead of asking the network.
 */
public class RepeatAdPool {
    private static final RepeatAdPool INSTANCE = new RepeatAdPool();
    private final Map<String, AdHolder> pool = new HashMap<>();

    public static RepeatAdPool getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String placementId, AdHolder ad) {
        // A second ad for the same placement replaces the first.
        pool.put(placementId, ad);
    }

    /**
     * Takes the placement's ad out of the pool; null when there is none or it has expired.
     */
    public synchronized AdHolder get(String placementId) {
        // The ad is removed before the expiry check. An expired ad is therefore dropped, and each
        // ad is handed out at most once.
        AdHolder ad = pool.remove(placementId);
        // A timeout of 0 never expires.
        if (ad != null && ad.getTimeout() > 0 && System.currentTimeMillis() - ad.getLoadTime() >= ad.getTimeout()) {
            return null;
        }
        return ad;
    }
}
