package com.zalvilor.android.adsdk.ads.net.volley;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.zalvilor.android.adsdk.ads.net.RequestQueue;

import java.io.File;

public class Volley {

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context
     *         A {@link android.content.Context} to use for creating the cache dir.
     * @param stack
     *         An {@link HttpStack} to use for the network, or null for default.
     * @param maxDiskCacheBytes
     *         the maximum size of the disk cache. Use -1 for default size.
     *
     * @return A started {@link RequestQueue} instance.
     **/
    public static RequestQueue newRequestQueue(Context context, HttpStack stack, int maxDiskCacheBytes) {

        // Cache files are kept in a "volley" subdirectory of the app's cache directory.
        File cacheDir = new File(context.getCacheDir(), "volley");

        if (stack == null) {
            // On API level 9 and above, the default stack is UrlConnectionStack.
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new UrlConnectionStack();
            } else {
                // Older API levels use the Apache HTTP client.
                stack = new HttpClientStack(
                        AndroidHttpClient.newInstance("volley/0"));
            }
        }

        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue;
        // Any value of -1 or below selects the cache's default size. 0 and above is passed as the
        // byte limit.
        if (maxDiskCacheBytes <= -1) {
            // No maximum size specified
            queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        } else {
            // Disk cache size specified
            queue = new RequestQueue(new DiskBasedCache(cacheDir, maxDiskCacheBytes),
                    network);
        }

        // The queue is started before it is returned, so requests the caller adds are dispatched
        // without another start call.
        queue.start();

        return queue;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context
     *         A {@link android.content.Context} to use for creating the cache dir.
     * @param stack
     *         An {@link HttpStack} to use for the network, or null for default.
     *
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        // -1 selects the default disk cache size.
        return newRequestQueue(context, stack, -1);
    }


    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context
     *         A {@link android.content.Context} to use for creating the cache dir.
     *
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        // A null stack selects the default stack for the running API level.
        return newRequestQueue(context, null);
    }

}
