/*
 * Robolectric tests of the video screens, run against a local server that is shared by the whole
 * class. They cover the online list and the player it opens, the floating and power-saving windows
 * that take the video over, removing rows from the player's queue, and the start-up of the web
 * player page. Each player activity is built from the intent that Robolectric records as started,
 * and added windows are found through the shadow window manager. The page's JavaScript callback is
 * simulated on a separate thread, then the main looper is idled so the work it posted runs.
 */
package com.jalvavo.music.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.fragments.VideoListFragment;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.views.VideoPlayerView;
import com.jalvavo.music.window.SparePowerWindowLayout;
import com.jalvavo.music.window.VideoWindowLayout;
import com.jalvavo.music.window.WindowActionController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.Thumbnails;
import music.server.LocalServer;

import static com.jalvavo.music.TestSupport.await;
import static com.jalvavo.music.activities.Screens.shows;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Started before the first test and stopped after the last, so every test shares one instance.
     */
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void onlineListOpensThePlayerOnTheTappedVideoAndAsksOnceForTheOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list screen reads its title and playlist id from these extras.
        Intent open = new Intent(app, VideoListActivity.class)
                .putExtra(VideoListFragment.TILTE_KEY, "Today").putExtra(VideoListFragment.MEDIAID_KEY, "pl-daily");
        final VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        final RecyclerView videos = list.findViewById(R.id.video_list);
        // Rows load asynchronously from the server; await polls until at least five are bound.
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 5);
        assertTrue(shows(list, "Fire Home - The Lanterns"));

        // Position 1 is the row whose title the player is then expected to show.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the player is built
        // from this recorded intent.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        // Runs main-thread work that is due in the next 200 ms so the title is on screen before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shows(player, "Shadow Lights - Static Bloom"));
        // no overlay permission: its settings screen opens, and only the first time
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // A second player built from the same intent must record no further start, which is how
        // the once-only request is checked.
        player.finish();
        Robolectric.buildActivity(VideoViewActivity.class, play).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Two videos saved on the device. */
    private static ArrayList<CloudMedia> savedVideos() {
        ArrayList<CloudMedia> saved = new ArrayList<>();
        saved.add(new CloudMedia(1, "vdly0000001", "Fire Home - The Lanterns", "2018-06-05", "", "", "", 0, null));
        saved.add(new CloudMedia(2, "vdly0000002", "Shadow Lights - Static Bloom", "2018-02-27", "", "", "", 0, null));
        return saved;
    }

    @Test
    public void backHandsTheVideoToTheFloatingWindowOnlyWithPermissionAndSetting() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<CloudMedia> saved = savedVideos();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The overlay permission stays granted for the whole test; only the floating-window
        // preference differs between the two rounds.
        ShadowSettings.setCanDrawOverlays(true);

        MusicPre.getIns(app).setFloatingWindowUsed(false);
        // The index argument chooses the video in saved: 0 here and 1 below select the titles that
        // the asserts expect.
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 0, false);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(shows(player, "Fire Home - The Lanterns"));
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // With the preference off, back only finishes the player and no VideoWindowLayout is
        // added.
        assertFalse(hasWindow(wm));

        MusicPre.getIns(app).setFloatingWindowUsed(true);
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 1, false);
        player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // With the preference on, back both finishes the player and adds a VideoWindowLayout that
        // carries the video being played, the second title.
        assertTrue(hasWindow(wm));
        View window = window(wm, VideoWindowLayout.class);
        assertEquals("Shadow Lights - Static Bloom", playing(window.findViewById(R.id.video_view)).Title);

        // a tap on the window brings the player back with the window's video
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // The window hides before the player starts again, and the new player takes the window's
        // video rather than the one that saved would choose.
        assertFalse(window.isShown());
        player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs posted work so that the player view has its video before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(player, "Shadow Lights - Static Bloom"));
        assertEquals("Shadow Lights - Static Bloom", playing(player.findViewById(R.id.video_player_part)).Title);
    }

    @Test
    public void powerSavingModeShowsThePlayingVideoAndAnUpwardSwipeHandsItBack() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<CloudMedia> saved = savedVideos();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 1, false);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The more button opens a dialog; idling first lets it be shown before getLatestDialog
        // reads it.
        player.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.power_save_mode_layout).performClick();
        // Choosing power saving adds a SparePowerWindowLayout to the window manager that holds the
        // playing video.
        View power = window(wm, SparePowerWindowLayout.class);
        assertEquals("Shadow Lights - Static Bloom", playing(power.findViewById(R.id.video_view)).Title);

        long now = SystemClock.uptimeMillis();
        // An 800px upward drag, from y 900 to y 100, over 100 ms.
        power.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 900, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        // Runs work that is due in the next 400 ms so the window is gone before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(window(wm, SparePowerWindowLayout.class));
        assertFalse(WindowActionController.getInstance().isShowPower());
        assertEquals("Shadow Lights - Static Bloom", playing(player.findViewById(R.id.video_player_part)).Title);
    }

    @Test
    public void removingAQueuedVideoTakesAwayItsOwnRow() {
        ArrayList<CloudMedia> saved = savedVideos();
        // A third video so that a row remains below the one removed.
        saved.add(new CloudMedia(3, "vdly0000003", "Paper Kites - Bloom", "2018-01-12", "", "", "", 0, null));
        VideoViewActivity player = openVideoPage(saved);
        RecyclerView queue = player.findViewById(R.id.video_list);
        // Scrolling to the last position binds the rows, so findViewHolderForAdapterPosition finds
        // them; the queue has one row more than saved, four now and three after a removal.
        queue.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();

        // a quick double tap: the second lands while the row is going
        View remove = queue.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.remove);
        remove.performClick();
        remove.performClick();
        // A second of main-thread time lets the removal and the rebinding finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shows(player, "Shadow Lights - Static Bloom"));
        assertTrue(shows(player, "Paper Kites - Bloom"));
        // Only one row goes: from four to three, while the third video still shows.
        assertEquals(3, queue.getAdapter().getItemCount());

        // the row that moved up offers its own video for a playlist
        queue.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.add_playlist).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theVideoStartsOnceThePageHasLoadedAndItsPlayerIsReady() throws Exception {
        // The shadow WebView does not run the page, so the test drives the client's callbacks
        // itself.
        WebView page = openPlayerPage();
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, PLAYER_PAGE, null);
        client.onPageFinished(page, PLAYER_PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        // A finished page alone starts nothing: the last loaded URL is still the page, not a
        // javascript: call.
        assertEquals(PLAYER_PAGE, shadowOf(page).getLastLoadedUrl());

        playerReady(page);
        // Only once the page has finished and the player has reported ready does the player send
        // the video id into the page as a javascript: URL.
        assertEquals("javascript:player.loadVideoById('vdly0000001');", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFailedPartOfThePlayerPageShowsNoErrorAndTheVideoStarts() throws Exception {
        WebView page = openPlayerPage();
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, PLAYER_PAGE, null);
        // A failed subresource: its request is not for the main frame, so the player view must not
        // switch to its error state.
        client.onReceivedError(page, partOfPage("https://player-cdn.example/favicon.ico"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client.onPageFinished(page, PLAYER_PAGE);
        playerReady(page);
        // The web view sits directly inside the VideoPlayerView, whose flags the asserts read.
        VideoPlayerView view = (VideoPlayerView) page.getParent();
        assertFalse(view.isShowError());
        assertTrue(view.isPlayerReady());
        assertEquals("javascript:player.loadVideoById('vdly0000001');", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Passed to both page callbacks, and it stays the last loaded URL until the player is ready.
     */
    private static final String PLAYER_PAGE = "https://player-cdn.example/cloudSecurityBackend/m01/webplayer.html";

    /** Opens the video page on the first of saved, with the overlay permission given. */
    private static VideoViewActivity openVideoPage(ArrayList<CloudMedia> saved) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Index 0 opens the first video of saved.
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 0, false);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** Opens the video page on a saved video with a cover; the web view of its player. */
    private static WebView openPlayerPage() {
        ArrayList<CloudMedia> saved = new ArrayList<>();
        saved.add(new CloudMedia(1, "vdly0000001", "Fire Home - The Lanterns", "2018-06-05", "", "", "", 0, new Thumbnails("https://img.example/1.jpg")));
        VideoViewActivity player = openVideoPage(saved);
        // Goes from video_player_part to its first child, the VideoPlayerView, and then to that
        // view's first child, the WebView.
        return (WebView) ((ViewGroup) ((ViewGroup) player.findViewById(R.id.video_player_part)).getChildAt(0)).getChildAt(0);
    }

    /** What the page does once its player is ready: calls app.onPlayerReady from the page's thread. */
    private static void playerReady(WebView page) throws Exception {
        // The object that the page reaches under the name app, registered through
        // addJavascriptInterface.
        Object app = shadowOf(page).getJavascriptInterface("app");
        Method ready = app.getClass().getMethod("onPlayerReady");
        // Lets reflection call the method even when its class isn't public.
        ready.setAccessible(true);
        // Called off the main thread, as a WebView calls its interfaces; join waits for the call,
        // then idle runs whatever it posted to the main looper.
        Thread js = new Thread(() -> {
            try {
                ready.invoke(app);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request for a part of the page, not the page itself. */
    private static WebResourceRequest partOfPage(String url) {
        // Only getUrl and isForMainFrame carry meaning here; the other methods return fixed
        // values.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static boolean hasWindow(WindowManager wm) {
        return window(wm, VideoWindowLayout.class) != null;
    }

    private static View window(WindowManager wm, Class<?> type) {
        // Scans the views added through the window manager and returns the first of the given
        // type, or null when there is none.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) return v;
        }
        return null;
    }

    /** The video of the player view that part holds. */
    private static CloudMedia playing(ViewGroup part) {
        // Child 0 of the part is the VideoPlayerView; getCurrentVideo gives the video it holds.
        return ((VideoPlayerView) part.getChildAt(0)).getCurrentVideo();
    }
}
