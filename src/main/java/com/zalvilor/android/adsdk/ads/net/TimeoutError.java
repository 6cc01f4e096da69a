package com.zalvilor.android.adsdk.ads.net;

/**
 * The server did not answer in time.
 */
public class TimeoutError extends NetError {
    /**
     * There is no server answer, so networkResponse is null.
     */
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
