// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public enum Type {
        SCREEN
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;

    public InterstitialAd(Context context, int placementId, Type type) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFail(AdError.NO_FILL_ERROR.getErrorCode());
                }
            }
        });
    }

    /**
     * Shows the loaded ad; there never is one.
     */
    public void show() {
    }

    public void close() {
    }

    public void destory() {
        listener = null;
    }
}
