/*
 * Abstracts the playback engine behind Uri-based play, prepare and seek, plus queries for
 * position, length, state and intent. DefaultPlayer implements getCurrentDuration as the current
 * position.
 */
package jalvavo.com.player.player;

import android.net.Uri;

/**
 * 控制器
 */
public interface IPlayer {

    void play(Uri uri, boolean fresh, long position);

    void pause();

    void stop();

    long getCurrentDuration();

    long getDuration();

    void prepare(Uri uri, long position);

    boolean seekTo(long toDuration);

    int getPlayState();

    boolean getPlayIntent();

    int getPlayStateSpec();
}
