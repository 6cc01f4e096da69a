/*
 * Records a successful network load as an adLoadSuccess report carrying network id, unit,
 * placement, session, load time and type code; sendNow bypasses batching.
 */
package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A network delivered an ad after loadTime milliseconds.
 */
public class AdLoadSuccessEvent extends Report {
    public AdLoadSuccessEvent(int sdkId, String unitId, String placementId, String sessionId, long loadTime, int typeCode, boolean sendNow) {
        super("adLoadSuccess", sendNow, "sdkId", sdkId, "unitId", unitId, "placementId", placementId,
                "sessionId", sessionId, "loadTime", loadTime, "typeCode", typeCode);
    }
}
