package com.zalvilor.android.adsdk.ads.net;

import com.zalvilor.android.adsdk.ads.net.volley.DiskBasedCache;

/**
 * A parsed result or an error, as delivered to a request's listeners.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(NetError error);
    }

    public final T result;
    /**
     * What may be kept in the cache for this answer, or null.
     */
    public final DiskBasedCache.Entry cacheEntry;
    /**
     * error() sets this; success() always leaves it null.
     */
    public final NetError error;

    private Response(T result, DiskBasedCache.Entry cacheEntry, NetError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, DiskBasedCache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(NetError error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        // Success is the absence of an error, so a success may carry a null result.
        return error == null;
    }
}
