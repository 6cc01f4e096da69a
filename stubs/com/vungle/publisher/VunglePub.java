// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android, not served): a reachable network that has no ad to fill any request.
package com.vungle.publisher;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<VungleAdEventListener> listeners = new CopyOnWriteArrayList<>();

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void addEventListeners(VungleAdEventListener... eventListeners) {
        for (VungleAdEventListener listener : eventListeners) {
            listeners.add(listener);
        }
    }

    public void removeEventListeners(VungleAdEventListener... eventListeners) {
        for (VungleAdEventListener listener : eventListeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The network answers that it has no ad for the placement.
     */
    public void loadAd(final String placementId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (VungleAdEventListener listener : listeners) {
                    listener.onAdAvailabilityUpdate(placementId, false);
                }
            }
        });
    }

    /**
     * Every play fails and adConfig is ignored, where the real SDK plays a loaded ad.
     */
    public void playAd(final String placementId, Object adConfig) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (VungleAdEventListener listener : listeners) {
                    listener.onUnableToPlayAd(placementId, "no ad available");
                }
            }
        });
    }

    /**
     * Never true: no placement ever has an ad.
     */
    public boolean isAdPlayable(String placementId) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
