// Stand-in for the Criteo SDK (old com.criteo API, not served): a reachable network that has no ad to fill any request.
package com.criteo.view;

import android.os.Handler;
import android.os.Looper;

import com.criteo.Criteo;

/**
 * Answers a request the way the network does, later on the main thread: asked, then no ad.
 */
class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void answer(final Criteo.OnCriteoAdListener listener, final Criteo.ADType type) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdRequest(type);
                    listener.onAdRequestFailed(type);
                }
            }
        });
    }
}
