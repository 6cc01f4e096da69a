/*
 * Returns a shuffled copy of the input and leaves the input list unchanged. When firstSong is
 * given, it is pinned to index 0 and only the other elements are shuffled.
 */
package jalvavo.com.player.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShuffleUtils {
    /**
     * @param data        原始数据
     * @param firstSong 第一个元素
     */
    public static <T> List<T> shuffleList(@NonNull List<T> data, T firstSong) {
        List<T> shuffleData = new ArrayList<>(data);
        //类似下标索引,记录第一首歌,放在最前面
        if (firstSong != null) {
            // remove drops only the first equal element; if firstSong was not in data, it is still
            // inserted at the front, making the result one element longer.
            shuffleData.remove(firstSong);
            Collections.shuffle(shuffleData);
            shuffleData.add(0, firstSong);
        } else {
            Collections.shuffle(shuffleData);
        }
        return shuffleData;
    }

}
