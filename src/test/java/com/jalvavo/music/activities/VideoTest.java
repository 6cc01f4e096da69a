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
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.VideoListFragment;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.window.VideoWindowLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.server.LocalServer;

import static com.jalvavo.music.activities.Screens.await;
import static com.jalvavo.music.activities.Screens.shows;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
        System.setProperty("music.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("music.server");
    }

    @Test
    public void onlineListOpensThePlayerOnTheTappedVideoAndAsksOnceForTheOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, VideoListActivity.class)
                .putExtra(VideoListFragment.TILTE_KEY, "Today").putExtra(VideoListFragment.MEDIAID_KEY, "pl-daily");
        final VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        final RecyclerView videos = list.findViewById(R.id.video_list);
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 5);
        assertTrue(shows(list, "Fire Home - The Lanterns"));

        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shows(player, "Shadow Lights - Static Bloom"));
        // no overlay permission: its settings screen opens, and only the first time
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        player.finish();
        Robolectric.buildActivity(VideoViewActivity.class, play).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backHandsTheVideoToTheFloatingWindowOnlyWithPermissionAndSetting() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<CloudMedia> saved = new ArrayList<>();
        saved.add(new CloudMedia(1, "vdly0000001", "Fire Home - The Lanterns", "2018-06-05", "", "", "", 0, null));
        saved.add(new CloudMedia(2, "vdly0000002", "Shadow Lights - Static Bloom", "2018-02-27", "", "", "", 0, null));
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);

        MusicPre.getIns(app).setFloatingWindowUsed(false);
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 0, false);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(shows(player, "Fire Home - The Lanterns"));
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertFalse(hasWindow(wm));

        MusicPre.getIns(app).setFloatingWindowUsed(true);
        VideoViewActivity.toVideoListForLocal(app, saved, 7, 1, false);
        player = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertTrue(hasWindow(wm));
    }

    private static boolean hasWindow(WindowManager wm) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof VideoWindowLayout) return true;
        }
        return false;
    }
}
