/*
 * Plays the fixture's two songs, "One" then "Two", through MusicPlayerController and follows the
 * title of the ongoing notification. In loop mode, next and previous wrap around both ends of the
 * two-song queue. The intents the player started must be handed to the service after each step, as
 * Android would do. The second test checks that the home screen's player panel sits lowered while
 * a song plays, rises to the top when the mini player is tapped, and drops again on close.
 */
package com.jalvavo.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.HomeActivity;

import jalvavo.com.player.mode.PlayMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private PlayerFixture device;

    @Before
    public void setUp() throws Exception {
        // Each test gets fresh Rx hooks, media, a running service and the songs ordered with "One"
        // first.
        device = new PlayerFixture();
    }

    @After
    public void tearDown() throws Exception {
        device.release();
    }

    private void awaitSong(String title) throws InterruptedException {
        TestSupport.await(() -> title.equals(device.notified()));
        // Asserted after waiting, so a timeout reports the title that was shown.
        assertEquals(title, device.notified());
    }

    @Test
    public void queuePlaysWithItsNotificationAndNextPreviousFollowTheMode() throws Exception {
        MusicPlayerController player = device.play();
        assertTrue(player.isPlaying());
        awaitSong("One");

        player.setMode(device.app, PlayMode.LOOP);
        player.playNext();
        // Intents the player started are only recorded under Robolectric; this hands them to the
        // running service.
        device.deliverStartedIntents();
        awaitSong("Two");
        player.playNext();
        device.deliverStartedIntents();
        // Next from "Two", the last of two songs, wraps back to "One" in loop mode.
        awaitSong("One");
        player.playPrevious();
        device.deliverStartedIntents();
        // Previous from the first song wraps to the last, "Two".
        awaitSong("Two");
    }

    @Test
    public void tappingTheMiniPlayerExpandsThePanelAndCloseCollapsesIt() throws Exception {
        // The activity exists before playback starts, so it sees the song begin.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        device.play();
        awaitSong("One");
        View panel = home.findViewById(R.id.player_container);
        View mini = panel.findViewById(R.id.mini_player_layout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A top above zero means the panel rests lowered, with only the mini player in view.
        assertTrue(panel.getTop() > 0);
        // a song on the device: the share button is for online songs only
        assertEquals(View.GONE, panel.findViewById(R.id.share_img).getVisibility());

        mini.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Expanded, the panel reaches the top and the mini player is hidden.
        assertEquals(0, panel.getTop());
        assertEquals(View.GONE, mini.getVisibility());

        panel.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.getTop() > 0);
        assertEquals(View.VISIBLE, mini.getVisibility());
    }
}
