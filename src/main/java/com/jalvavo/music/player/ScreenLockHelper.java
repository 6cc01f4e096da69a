/*
 * Registers a receiver for the screen-off broadcast. On each broadcast, while the lock screen
 * setting is on, it starts LockActivity in a new task. Callers pair registerScreenReceiver with
 * unRegisterScreenReceiver on the same context.
 */
package com.jalvavo.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalvavo.music.activities.LockActivity;
import com.jalvavo.music.utils.MusicPre;

/**
 * Opens the lock-screen player each time the screen goes off, while the lock screen setting is
 * on.
 */
public class ScreenLockHelper {

    private BroadcastReceiver mScreenReceiver;

    public void registerScreenReceiver(Context context) {
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The setting is read on every broadcast, so turning it off takes effect at the
                // next screen-off without registering again.
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                        && MusicPre.getIns(context).getLockScreenUsed()) {
                    Intent lock = new Intent(context, LockActivity.class);
                    // Lets the start work from a context that is not an Activity, such as a
                    // service.
                    lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(lock);
                }
            }
        };
        context.registerReceiver(mScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void unRegisterScreenReceiver(Context context) {
        // The null check makes a second call, or a call with nothing registered, do nothing
        // instead of throwing IllegalArgumentException.
        if (mScreenReceiver != null) {
            context.unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
    }
}
