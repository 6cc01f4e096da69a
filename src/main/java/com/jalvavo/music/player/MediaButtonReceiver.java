/*
 * Receives media-button broadcasts and maps released keys to player actions. Play, pause and
 * headset-hook keys go through the press-timing logic, while next and previous go straight to the
 * helper. Only ACTION_UP is handled, so each press acts once.
 */
package com.jalvavo.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import music.commonlibrary.utils.globalpref.GlobalPref;

public class MediaButtonReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        String intent_action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent_action)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        playOrPause(keyEvent,context);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        MediaButtonEventHelper.mediaNext(context);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        MediaButtonEventHelper.mediaPrevious(context);
                        break;
                }
            }
        }
    }

    /**
     *
     * 用户长按 播放键 或者 耳机多次连点行为
     */
    public void playOrPause(KeyEvent keyEvent , Context ctx){
        // Event time minus down time is how long the key was held. For example, down at 1000 ms
        // and up at 1400 ms gives 400, which is over 300, so it toggles.
        long longKeyTime = keyEvent.getEventTime() - keyEvent.getDownTime();
        if (longKeyTime > MediaButtonEventHelper.LONG_KEYEVENT_TIME) {
            //用户长按
            MediaButtonEventHelper.playOrPause(ctx);
        }else {
            // The last press time is kept in preferences so it survives across broadcasts. A press
            // that goes down within 300 ms of the previous one skips to the next track instead of
            // toggling.
            long previousTime = GlobalPref.getIns(ctx).getLongValue("media_button_last_event_time", 0L);
            if (keyEvent.getDownTime() - previousTime < MediaButtonEventHelper.LONG_KEYEVENT_TIME) {
                MediaButtonEventHelper.playNext(ctx);
            }else {
                MediaButtonEventHelper.playOrPause(ctx);
            }
        }
        // Saved after every handled press, long or short, so the next press compares against this
        // one.
        GlobalPref.getIns(ctx).putLongValue("media_button_last_event_time", keyEvent.getDownTime());
    }
}
