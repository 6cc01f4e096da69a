package com.zalvilor.android.adsdk.ads.mediator.nativead.repeat;

import com.zalvilor.android.adsdk.ads.mediator.model.AdHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Spots an ad whose content (digest) already came in while the earlier one is still valid.
 */
public class RepeatCheck {
    private static final RepeatCheck INSTANCE = new RepeatCheck();
    /**
     * Entries are only added or overwritten, never removed, so there is one per digest seen.
     */
    private final Map<String, Long> validUntil = new HashMap<>();

    public static RepeatCheck getInstance() {
        return INSTANCE;
    }

    /**
     * True when the same digest came in before and that ad is still valid; otherwise the ad is
     * remembered. An ad without a digest is never a repeat.
     */
    public synchronized boolean isRepeat(AdHolder ad) {
        if (ad == null || ad.getDigest() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        Long until = validUntil.get(ad.getDigest());
        // Once the earlier ad's time is over, the same digest counts as new again and its time
        // starts over.
        if (until != null && now < until) {
            return true;
        }
        // An ad without a timeout keeps its digest counted as a repeat for as long as this
        // instance lives.
        validUntil.put(ad.getDigest(), ad.getTimeout() > 0 ? now + ad.getTimeout() : Long.MAX_VALUE);
        return false;
    }
}
