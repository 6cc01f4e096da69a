package com.zalvilor.android.adsdk.ads.internal;

import android.content.Context;

import com.zalvilor.android.adsdk.ads.net.RequestQueue;
import com.zalvilor.android.adsdk.ads.net.Response;
import com.zalvilor.android.adsdk.ads.net.volley.StringRequest;
import com.zalvilor.android.adsdk.ads.net.volley.Volley;

import java.util.Map;

/**
 * The SDK's one request queue, for its config, ad and report requests.
 */
public class NetworkManager {
    private static NetworkManager instance;
    private final RequestQueue queue;

    private NetworkManager(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    /**
     * Synchronized so that concurrent first calls still build a single queue.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the singleton from holding on to an Activity
            // that a caller passed in.
            instance = new NetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Queues a request whose body is delivered as text.
     *
     * @param method      Request.GET (0) or Request.POST (1)
     * @param params      sent form-encoded
     * @param shouldCache whether a fresh cached answer may stand in for the server's
     */
    public void addRequest(Context context, int method, String tag, String url,
                           Response.Listener<String> listener, Response.ErrorListener errorListener,
                           Map<String, String> params, boolean shouldCache) {
        StringRequest request = new StringRequest(method, music.commonlibrary.utils.ServerUrl.of(url), listener, errorListener);
        request.setTag(tag);
        request.setParams(params);
        // With caching off, every call goes to the server.
        request.setShouldCache(shouldCache);
        queue.add(request);
    }
}
