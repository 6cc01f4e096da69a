package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.NetworkResponse;
import com.zalvilor.android.adsdk.ads.net.NoConnectionError;
import com.zalvilor.android.adsdk.ads.net.Request;
import com.zalvilor.android.adsdk.ads.net.ServerError;
import com.zalvilor.android.adsdk.ads.net.TimeoutError;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Runs a request on its stack and turns what goes wrong into NetErrors: no answer in time is a
 * TimeoutError, any other I/O failure a NoConnectionError, a status outside 2xx a ServerError.
 */
public class BasicNetwork {
    private final HttpStack stack;

    public BasicNetwork(HttpStack stack) {
        this.stack = stack;
    }

    public NetworkResponse performRequest(Request<?> request) throws NetError {
        NetworkResponse response;
        try {
            response = stack.performRequest(request);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
        // Any status outside 200 to 299, such as 304 or 404, becomes a ServerError carrying the
        // answer.
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new ServerError(response);
        }
        return response;
    }
}
