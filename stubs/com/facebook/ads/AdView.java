// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(this, listener);
    }

    public void disableAutoRefresh() {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
