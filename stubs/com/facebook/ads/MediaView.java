// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Shows an ad's media.
 */
public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
