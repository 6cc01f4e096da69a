package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A loaded ad left the pool (it expired).
 */
public class AdRemoveEvent extends Report {
    /**
     * Has no sessionId; the digest ties the removal to the ad's content.
     */
    public AdRemoveEvent(int sdkId, String unitId, String placementId, String digest, boolean sendNow) {
        super("adRemove", sendNow, "sdkId", sdkId, "unitId", unitId, "placementId", placementId, "digest", digest);
    }
}
