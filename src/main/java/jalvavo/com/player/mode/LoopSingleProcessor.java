/*
 * Repeats one track: both directions return curr unchanged and ignore the list, so a null curr or
 * an empty list still gives back curr.
 */
package jalvavo.com.player.mode;

import java.util.List;

/**
 * 单曲循环
 */
public class LoopSingleProcessor<Music> implements IModeProcessor<Music> {

    @Override
    public Music getNext(List<Music> sources, Music curr) {
        return curr;
    }

    @Override
    public Music getPrevious(List<Music> sources, Music curr) {
        return curr;
    }
}
