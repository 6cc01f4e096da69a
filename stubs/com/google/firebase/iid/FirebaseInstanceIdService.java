// Stand-in for Firebase's FirebaseInstanceIdService (firebase-iid, not served): with no push service there is no token, so no refresh comes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the push token changes; the base does nothing. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
