// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a request the way the network does, later on the main thread: with no fill.
 */
class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void answer(final Ad ad, final AdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
