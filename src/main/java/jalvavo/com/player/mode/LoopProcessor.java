/*
 * Finds neighbours in a list that wraps around at both ends. When curr is null or not in the list,
 * it falls back to the first item, and a list that fails ListUtils.checkValid gives null.
 */
package jalvavo.com.player.mode;

import android.support.annotation.Nullable;

import jalvavo.com.player.utils.ListUtils;

import java.util.List;

/**
 * 列表循环
 */
public class LoopProcessor<Music> implements IModeProcessor<Music> {

    @Nullable
    @Override
    public Music getNext(List<Music> sources, Music curr) {
        if (!ListUtils.checkValid(sources)) {
            return null;
        }

        if (curr != null) {
            // indexOf matches by equals and returns the first occurrence, so a duplicated item
            // always resolves to its earliest copy, and an absent item (-1) falls through to the
            // first element.
            int currIndex = sources.indexOf(curr);
            if(currIndex >= 0 && currIndex < sources.size() - 1){
                return sources.get(currIndex + 1);
            }
        }

        // This is also reached from the last item, so with three items index 2 wraps to index 0.
        return sources.get(0);
    }

    @Nullable
    @Override
    public Music getPrevious(List<Music> sources, Music curr) {
        if (!ListUtils.checkValid(sources)) {
            return null;
        }

        if (curr != null) {
            int currIndex = sources.indexOf(curr);
            // Index 0 wraps to the last item, and an absent item (-1) falls back to the first.
            if(currIndex > 0 && currIndex < sources.size()){
                return sources.get(currIndex - 1);
            }else if(currIndex == 0){
                return sources.get(sources.size() - 1);
            }
        }

        return sources.get(0);
    }
}
