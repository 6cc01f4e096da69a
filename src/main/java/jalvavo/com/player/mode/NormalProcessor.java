/*
 * Steps through the list once without wrapping. It returns null when there is no neighbour in the
 * requested direction, when curr is null or absent, or when the list fails ListUtils.checkValid.
 */
package jalvavo.com.player.mode;

import android.support.annotation.Nullable;

import jalvavo.com.player.utils.ListUtils;

import java.util.List;

/**
 * 列表播放
 */
public class NormalProcessor<Music> implements IModeProcessor<Music> {

    @Nullable
    @Override
    public Music getNext(List<Music> sources, Music curr) {
        if (!ListUtils.checkValid(sources)) {
            return null;
        }

        if (curr != null) {
            int currIndex = sources.indexOf(curr);
            // With three items, index 1 gives index 2, while index 2, the last, falls through to
            // the final null.
            if(currIndex >= 0 && currIndex < sources.size() - 1){
                return sources.get(currIndex + 1);
            }else if(currIndex == sources.size() - 1){

            }
        }

        return null;
    }

    @Nullable
    @Override
    public Music getPrevious(List<Music> sources, Music curr) {
        if (!ListUtils.checkValid(sources)) {
            return null;
        }

        if (curr != null) {
            int currIndex = sources.indexOf(curr);
            // Index 0 has no predecessor and so gives null, as does -1 for an absent item.
            if(currIndex > 0 && currIndex < sources.size()){
                return sources.get(currIndex - 1);
            }
        }

        return null;
    }
}
