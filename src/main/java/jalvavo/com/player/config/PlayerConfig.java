/*
 * Keeps the chosen play mode and a shuffle flag through the inherited getInt, putInt, getBoolean
 * and putBoolean calls, under the two keys below.
 */
package jalvavo.com.player.config;

import android.content.Context;

import jalvavo.com.player.mode.PlayMode;

import music.commonlibrary.accessor.GlobPre;

public class PlayerConfig extends GlobPre {

    private static final String KEY_PLAY_MODE = "play_mode";

    private static final String KEY_SHUFFLED = "play_list_shuffled";

    public PlayerConfig (Context context){
        super(context);
    }

    /**
     * The stored int is read as a PlayMode ordinal and defaults to 0, which is NORMAL, so
     * reordering the enum constants changes what a saved value means.
     */
    public PlayMode getPlayMode () {
        return PlayMode.values()[getInt(KEY_PLAY_MODE,0)];
    }

    public void setPlayMode (PlayMode playMode) {
        putInt(KEY_PLAY_MODE,playMode.ordinal());
    }

    public void setShuffled (boolean shuffled) {
        putBoolean(KEY_SHUFFLED,shuffled);
    }

    public boolean isShuffled () {
        return getBoolean(KEY_SHUFFLED,false);
    }
}
