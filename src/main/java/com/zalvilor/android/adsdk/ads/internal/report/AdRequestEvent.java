/*
 * Records each ad request to a network as an adRequest report with network id, unit, placement,
 * session and type code.
 */
package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A network was asked for an ad.
 */
public class AdRequestEvent extends Report {
    public AdRequestEvent(int sdkId, String unitId, String placementId, String sessionId, int typeCode, boolean sendNow) {
        super("adRequest", sendNow, "sdkId", sdkId, "unitId", unitId, "placementId", placementId,
                "sessionId", sessionId, "typeCode", typeCode);
    }
}
