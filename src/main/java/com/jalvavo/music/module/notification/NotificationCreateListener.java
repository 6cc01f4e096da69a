/*
 * Callback that hands over a Notification once it has been built.
 */
package com.jalvavo.music.module.notification;

import android.app.Notification;

public interface NotificationCreateListener {
    void onCreate(Notification notification);
}
