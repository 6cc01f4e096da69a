package jalvavo.com.player.mode;

import java.util.List;

/**
 * 播放的处理模式
 */
public interface IModeProcessor<T> {

    /**
     * 得到下一首歌
     * @param sources 播放队列
     * @param curr 当前歌曲
     * @return 下一首歌
     */
    T getNext(List<T> sources, T curr);

    /**
     * 获取上一首歌
     * @param sources 播放队列
     * @param curr 当前歌曲
     * @return 上一首
     */
    T getPrevious(List<T> sources, T curr);
}
