package com.zalvilor.android.adsdk.ads.net;

/**
 * A failed request; networkResponse holds the server's answer when there was one.
 */
public class NetError extends Exception {
    public final NetworkResponse networkResponse;

    public NetError(NetworkResponse response) {
        networkResponse = response;
    }

    public NetError(Throwable cause) {
        super(cause);
        // An error built from a cause has no server answer.
        networkResponse = null;
    }
}
