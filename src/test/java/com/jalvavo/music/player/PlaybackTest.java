package com.jalvavo.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvavo.music.TestSupport;

import jalvavo.com.player.mode.PlayMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private PlayerFixture device;

    @Before
    public void setUp() throws Exception {
        device = new PlayerFixture();
    }

    @After
    public void tearDown() throws Exception {
        device.release();
    }

    private void awaitSong(String title) throws InterruptedException {
        TestSupport.await(() -> title.equals(device.notified()));
        assertEquals(title, device.notified());
    }

    @Test
    public void queuePlaysWithItsNotificationAndNextPreviousFollowTheMode() throws Exception {
        MusicPlayerController player = device.play();
        assertTrue(player.isPlaying());
        awaitSong("One");

        player.setMode(device.app, PlayMode.LOOP);
        player.playNext();
        device.deliverStartedIntents();
        awaitSong("Two");
        player.playNext();
        device.deliverStartedIntents();
        awaitSong("One");
        player.playPrevious();
        device.deliverStartedIntents();
        awaitSong("Two");
    }
}
