/*
 * Tests cloud config and update checks against one local server shared by the whole class. The
 * first test waits for the app start to store the SoundCloud key, the daily cap, the share URL and
 * the update info in MusicPre. The second test runs the settings update check twice: at the
 * installed version it shows a toast and no dialog, and with an older versionCode it shows
 * UpdateVersionDialog, whose confirm button starts a Play Store intent. The third test points the
 * music.server property at a dead address, so the update request falls back to the stored info.
 * The property is restored in a finally block.
 */
package com.jalvavo.music.cloudconfig;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.dialog.task.UpdateVersionDialog;
import com.jalvavo.music.event.HomeNavigatorClick;
import com.jalvavo.music.utils.MusicPre;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import music.server.LocalServer;

/** The server is set before each test's application starts, so the app's start talks to it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    private static LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void appStartStoresTheServersConfigAndLatestVersion() throws Exception {
        MusicPre pre = MusicPre.getIns(app);
        // Both values come back asynchronously from the start-up requests, so the test polls until
        // both are stored before asserting.
        await(() -> "local-client-1".equals(pre.getSoundCloudKey()) && pre.getUpdateInfo().contains("103031299"));

        assertEquals("local-client-1", pre.getSoundCloudKey());
        // The cap of 3 is the value the local server's config supplies.
        assertEquals(3, pre.getDailyCap());
        assertEquals("https://share-site.example/sharing/", pre.getShareContentUrl());
        assertTrue(pre.getUpdateInfo(), pre.getUpdateInfo().contains("103031299"));
    }

    @Test
    public void settingsUpdateCheckOffersANewerVersionAndOtherwiseSaysThisOneIsCurrent() throws Exception {
        TestSupport.bindPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Posting a HomeNavigatorClick with index 0 on the EventBus brings up the page that holds
        // check_update. Idling runs the switch before the lookup.
        EventBus.getDefault().post(new HomeNavigatorClick(0));
        shadowOf(Looper.getMainLooper()).idle();

        // The click handler sits on the row that contains check_update, so the test clicks that
        // view's parent.
        View checkUpdate = (View) home.findViewById(R.id.check_update).getParent();
        checkUpdate.performClick();
        String current = app.getString(R.string.check_update_toast);
        await(() -> ShadowToast.showedToast(current));
        assertTrue(ShadowToast.showedToast(current));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);

        // an older install of the app asks again
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 103031200;
        // 103031200 is below the server's latest version, 103031299, so this second check offers
        // the update dialog.
        checkUpdate.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateVersionDialog && update.isShowing());
        // The dialog_create button is the confirm action, and it should start an intent aimed at
        // the com.android.vending package.
        update.findViewById(R.id.dialog_create).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void withoutNetworkTheUpdateCheckFallsBackToTheLastVersionSeen() throws Exception {
        MusicPre pre = MusicPre.getIns(app);
        // The fallback needs saved update info, so the test first waits for the app start to store
        // it.
        await(() -> pre.getUpdateInfo().contains("103031299"));
        List<UpdateInfo> seen = new ArrayList<>();
        // A loopback port with nothing expected to listen on it makes the update request fail,
        // which forces the fallback.
        System.setProperty("music.server", "http://127.0.0.1:9/");
        try {
            // The callback collects every UpdateInfo it receives, so the test can check both what
            // arrived and how many.
            new ConfigManager().requestUpdateConfig(info -> {
                seen.add(info);
                return null;
            });
            await(() -> !seen.isEmpty());
            // The fallback returns the version stored earlier, 103031299, even though no request
            // succeeded.
            assertEquals(103031299, seen.get(0).getLastestVersion());

            // nothing seen yet: nothing to offer
            pre.setUpdateInfo("");
            seen.clear();
            new ConfigManager().requestUpdateConfig(info -> {
                seen.add(info);
                return null;
            });
            // An absence cannot be awaited, so the test waits a fixed 300 ms and drains the main
            // looper before asserting that nothing arrived.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(seen.isEmpty());
        } finally {
            // Restoring the property lets later tests in this class reach the live server again.
            System.setProperty("music.server", server.url());
        }
    }
}
