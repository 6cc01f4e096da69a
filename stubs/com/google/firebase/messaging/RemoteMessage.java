// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served): one push message.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
