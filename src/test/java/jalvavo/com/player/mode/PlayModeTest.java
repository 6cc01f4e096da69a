/*
 * Checks the play modes: the order NORMAL, LOOP and LOOP_SINGLE cycle through, how each mode's
 * processor picks the next and previous song, what empty, null and unknown input give, and how a
 * list from ShuffleUtils.shuffleList plays under NORMAL and LOOP.
 */
package jalvavo.com.player.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import jalvavo.com.player.utils.ShuffleUtils;

public class PlayModeTest {

    private final List<String> songs = Arrays.asList("a", "b", "c");

    @Test
    public void modesCycleNormalLoopSingle() {
        assertEquals(PlayMode.LOOP, PlayMode.NORMAL.getNext());
        assertEquals(PlayMode.LOOP_SINGLE, PlayMode.LOOP.getNext());
        assertEquals(PlayMode.NORMAL, PlayMode.LOOP_SINGLE.getNext());
    }

    @Test
    public void normalStopsAtTheEndsOfTheList() {
        IModeProcessor<String> normal = PlayMode.NORMAL.getProcessor();
        assertEquals("b", normal.getNext(songs, "a"));
        assertNull(normal.getNext(songs, "c"));
        assertEquals("b", normal.getPrevious(songs, "c"));
        assertNull(normal.getPrevious(songs, "a"));
        // A song missing from the list gives null under NORMAL, not a start from the top.
        assertNull(normal.getNext(songs, "unknown"));
    }

    @Test
    public void loopWrapsAtTheEndsOfTheList() {
        IModeProcessor<String> loop = PlayMode.LOOP.getProcessor();
        assertEquals("a", loop.getNext(songs, "c"));
        assertEquals("c", loop.getPrevious(songs, "a"));
        // Under LOOP, a null current song starts at the first song.
        assertEquals("a", loop.getNext(songs, null));
    }

    @Test
    public void singleLoopRepeatsTheCurrentSong() {
        IModeProcessor<String> single = PlayMode.LOOP_SINGLE.getProcessor();
        assertEquals("b", single.getNext(songs, "b"));
        assertEquals("b", single.getPrevious(songs, "b"));
    }

    @Test
    public void emptyListGivesNoSong() {
        List<String> empty = Collections.emptyList();
        assertNull(PlayMode.NORMAL.<String>getProcessor().getNext(empty, "a"));
        assertNull(PlayMode.LOOP.<String>getProcessor().getPrevious(empty, "a"));
        // A null list gives null, not an exception.
        assertNull(PlayMode.LOOP.<String>getProcessor().getNext(null, "a"));
    }

    @Test
    public void shuffleStartsAtTheCurrentSongAndPlaysEachSongOnce() {
        List<String> shuffled = ShuffleUtils.shuffleList(songs, "b");
        assertEquals("b", shuffled.get(0));
        // The source list keeps its order, so the shuffle works on a separate list.
        assertEquals(Arrays.asList("a", "b", "c"), songs);

        IModeProcessor<String> normal = PlayMode.NORMAL.getProcessor();
        Set<String> played = new HashSet<>();
        // Steps with NORMAL from b until null. Since b is first in the shuffled list, this visits
        // all three songs once and then stops.
        for (String song = "b"; song != null; song = normal.getNext(shuffled, song)) {
            played.add(song);
        }
        assertEquals(new HashSet<>(songs), played);
        // b sits at index 0, so NORMAL has no previous song.
        assertNull(normal.getPrevious(shuffled, "b"));
        // LOOP wraps from the last shuffled song, at index 2, back to b at index 0.
        assertEquals("b", PlayMode.LOOP.<String>getProcessor().getNext(shuffled, shuffled.get(2)));
        assertEquals(Collections.emptyList(), ShuffleUtils.shuffleList(Collections.<String>emptyList(), null));
    }
}
