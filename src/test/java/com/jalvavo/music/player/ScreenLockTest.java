/*
 * Checks that turning the screen off opens LockActivity only while the lock-screen preference is
 * on, and that it shows the current song. The service is created, its binder is registered for
 * binding, and a song is set as the current one in PlayListManager. A screen-off broadcast with
 * the preference off must start nothing; with it on, the started intent must name LockActivity.
 * That activity, built from the intent and given 100 ms of main-looper time, must show title "One"
 * and artist "Band".
 */
package com.jalvavo.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.LockActivity;
import com.jalvavo.music.utils.MusicPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;

import jalvavo.com.player.PlayListManager;
import music.commonlibrary.datasource.bean.DbMusic;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {

    @Test
    public void screenOffOpensTheLockScreenWithTheCurrentSongOnlyWhileEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // create() only runs the service's onCreate; the service is destroyed at the end.
        ServiceController<MusicPlayerService> service = Robolectric.buildService(MusicPlayerService.class).create();
        // what Android does when the player binds its service
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.get().onBind(new Intent(app, MusicPlayerService.class)));
        // The song the lock screen is expected to show, with title "One" and artist "Band".
        PlayListManager.getInstance(app).setCurrentMusic(new DbMusic(1, null, "one.mp3", 100, 1, 1, 200000, "One", 5,
                "Band", 3, "First Album", 0, 0, 0, -1, "", "", "", DbMusic.MUSIC_TYPE, ""), false);

        MusicPre.getIns(app).setLockScreenUsed(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no activity was started while the preference was off.
        assertNull(shadowOf(app).getNextStartedActivity());

        MusicPre.getIns(app).setLockScreenUsed(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());

        LockActivity activity = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
        // Runs main-looper tasks posted with delays of up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> title = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // exactly one view may show "One".
        activity.getWindow().getDecorView().findViewsWithText(title, "One", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals("Band", ((TextView) activity.findViewById(R.id.artist_name)).getText().toString());
        service.destroy();
    }
}
