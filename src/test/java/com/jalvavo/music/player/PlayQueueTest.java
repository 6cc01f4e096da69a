/*
 * Robolectric tests of taking songs out of the player's queue, on a PlayerFixture built afresh for
 * each test and released after it. play() starts playback and waits until the notification shows
 * the first song. One test removes rows through the queue's swipe menu buttons, the other calls
 * removeFromPlayList directly, and both poll the playlist size because removal is asynchronous.
 */
package com.jalvavo.music.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.HomeActivity;

import java.util.ArrayList;

import music.commonlibrary.datasource.LocalLibraryTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Removing songs from a queue of three, the first playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {

    private PlayerFixture device;
    private MusicPlayerController player;

    @Before
    public void setUp() throws Exception {
        // A static field, so it is set again before each fixture is created.
        LocalLibraryTest.MediaProvider.third = "three.mp3";
        device = new PlayerFixture();
        assertEquals(3, device.songs.size());
    }

    @After
    public void tearDown() throws Exception {
        device.release();
    }

    private void play() throws InterruptedException {
        player = device.play();
        // notified() gives the title that the player's notification shows; play returns once it is
        // One.
        TestSupport.await(() -> "One".equals(device.notified()));
    }

    @Test
    public void removingTwoQueueRowsOneAfterTheOtherTakesTheirSongs() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        play();
        View panel = home.findViewById(R.id.player_container);
        // Tapping the mini player opens the full panel that holds the queue.
        panel.findViewById(R.id.mini_player_layout).performClick();
        RecyclerView queue = panel.findViewById(R.id.playlist);
        // below the player and the queue's title: the two songs after the playing one
        queue.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View second = queue.findViewHolderForAdapterPosition(2).itemView;
        View third = queue.findViewHolderForAdapterPosition(3).itemView;
        // the swipe menu's buttons take the width that the row's layout gives them
        assertEquals(Math.round(40 * home.getResources().getDisplayMetrics().density), second.findViewById(R.id.remove).getWidth());

        // the second tap comes before the queue is drawn again
        second.findViewById(R.id.remove).performClick();
        third.findViewById(R.id.remove).performClick();
        // With both rows removed, only the playing song is left.
        TestSupport.await(() -> player.getPlayList().size() == 1);
        assertEquals("One", player.getPlayList().get(0).title);
    }

    @Test
    public void removingThePlayingSongWithTheNextGoesOnToTheSongLeft() throws Exception {
        play();
        // Removes the playing song and the next in one call (sublist 0..2), so the player must
        // move on to the third.
        player.removeFromPlayList(new ArrayList<>(device.songs.subList(0, 2)));
        TestSupport.await(() -> player.getPlayList().size() == 1);
        assertEquals(device.songs.get(2).title, player.getCurrentMusic().title);
    }
}
