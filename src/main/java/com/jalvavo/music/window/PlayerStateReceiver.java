/*
 * Stops the floating window player through WindowActionController whenever this receiver gets the
 * MEDIA_PLAY_STATE_PLAY broadcast action.
 */
package com.jalvavo.music.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PlayerStateReceiver extends BroadcastReceiver {

    public static final String MEDIA_PLAY_STATE_PLAY = "action_media_state_play";

    public PlayerStateReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(MEDIA_PLAY_STATE_PLAY)){
            WindowActionController.getInstance().stopWindowPlayer();
        }
    }
}
