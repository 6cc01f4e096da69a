/*
 * Receives FCM messages through onMessageReceived and only hands them to the base class. No
 * message content is read or turned into a notification here.
 */
package com.jalvavo.music.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Description：通知接收器
 * FirebaseMessagingService：监听来自fcm的message
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

    }


}
