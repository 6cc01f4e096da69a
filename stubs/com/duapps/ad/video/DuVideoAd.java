// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.AdError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reward video of one placement.
 */
public class DuVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DuVideoAdListener> listeners = new CopyOnWriteArrayList<>();

    public void setListener(DuVideoAdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DuVideoAdListener listener) {
        listeners.remove(listener);
    }

    public void clearListener() {
        listeners.clear();
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (DuVideoAdListener listener : listeners) {
                    listener.onAdError(AdError.NO_FILL_ERROR);
                }
            }
        });
    }

    /**
     * Never true: no video ever loads.
     */
    public boolean isAdPlayable() {
        return false;
    }

    public void playAd(Context context) {
    }
}
