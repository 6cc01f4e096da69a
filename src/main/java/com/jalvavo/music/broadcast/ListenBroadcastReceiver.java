package com.jalvavo.music.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvavo.music.event.ListenCountIncreasedEvent;

import de.greenrobot.event.EventBus;

/**
 * Receives ListenMusicCoinManager's listen broadcast, which any of the app's processes may send,
 * and passes it to this process's subscribers.
 */
public class ListenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored; each broadcast posts its own event, so repeated
        // broadcasts reach subscribers as separate events.
        EventBus.getDefault().post(new ListenCountIncreasedEvent());
    }
}
