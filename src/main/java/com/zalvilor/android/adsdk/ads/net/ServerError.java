package com.zalvilor.android.adsdk.ads.net;

/**
 * The server answered with a status outside 2xx.
 */
public class ServerError extends NetError {
    public ServerError(NetworkResponse response) {
        // The answer is kept so its status and body can be read from networkResponse.
        super(response);
    }
}
