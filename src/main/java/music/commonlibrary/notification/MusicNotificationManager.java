/*
 * Singleton client that binds to NotificationService inside the app and forwards notification
 * requests to it as Messenger messages. init must be called first: it binds with BIND_AUTO_CREATE,
 * and send can deliver anything only after the connection callback has stored the service
 * Messenger. send packs a NotificationBean's entry and both intents into a Bundle under the shared
 * keys and sends it as MSG_SEND_NOTIFICATION.
 */
package music.commonlibrary.notification;

import static music.commonlibrary.notification.NotificationConstants.KEY_CLICK_INTENT;
import static music.commonlibrary.notification.NotificationConstants.KEY_DELETE_INTENT;
import static music.commonlibrary.notification.NotificationConstants.KEY_NOTIFICAITON_ENTRY;
import static music.commonlibrary.notification.NotificationConstants.MSG_SEND_NOTIFICATION;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

public class MusicNotificationManager {
    private Messenger mService;
    /**
     * Only stored and returned; this class never sends through it.
     */
    private Messenger mClient;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set asynchronously once binding completes; until then mService is null.
            mService = new Messenger(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private Context context;

    /**
     * volatile is needed by the double-checked locking in getInstance, so no other thread sees a
     * partly built instance.
     */
    private static volatile MusicNotificationManager sIntance = null;

    private MusicNotificationManager() {
    }

    public void init(Context context) {
        // Keeps the application context, so the service binding does not hold on to an activity.
        this.context = context.getApplicationContext();
        Intent intent = new Intent(context.getApplicationContext(), NotificationService.class);
        this.context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public static MusicNotificationManager getInstance() {
        if (sIntance == null) {
            synchronized (MusicNotificationManager.class) {
                if (sIntance == null) {
                    sIntance = new MusicNotificationManager();
                }
            }
        }
        return sIntance;
    }

    public Messenger getClient() {
        return mClient;
    }

    public void setClient(Messenger client) {
        this.mClient = client;
    }

    public void send(NotificationBean bean) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_CLICK_INTENT, bean.clickIntent);
        data.putParcelable(KEY_DELETE_INTENT, bean.deleteIntent);
        data.putParcelable(KEY_NOTIFICAITON_ENTRY, bean.entry);
        Message msg = Message.obtain(null, MSG_SEND_NOTIFICATION);
        msg.setData(data);
        try {
            // Before the service is connected, or when the send fails, the exception is caught and
            // printed and the message is dropped.
            mService.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel(int id) {

    }

}
