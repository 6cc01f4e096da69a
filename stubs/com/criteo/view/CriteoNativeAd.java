// Stand-in for the Criteo SDK (old com.criteo API, not served): a reachable network that has no ad to fill any request.
package com.criteo.view;

import android.content.Context;

import com.criteo.Criteo;

public class CriteoNativeAd {
    private final Criteo.OnCriteoAdListener listener;

    public CriteoNativeAd(Context context, int zoneId, Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        NoFill.answer(listener, Criteo.ADType.NATIVE);
    }
}
