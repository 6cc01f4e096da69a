// Stand-in for the Criteo SDK (old com.criteo API, not served): a reachable network that has no ad to fill any request.
package com.criteo.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.criteo.Criteo;

public class CriteoBannerAd extends FrameLayout {
    private Criteo.OnCriteoAdListener listener;

    public CriteoBannerAd(Context context) {
        super(context);
    }

    public void OnCriteoAdInitialization(Context context, int zoneId, Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        NoFill.answer(listener, Criteo.ADType.BANNER);
    }

    /**
     * Shows the fetched ad; there never is one.
     */
    public void displayAd() {
    }
}
