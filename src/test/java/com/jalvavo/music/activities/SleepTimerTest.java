/*
 * Checks the sleep timer end to end: a PlayerFixture starts playback, a row clicked in the timer
 * screen's list sets MusicStopManager's stop mode, and the main looper's clock is pushed past the
 * chosen time to see whether playback pauses. Each test gets a fresh fixture, and both the manager
 * and the fixture are released after it.
 */
package com.jalvavo.music.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalvavo.music.TestSupport;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.player.PlayerFixture;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private PlayerFixture device;

    @Before
    public void setUp() throws Exception {
        device = new PlayerFixture();
    }

    @After
    public void tearDown() throws Exception {
        // MusicStopManager is called statically, so it is released here; otherwise a mode picked
        // in one test could still be set when the next one asserts mode 0.
        MusicStopManager.release();
        device.release();
    }

    /** Clicks a row of the timer list: 0 Off, 1 ten minutes, ... */
    private static void pick(TimerActivity timer, int row) {
        RecyclerView list = timer.findViewById(R.id.timer_recycler);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is measured and laid out at a fixed 1080 by 1920 before the row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.view_timer_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the list takes one click in half a second of the wall clock
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tenMinutesLaterPlaybackPauses() throws Exception {
        MusicPlayerController player = device.play();
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        pick(timer, 1);
        assertEquals(1, MusicStopManager.getStopMode());

        // Nine minutes of looper time stay short of the ten-minute timer, so playback must still
        // be on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        PlayerFixture.settle();
        assertTrue(player.isPlaying());
        // One more minute and a second crosses the ten-minute mark; the pause arrives
        // asynchronously, so it is awaited, and the mode is back at 0 once the timer has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        TestSupport.await(() -> !player.isPlaying());
        assertFalse(player.isPlaying());
        assertEquals(0, MusicStopManager.getStopMode());
    }

    @Test
    public void aCancelledTimerLeavesPlaybackOn() throws Exception {
        MusicPlayerController player = device.play();
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        pick(timer, 1);
        // Row 0 turns the timer off; the wait inside pick spaces this click from the first one so
        // the list takes it.
        pick(timer, 0);
        assertEquals(0, MusicStopManager.getStopMode());

        // Eleven minutes pass the point where the cancelled ten-minute timer would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        PlayerFixture.settle();
        assertTrue(player.isPlaying());
    }
}
