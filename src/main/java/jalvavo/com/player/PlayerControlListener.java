/*
 * Receives player broadcasts and turns each known action string into a typed callback, reading its
 * extras with fixed defaults. The callbacks do nothing here, so a subclass overrides only the ones
 * it needs. An intent with an unknown action is ignored.
 */
package jalvavo.com.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;

public class PlayerControlListener extends BroadcastReceiver {

    public static final String ACTION_MUSIC_CHANGED = "action_music_changed";
    public static final String ACTION_STATE_CHANGE = "action_state_change";
    public static final String ACTION_STATE_OBTAIN = "action_state_obtain";
    public static final String ACTION_PLAYLIST_CHANGED = "action_playlist_changed";
    public static final String ACTION_DURATION_CHANGE = "action_duration_change";
    public static final String ACTION_PLAY_ERROR = "action_play_error";
    public static final String ACTION_DURATION_OBTAIN = "action_duration_obtain";
    public static final String ACTION_CURRENT_DURATION_OBTAIN = "action_current_duration_obtain";

    public static final String DATA_MUSIC = "data_music";
    public static final String DATA_STATE = "data_state";
    public static final String DATA_DURATION = "data_duration";
    public static final String DATA_ACTION_CODE = "data_action_code";
    public static final String DATA_CURRENT_DURATION = "data_current_duration";
    public static final String DATA_ERROR = "data_error";

    public static final int DATA_ACTION_CODE_DEFAULT = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions are compared with equals against the constants, and the first match wins, so
        // each intent triggers at most one callback.
        String action = intent.getAction();
        if (ACTION_DURATION_CHANGE.equals(action)) {
            // A missing position or duration extra arrives as -1.
            onDurationChanged(intent.getLongExtra(DATA_CURRENT_DURATION, -1L), intent.getLongExtra(DATA_DURATION, -1L));
        } else if (ACTION_STATE_CHANGE.equals(action)) {
            // The second argument is the DATA_DURATION extra, defaulting to -1, and a missing
            // state arrives as -1.
            onStateChanged(intent.getIntExtra(DATA_STATE, -1), intent.getLongExtra(DATA_DURATION, -1L));
        } else if (ACTION_STATE_OBTAIN.equals(action)) {
            onStateObtained(intent.getIntExtra(DATA_STATE, -1));
        } else if (ACTION_DURATION_OBTAIN.equals(action)) {
            onDurationObtained(intent.getLongExtra(DATA_DURATION, -1L));
        } else if (ACTION_CURRENT_DURATION_OBTAIN.equals(action)) {
            onCurrentDurationObtained(intent.getLongExtra(DATA_CURRENT_DURATION, -1L));
        } else if (ACTION_PLAY_ERROR.equals(action)) {
            // getParcelableExtra returns null when the extra is missing, so the error and music
            // callbacks can receive null.
            onPlayError((PlayError) intent.getParcelableExtra(DATA_ERROR));
        } else if (ACTION_MUSIC_CHANGED.equals(action)) {
            onMusicChanged((DbMusic) intent.getParcelableExtra(DATA_MUSIC));
        } else if (ACTION_PLAYLIST_CHANGED.equals(action)) {
            // A missing action code arrives as DATA_ACTION_CODE_DEFAULT, which is 0.
            onPlayListChanged(intent.getIntExtra(DATA_ACTION_CODE, DATA_ACTION_CODE_DEFAULT));
        }
    }

    /**
     * Each hook is empty, so a subclass that overrides none of them receives broadcasts and does
     * nothing with them.
     */
    public void onDurationChanged(long currentPosition, long duration) {
    }

    public void onStateChanged(int state, long timestamp) {
    }

    public void onStateObtained(int state) {
    }

    public void onDurationObtained(long duration) {
    }

    public void onCurrentDurationObtained(long account) {
    }

    public void onMusicChanged(DbMusic dbMusic) {
    }

    public void onPlayListChanged(int action) {
    }

    public void onPlayError(PlayError error) {
    }
}
