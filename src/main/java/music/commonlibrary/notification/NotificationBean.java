/*
 * Mutable holder for a notification entry plus the intents for clicking and dismissing it, carried
 * between MusicNotificationManager and NotificationService through a message Bundle.
 */
package music.commonlibrary.notification;

import android.content.Intent;

public class NotificationBean {
    public NotificationBean(NotificationEntry entry, Intent clickIntent, Intent deleteIntent) {
        this.entry = entry;
        this.clickIntent = clickIntent;
        this.deleteIntent = deleteIntent;
    }

    public NotificationBean() {
    }

    public NotificationEntry entry;
    public Intent clickIntent;
    public Intent deleteIntent;
}
