/*
 * Declares playback controls (previous, pause, play, next), access to the current DbMusic, and
 * favoring it with a Boolean result callback.
 */
package jalvavo.com.player.player;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

/**
 * 音乐播放控制器
 */
public interface IMusicPlayerController {

    void playPrevious();

    void pause();

    void play();

    void playNext();

    DbMusic getCurrentMusic();

    void favorCurrent(IDataObtain.IDBResCallback<Boolean> callback);
}
