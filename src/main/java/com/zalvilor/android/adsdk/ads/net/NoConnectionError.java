package com.zalvilor.android.adsdk.ads.net;

/**
 * The server could not be reached.
 */
public class NoConnectionError extends NetError {
    /**
     * Nothing answered, so networkResponse is null.
     */
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
