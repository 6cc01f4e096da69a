package com.zalvilor.android.adsdk.ads.internal.report;

/**
 * A network answered a request with an error code.
 */
public class AdLoadFailEvent extends Report {
    /**
     * Carries the same ids as AdRequestEvent, so a failure can be matched to its request.
     */
    public AdLoadFailEvent(int sdkId, int errorCode, String unitId, String placementId, String sessionId, int typeCode, boolean sendNow) {
        super("adLoadFail", sendNow, "sdkId", sdkId, "errorCode", errorCode, "unitId", unitId,
                "placementId", placementId, "sessionId", sessionId, "typeCode", typeCode);
    }
}
