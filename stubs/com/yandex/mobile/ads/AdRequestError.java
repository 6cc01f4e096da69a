// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads;

public class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;

    public AdRequestError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
