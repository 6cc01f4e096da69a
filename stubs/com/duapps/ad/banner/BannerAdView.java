// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.duapps.ad.AdError;

public class BannerAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerListener listener;
    private BannerStyle bgStyle;
    private BannerCloseStyle closeStyle;

    public BannerAdView(Context context, int placementId, int cacheSize, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setBgStyle(BannerStyle style) {
        bgStyle = style;
    }

    public void setCloseStyle(BannerCloseStyle style) {
        closeStyle = style;
    }

    /**
     * Every load here fails with no fill on the main thread, whereas the real SDK requests a
     * banner from its network.
     */
    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdError.NO_FILL_ERROR.getErrorMessage());
                }
            }
        });
    }

    public void onDestory() {
        listener = null;
    }
}
