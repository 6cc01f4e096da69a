// Stand-in for Google Mobile Ads (play-services-ads, not served): a reachable network that has no ad to fill any request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a request the way the network does, later on the main thread: with no fill.
 */
class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void answer(final AdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
