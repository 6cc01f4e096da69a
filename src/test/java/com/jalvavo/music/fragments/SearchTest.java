/*
 * Searches through SearchFragment against a local server and the fixture's device library, with
 * SoundCloud switched on in the stored preferences. search types a key, presses the search icon,
 * then polls for up to five seconds, collecting every text on screen until a predicate holds. One
 * test checks that "Rock" finds local and SoundCloud entries but not a non-matching title; the
 * other checks that an empty query shows neither.
 */
package com.jalvavo.music.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.player.PlayerFixture;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.utils.MusicPre;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import music.commonlibrary.datasource.MusicDataObtain;
import music.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private LocalServer server;
    private BaseActivity home;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The server is up before the fragment is hosted, so its requests have something to reach.
        server = TestSupport.startServer();
        PlayerFixture.mediaOnDevice();
        // Scans the media provider set up just before into the song store; the completion callback
        // is a no-op.
        MusicDataObtain.getInstance(RuntimeEnvironment.getApplication()).updateSongsToDB(() -> { });
        // what the cloud config gives: SoundCloud on, with its key
        MusicPre pre = MusicPre.getIns(RuntimeEnvironment.getApplication());
        pre.setSoundCloudEnable(true);
        pre.setSoundCloudKey("local-client-1");

        // The preferences are stored before the fragment is hosted, so they are in place when it
        // starts.
        home = HomeFeedTest.host(SearchFragment.newInstance());
    }

    @After
    public void tearDown() throws Exception {
        PlayerFixture.newProcess();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The server stops last, after the singletons and Rx hooks are reset.
        TestSupport.stopServer(server);
    }

    /**
     * Returns the last snapshot even if the predicate never held; the assertions then print what
     * was on screen.
     */
    private List<String> search(String key, Predicate<List<String>> until) throws InterruptedException {
        EditText edit = home.findViewById(R.id.search_edit);
        edit.requestFocus();
        edit.setText(key);
        home.findViewById(R.id.search_txt_search_img).performClick();
        List<String> shown = new ArrayList<>();
        // shown starts empty, so the first round always runs for both tests' predicates; at about
        // 20 ms a round the loop stops after roughly 250 rounds, once the five seconds are up.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !until.test(shown); ) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads, such as the network calls, time to deliver.
            Thread.sleep(20);
            // Laying out the decor view makes list rows appear before their texts are read.
            HomeFeedTest.layout(home.getWindow().getDecorView());
            shown = TestSupport.texts(home.getWindow().getDecorView());
        }
        return shown;
    }

    @Test
    public void findsLocalAndSoundCloudMusic() throws Exception {
        // Waits for the SoundCloud title; the local checks then run on the same snapshot.
        List<String> shown = search("Rock", s -> s.contains("Static Bloom"));
        assertTrue(shown.toString(), shown.contains("Rock"));
        assertTrue(shown.toString(), shown.contains("Static Bloom"));
        assertFalse(shown.toString(), shown.contains("Golden Hours"));
    }

    @Test
    public void anEmptyQueryShowsNoResults() throws Exception {
        // Stops as soon as anything is shown, or after five seconds if the screen stays empty.
        List<String> shown = search("", s -> !s.isEmpty());
        assertFalse(shown.toString(), shown.contains(home.getString(R.string.search_online_music_title)));
        assertFalse(shown.toString(), shown.contains("Rock"));
    }
}
