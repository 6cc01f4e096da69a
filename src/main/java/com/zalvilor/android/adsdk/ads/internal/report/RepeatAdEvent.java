package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A network delivered an ad whose content was already seen.
 */
public class RepeatAdEvent extends Report {
    public RepeatAdEvent(int sdkId, String unitId, String placementId, String digest, boolean sendNow) {
        // The digest is the fingerprint that matched an earlier ad's.
        super("repeatAd", sendNow, "sdkId", sdkId, "unitId", unitId, "placementId", placementId, "digest", digest);
    }
}
