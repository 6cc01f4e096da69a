/*
 * Bound service that receives notification requests from MusicNotificationManager through a
 * Messenger. onBind hands out the binder of a single Messenger whose handler switches on
 * Message.what. A send message has its Bundle unpacked into a NotificationBean, the two cancel
 * codes are only logged, and unknown codes go to the base Handler.
 */
package music.commonlibrary.notification;

import static music.commonlibrary.notification.NotificationConstants.KEY_CLICK_INTENT;
import static music.commonlibrary.notification.NotificationConstants.KEY_DELETE_INTENT;
import static music.commonlibrary.notification.NotificationConstants.KEY_NOTIFICAITON_ENTRY;
import static music.commonlibrary.notification.NotificationConstants.MSG_CANCEL_ALL_NOTIFICATION;
import static music.commonlibrary.notification.NotificationConstants.MSG_CANCEL_NOTIFICATION;
import static music.commonlibrary.notification.NotificationConstants.MSG_SEND_NOTIFICATION;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;

import music.commonlibrary.utils.DebugLog;

public class NotificationService extends Service {
    private static final String TAG = "NotificationService";

    /**
     * One Messenger per service instance, so every client that binds talks to the same handler.
     * The handler is built with the default constructor while the service is created, so it uses
     * that thread's Looper, the main thread.
     */
    private final Messenger mMessenger = new Messenger(new MessengerHandler());
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    /**
     * A static nested class, so the handler holds no reference to the service.
     */
    private static class MessengerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_NOTIFICATION:
                    DebugLog.w(TAG, "=== send_notification");
                    Bundle data = msg.getData();
                    // The class loader must be set before reading Parcelables, or the Bundle
                    // cannot find NotificationEntry's CREATOR when unparcelling.
                    data.setClassLoader(getClass().getClassLoader());
                    NotificationBean bean = new NotificationBean();
                    bean.entry = data.getParcelable(KEY_NOTIFICAITON_ENTRY);
                    bean.clickIntent = data.getParcelable(KEY_CLICK_INTENT);
                    bean.deleteIntent = data.getParcelable(KEY_DELETE_INTENT);
                    break;

                case MSG_CANCEL_NOTIFICATION:
                    DebugLog.w(TAG, "=== cancel_notification");
                    break;

                case MSG_CANCEL_ALL_NOTIFICATION:
                    DebugLog.w(TAG, "=== cancel_all_notification");
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
