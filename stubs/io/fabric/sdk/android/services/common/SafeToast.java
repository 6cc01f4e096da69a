// Stand-in for Fabric's SafeToast (io.fabric.sdk.android:fabric, not served): a plain Android toast.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.widget.Toast;

public class SafeToast {

    private SafeToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
