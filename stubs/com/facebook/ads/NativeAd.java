// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad; its texts are those of the loaded ad, null while none has loaded.
 */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdLinkDescription() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    /**
     * Does nothing here; Audience Network tracks clicks and impressions on these views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
