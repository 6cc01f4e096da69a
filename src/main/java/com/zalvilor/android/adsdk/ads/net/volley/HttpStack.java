package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetworkResponse;
import com.zalvilor.android.adsdk.ads.net.Request;

import java.io.IOException;

/**
 * Sends one request and returns the server's answer, whatever its status.
 */
public interface HttpStack {
    /**
     * Error statuses come back as a response. IOException is for connect, write and read failures.
     */
    NetworkResponse performRequest(Request<?> request) throws IOException;
}
