// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails with NO_FILL, where the real SDK requests an ad.
     */
    public void loadAd(AdRequest request) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialFailedToLoad(new AdRequestError(AdRequestError.NO_FILL));
                }
            }
        });
    }

    /**
     * Never true: no request is ever filled.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
