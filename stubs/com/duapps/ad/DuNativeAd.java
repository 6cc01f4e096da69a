// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duapps.ad.entity.strategy.NativeAd;

import java.util.List;

/**
 * A native ad of one placement; its texts and URLs are those of the loaded ad, null while none
 * has loaded.
 */
public class DuNativeAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int placementId;
    private DuAdListener listener;

    public DuNativeAd(Context context, int placementId) {
        this.placementId = placementId;
    }

    public DuNativeAd(Context context, int placementId, List<String> placementKeys, int cacheSize, String source) {
        this(context, placementId);
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(DuNativeAd.this, AdError.NO_FILL_ERROR);
                }
            }
        });
    }

    /**
     * The loaded ad, null while none has loaded.
     */
    public NativeAd getRealSource() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getShortDesc() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }

    public void destory() {
        destroy();
    }
}
