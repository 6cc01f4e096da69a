// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The AdChoices badge of a native ad.
 */
public class AdChoicesView extends RelativeLayout {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
