package com.zalvilor.android.adsdk.ads.mediator.util.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread.
     */
    public static void post(Runnable task) {
        // The task is queued even when the caller is already on the main thread.
        MAIN.post(task);
    }
}
