// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served): starts its kits, which have no service to send to; it only logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                Log.i("Fabric", "Started " + kit.getClass().getSimpleName() + ": no service, nothing is sent");
            }
        }
        return singleton;
    }
}
