// Stand-in for the display.io SDK (io.display:sdk, not served): a reachable network that has no ad to fill any request.
package io.display.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Controller {
    private static final Controller INSTANCE = new Controller();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;

    public static Controller getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * The network answers that it has no ad for the placement.
     */
    public void loadAd(final String placementId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAds(placementId);
                }
            }
        });
    }

    /**
     * Never true: no placement ever has an ad.
     */
    public boolean isAdReady(String placementId) {
        return false;
    }

    /**
     * Shows nothing, where the real SDK shows a ready ad.
     */
    public void showAd(Context context, String placementId) {
    }

    public void onDestroy() {
        listener = null;
    }
}
