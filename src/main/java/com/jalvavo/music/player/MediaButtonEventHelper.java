/*
 * Turns media-button decisions into startService calls with this app's action intents; playNext
 * and mediaNext send the same next intent. LONG_KEYEVENT_TIME is the 300 ms threshold
 * MediaButtonReceiver uses for both long presses and quick repeat presses.
 */
package com.jalvavo.music.player;

import android.content.Context;

public class MediaButtonEventHelper {
    public static final long LONG_KEYEVENT_TIME = 300;

    public static void playOrPause(Context context){
        context.startService(ClientCommander.getToggleIntent(context));
    }

    public static void playNext(Context context){
        context.startService(ClientCommander.getNextIntent(context));
    }

    public static void mediaNext(Context context){
        context.startService(ClientCommander.getNextIntent(context));
    }

    public static void mediaPrevious(Context context){
        context.startService(ClientCommander.getPreviousIntent(context));
    }
}
