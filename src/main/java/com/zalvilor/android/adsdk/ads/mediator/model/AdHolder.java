/*
 * Wraps a loaded ad of any type with its network id, unit and placement, session, type code, load
 * time, validity timeout and content digest. Each setter returns this, so a holder is built in one
 * chain, e.g. new AdHolder<>().setAd(ad).setSdkId(1).setUnitId(unit). Strings that are not set
 * stay null and numbers stay 0.
 */
package com.zalvilor.android.adsdk.ads.mediator.model;

/**
 * A loaded ad with what the pool needs to know of it: where it came from, when it loaded, how
 * long it stays valid, its content fingerprint and the request session.
 */
public class AdHolder<T> {
    private T ad;
    /**
     * The same kind of fingerprint that AdRemoveEvent and RepeatAdEvent report next to sdkId,
     * unitId and placementId.
     */
    private String digest;
    private long loadTime;
    /**
     * Length of validity, read together with loadTime; neither is checked here, so callers choose
     * the time unit.
     */
    private long timeout;
    private String placementId;
    private String unitId;
    private String sessionId;
    private int sdkId;
    private int typeCode;

    public T getAd() {
        return ad;
    }

    public AdHolder<T> setAd(T ad) {
        this.ad = ad;
        return this;
    }

    public String getDigest() {
        return digest;
    }

    public AdHolder<T> setDigest(String digest) {
        this.digest = digest;
        return this;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public AdHolder<T> setLoadTime(long loadTime) {
        this.loadTime = loadTime;
        return this;
    }

    public long getTimeout() {
        return timeout;
    }

    public AdHolder<T> setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdHolder<T> setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public String getUnitId() {
        return unitId;
    }

    public AdHolder<T> setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdHolder<T> setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public int getSdkId() {
        return sdkId;
    }

    public AdHolder<T> setSdkId(int sdkId) {
        this.sdkId = sdkId;
        return this;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public AdHolder<T> setTypeCode(int typeCode) {
        this.typeCode = typeCode;
        return this;
    }
}
