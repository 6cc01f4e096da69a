/*
 * Holds one entry of the server's native ad list as parsed fields: the ad id, the promoted package
 * name, two type codes, a weight and the NativeMaterial that carries its content and report URLs;
 * each setter overwrites its field.
 */
package com.zalvilor.android.adsdk.ads.entity;

/**
 * One entry of the server's native ad list.
 */
public class AdInfo {
    private String adId;
    private String packageName;
    private int type;
    private int adType;
    private int weight;
    private NativeMaterial material;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setMaterial(NativeMaterial material) {
        this.material = material;
    }
}
