// Stand-in for com.sh.flu's InitZZ (owner unknown, not served): an SDK start-up with no service behind it here.
package com.sh.flu;

import android.content.Context;

public class InitZZ {
    private static InitZZ instance;

    private InitZZ() {
    }

    public static synchronized InitZZ getInstance(Context context) {
        if (instance == null) {
            instance = new InitZZ();
        }
        return instance;
    }

    /** Nothing to start: the service it would reach is not here. */
    public void init() {
    }
}
