package com.zalvilor.android.adsdk.ads.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One HTTP request of the SDK's request queue. Params are sent form-encoded: in the body of a
 * POST, in the query of a GET.
 */
public abstract class Request<T> {
    public static final int GET = 0;
    public static final int POST = 1;

    private final int method;
    private final String url;
    private Response.ErrorListener errorListener;
    private Map<String, String> params;
    private boolean shouldCache;
    private Object tag;
    /**
     * volatile because cancel may come from another thread while a worker or the main thread reads
     * the flag.
     */
    private volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The form-encoded params, "" when there are none.
     */
    public String getEncodedParams() {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // "&" goes only between pairs, so a single param gives "k=v".
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    // Keys and values are URL-encoded as UTF-8, so "a b" becomes "a+b". A null
                    // value is sent empty, as "a=".
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this is not expected to happen.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /**
     * Same URL, method and params give the same key.
     */
    public String getCacheKey() {
        // For example, a GET of u with a=1 gives "0:u?a=1". Pairs follow the params map's
        // iteration order.
        return method + ":" + url + "?" + getEncodedParams();
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    protected void deliverError(NetError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Called once the request has been answered or dropped; it lets go of the listeners.
     */
    protected void finish() {
        // After this, deliverError reaches no one.
        errorListener = null;
    }
}
