/*
 * Receives Firebase token-refresh callbacks and only passes them to the base class. No token is
 * read here.
 */
package com.jalvavo.music.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public MyFirebaseInstanceIDService() {
        super();
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

    }

}
