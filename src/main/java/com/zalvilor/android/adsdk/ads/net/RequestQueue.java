/*
 * Runs each added request on one of two worker threads. A request marked for caching is answered
 * from a fresh cache entry when there is one; otherwise it goes to BasicNetwork, and a fresh
 * result is stored. Every outcome, a parse result or an error, is posted to the main thread. There
 * cancellation is checked again, and finish always runs last. start must run before add, since add
 * uses the pool that start creates.
 */
package com.zalvilor.android.adsdk.ads.net;

import android.os.Handler;
import android.os.Looper;

import com.zalvilor.android.adsdk.ads.net.volley.BasicNetwork;
import com.zalvilor.android.adsdk.ads.net.volley.DiskBasedCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on worker threads and delivers their results on the main thread. A request that
 * should be cached is answered from the cache while its entry is fresh.
 */
public class RequestQueue {
    private final DiskBasedCache cache;
    private final BasicNetwork network;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private ExecutorService workers;

    public RequestQueue(DiskBasedCache cache, BasicNetwork network) {
        this.cache = cache;
        this.network = network;
    }

    public void start() {
        if (workers == null) {
            // At most two requests run at once; the others wait in the executor's queue, and later
            // start calls keep this pool.
            workers = Executors.newFixedThreadPool(2);
        }
    }

    public <T> Request<T> add(final Request<T> request) {
        // Returns at once; the work and every listener call happen later.
        workers.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(request);
            }
        });
        return request;
    }

    private <T> void dispatch(final Request<T> request) {
        Response<T> response;
        // A request canceled before a worker picks it up is not sent or parsed, but finish still
        // runs.
        if (request.isCanceled()) {
            response = null;
        } else {
            try {
                // The cache is read only for requests marked shouldCache, keyed by method, URL and
                // encoded params.
                DiskBasedCache.Entry cached = request.shouldCache() ? cache.get(request.getCacheKey()) : null;
                if (cached != null && !cached.isExpired()) {
                    // A fresh cached entry is handed to the parser as a status-200 answer with the
                    // stored data and headers.
                    response = request.parseNetworkResponse(new NetworkResponse(200, cached.data, cached.headers));
                } else {
                    response = request.parseNetworkResponse(network.performRequest(request));
                    // Only entries the parser produced and that are not yet expired are stored.
                    if (request.shouldCache() && response.cacheEntry != null && !response.cacheEntry.isExpired()) {
                        cache.put(request.getCacheKey(), response.cacheEntry);
                    }
                }
            } catch (NetError error) {
                response = Response.error(error);
            } catch (RuntimeException e) {
                // A runtime failure, such as one from parsing, is wrapped so that it still reaches
                // the error listener.
                response = Response.error(new NetError(e));
            }
        }
        final Response<T> result = response;
        delivery.post(new Runnable() {
            @Override
            public void run() {
                // Cancellation is checked again on the main thread, because the request may have
                // been canceled while the worker ran.
                if (result != null && !request.isCanceled()) {
                    if (result.isSuccess()) {
                        request.deliverResponse(result.result);
                    } else {
                        request.deliverError(result.error);
                    }
                }
                request.finish();
            }
        });
    }
}
