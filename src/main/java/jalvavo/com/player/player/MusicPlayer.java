/*
 * Holds the playback state constants and one static DefaultPlayer, created lazily. Static checks
 * report whether that player is playing or means to play.
 */
package jalvavo.com.player.player;

import android.content.Context;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 音乐播放执行器具接口
 */
public class MusicPlayer {

    /**
     * These are distinct bit values declared as flags in State. MusicState repeats the same
     * numbers, and DefaultPlayer.parseState produces them.
     */
    public static final int STATE_IDLE = 0x00;
    public static final int STATE_PREPARING = 0x01;
    public static final int STATE_READY = 0x02;
    public static final int STATE_END = 0x04;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            STATE_IDLE,
            STATE_PREPARING,
            STATE_READY,
            STATE_END,
    })
    public @interface State {

    }

    private static DefaultPlayer mDefaultPlayer;

    /**
     * Only the first call's context and listener are used, and later calls return the same player
     * and ignore both arguments.
     */
    public static IPlayer getPlayer(Context context,PlayStateChangeListener listener) {
        return getDefaultPlayer(context,listener);
    }

    private static DefaultPlayer getDefaultPlayer(Context context,PlayStateChangeListener listener) {
        if (mDefaultPlayer == null) {
            synchronized (MusicPlayer.class) {
                if (mDefaultPlayer == null) {
                    mDefaultPlayer = new DefaultPlayer(context,listener);
                }
            }
        }
        return mDefaultPlayer;
    }

    /**
     * 当前是否是播放状态
     * @return true:播放状态，false：非播放状态
     */
    public static boolean isPlaying() {
        // Returns false before getPlayer has ever been called.
        return mDefaultPlayer != null && mDefaultPlayer.getPlayState() == STATE_READY && mDefaultPlayer.getPlayIntent();
    }

    /**
     * 当前是否有播放意图
     * @return true:播放状态，false：非播放状态
     */
    public static boolean isIntentPlaying() {
        // Unlike isPlaying, this is also true while buffering with play-when-ready set.
        return mDefaultPlayer != null && ((mDefaultPlayer.getPlayState() == STATE_READY || mDefaultPlayer.getPlayState() == STATE_PREPARING) && mDefaultPlayer.getPlayIntent());
    }
}
