package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetworkResponse;
import com.zalvilor.android.adsdk.ads.net.Request;
import com.zalvilor.android.adsdk.ads.net.Response;

import java.io.UnsupportedEncodingException;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends Request<String> {
    private Response.Listener<String> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method
     *         the request method
     * @param url
     *         URL to fetch the string at
     * @param listener
     *         Listener to receive the String response
     * @param errorListener
     *         Error listener
     */
    public StringRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }


    @Override
    protected void finish() {
        super.finish();
        // Dropping the listener here releases it after the request finishes. It also makes
        // deliverResponse a no-op for a finished request.
        listener = null;
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }

    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The body is decoded with the charset named in the response headers. If that charset
            // is unsupported, the platform default charset is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
