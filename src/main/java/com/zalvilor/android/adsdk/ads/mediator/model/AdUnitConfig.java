package com.zalvilor.android.adsdk.ads.mediator.model;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;

import org.json.JSONObject;

/**
 * One network of one ad space, read from the space's config and one entry of its "levSdk" list:
 * {"id": network, "weight", "appKey", "spaceKey": the network's placement id, "fuseType": 1 through
 * the network's adapter or 2 from the SDK's ad server, "cacheTime": seconds a loaded ad stays
 * valid}.
 */
public class AdUnitConfig {
    private final String unitId;
    private final int sdkId;
    private final int weight;
    private final String appKey;
    private final String placementId;
    private final int clientType;
    private final long timeout;
    private final String adName;

    public AdUnitConfig(String unitId, JSONObject space, JSONObject levSdk) {
        this.unitId = unitId;
        sdkId = levSdk.optInt("id");
        weight = levSdk.optInt("weight");
        appKey = levSdk.optString("appKey");
        placementId = levSdk.optString("spaceKey");
        // fuseType defaults to 1, the network's adapter, when the entry leaves it out.
        clientType = levSdk.optInt("fuseType", 1);
        // cacheTime is given in seconds. For example, 1800 gives 1,800,000 ms. A missing value
        // gives 0, which getTimeout reads as without end.
        timeout = levSdk.optLong("cacheTime") * 1000L;
        // Built from the space's type, so type 3 gives "type3". A space without a type gives
        // "type0".
        adName = "type" + space.optInt("type");
    }

    public String getUnitId() {
        return unitId;
    }

    public int getSdkId() {
        return sdkId;
    }

    public int getWeight() {
        return weight;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * How long a loaded ad stays valid, in ms; 0 means without end.
     */
    public long getTimeout() {
        return timeout;
    }

    public String getPlatformName() {
        HawkAdPlatform.NativePlatForms platform = HawkAdPlatform.getNativePlatForm(sdkId);
        // A network id with no known platform is named by its number, so 7 gives "SDK7".
        return platform == null ? "SDK" + sdkId : platform.name();
    }

    public String getAdName() {
        return adName;
    }
}
