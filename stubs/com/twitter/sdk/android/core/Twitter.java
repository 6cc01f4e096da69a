// Stand-in for Twitter Kit's Twitter (twitter-core, not served): no account service and no session here.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private Twitter() {
    }

    /** There is no session to restore, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
