/*
 * Tests the home feed against a local server, with PlayerFixture.newProcess run before and after
 * each test. The host and layout helpers are shared with LibraryTest. host places a fragment in a
 * container of a bare BaseActivity. layout gives the view tree a fixed 1080 by 4000 size so the
 * RecyclerViews bind rows that TestSupport.texts can read. The last test starts with an
 * unreachable server URL, so the fragment shows its bundled feed and an error view. A retry after
 * restoring the URL loads the server's feed, which is recognised by its "Latest Music" entry.
 */
package com.jalvavo.music.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.VideoListActivity;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.player.PlayerFixture;
import com.jalvavo.music.fragments.base.SupportFragment;

import com.jalvavo.music.views.ErrorView;

import java.util.List;

import music.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        PlayerFixture.newProcess();
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() throws Exception {
        PlayerFixture.newProcess();
        TestSupport.stopServer(server);
    }

    /** The fragment as the app's screens host it: the root of a container of a BaseActivity. */
    static BaseActivity host(SupportFragment fragment) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container gets the page_container id, because loadRootFragment finds the container
        // by that id.
        container.setId(R.id.page_container);
        activity.setContentView(container);
        activity.loadRootFragment(R.id.page_container, fragment);
        // Idling commits the fragment transaction, so the fragment's views exist when host
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the screen out on a tall phone, so its lists bind their rows. */
    static void layout(View view) {
        // EXACTLY specs fix the size regardless of any parent. The 4000 px height lets many rows
        // bind at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // Idling runs the work posted during layout, such as row binding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forYouShowsTheChannelsAndTopicsOfTheServer() throws Exception {
        BaseActivity home = host(HomeFragment.newInstance());
        RecyclerView list = home.findViewById(R.id.artist_list);
        // The test waits for at least 4 items, so the server's feed has arrived before layout and
        // reading.
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 4);
        layout(home.getWindow().getDecorView());
        List<String> shown = TestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Charts"));
        assertTrue(shown.toString(), shown.contains("Hot"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void tappingATopicListsItsVideos() throws Exception {
        TestSupport.bindPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.artist_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 4);
        layout(home.getWindow().getDecorView());
        View card = TestSupport.findText(list, "Hot");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();

        // Builds the topic screen from the intent that the card click started.
        VideoListActivity topic = Robolectric.buildActivity(VideoListActivity.class,
                TestSupport.nextStarted(VideoListActivity.class)).setup().get();
        RecyclerView videos = topic.findViewById(R.id.video_list);
        // The adapter can still be null right after setup, so the condition checks for null before
        // counting items.
        TestSupport.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 10);
        layout(topic.getWindow().getDecorView());
        List<String> shown = TestSupport.texts(videos);
        assertTrue(shown.toString(), shown.contains("Home Sky - The Lanterns") && shown.contains("Echo Night - North Avenue"));
    }

    @Test
    public void withTheServerUnreachableTheBundledFeedShowsWithARetryThatLoadsTheServers() throws Exception {
        // Starting and immediately stopping a server gives a URL that nothing answers.
        LocalServer down = LocalServer.start();
        down.stop();
        System.setProperty("music.server", down.url());
        BaseActivity home = host(HomeFragment.newInstance());
        ErrorView error = home.findViewById(R.id.list_error);
        TestSupport.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.loading_layout).getVisibility());
        RecyclerView list = home.findViewById(R.id.artist_list);
        layout(home.getWindow().getDecorView());
        List<String> bundled = TestSupport.texts(list);
        // The bundled feed has Charts and Hot but not Latest Music, so the absence of Latest Music
        // shows nothing came from a server.
        assertTrue(bundled.toString(), bundled.contains("Charts") && bundled.contains("Hot") && !bundled.contains("Latest Music"));

        System.setProperty("music.server", server.url());
        error.getRetryButton().performClick();
        // Rows bind only on layout, so each poll lays the screen out again before reading the
        // texts.
        TestSupport.await(() -> {
            layout(home.getWindow().getDecorView());
            return TestSupport.texts(list).contains("Latest Music");
        });
        // Once the server's feed loads, the error view is hidden again.
        assertEquals(View.GONE, error.getVisibility());
    }
}
