package com.zalvilor.android.adsdk.ads.mediator.event.core;

/**
 * What a loader tells its owner: a code (111111111 an ad is ready, any other a failure or a
 * notice) and the unit config it is about.
 */
public class AdEvent {
    private int code;
    /**
     * An event that was never set reads as code 0 and data null, which does not mean a ready ad.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
