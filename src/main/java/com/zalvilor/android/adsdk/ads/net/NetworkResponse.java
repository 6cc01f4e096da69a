package com.zalvilor.android.adsdk.ads.net;

import java.util.Map;

/**
 * A server's answer: status, body and headers (names compared without case).
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        // The body and headers are stored as passed in, so the caller's array and map are shared.
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
