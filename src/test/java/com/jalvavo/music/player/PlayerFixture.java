package com.jalvavo.music.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.jalvavo.music.TestSupport;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import music.commonlibrary.datasource.ConfDataObtain;
import music.commonlibrary.datasource.LocalLibraryTest;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device as the player tests need it: the media library of LocalLibraryTest scanned into the
 * store (songs "One" and "Two" of 20 minutes each), and MusicPlayerService running, its binder
 * handed to whoever binds it, its started intents delivered on {@link #deliverStartedIntents()}.
 */
public class PlayerFixture {
    public final Application app = RuntimeEnvironment.getApplication();
    public final MusicPlayerService service;
    public final List<DbMusic> songs;

    /**
     * A new test is a new start of the app: the process-wide singletons (store, play list, player,
     * the timer list's click guard, the ad SDK's report queue and config loader) are dropped, as a
     * new process would not have them.
     */
    public static void newProcess() throws Exception {
        // Field names must match the declared ones exactly, or getDeclaredField throws and every
        // test using the fixture fails.
        forget("music.commonlibrary.datasource.DbManager", "mDbHelper", null);
        forget("music.commonlibrary.datasource.MusicDataObtain", "mInstance", null);
        forget("jalvavo.com.player.PlayListManager", "mInstance", null);
        forget("jalvavo.com.player.player.MusicPlayer", "mDefaultPlayer", null);
        // The field holds a long, so 0L is unboxed by Field.set. Resetting it keeps a first click
        // in this test from being measured against an earlier test's click.
        forget("com.jalvavo.music.adapters.TimerAdapter", "lastClickTime", 0L);
        forget("com.zalvilor.android.adsdk.ads.stats.ReportDispatcher", "instance", null);
        forget("com.zalvilor.android.adsdk.ads.internal.InitConfigLoader", "instance", null);
        MusicPlayerController.instance = null;
    }

    /**
     * Static fields only, since the target object is null. A final field would make set throw.
     */
    private static void forget(String type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The media library of LocalLibraryTest on the device, readable by the app, and
     * MusicPlayerService running, its binder handed to whoever binds it.
     */
    public static MusicPlayerService mediaOnDevice() throws Exception {
        // Runs first, so the store and players are created again against this test's application
        // and files.
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "Music");
        LocalLibraryTest.MediaProvider.dir = dir.getPath();
        // mkdirs returns false when the folder exists, so this can run only once per application.
        assertTrue(new File(dir, "Road").mkdirs());
        for (String name : new String[]{"one.mp3", "two.mp3", LocalLibraryTest.MediaProvider.third}) {
            File file = new File(dir, "Road/" + name);
            assertTrue(file.createNewFile());
            // Each file's data source gets a 1200000 ms (20 minute) duration and no preparation
            // delay, so the shadow player knows it and can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)),
                    new ShadowMediaPlayer.MediaInfo(1200000, 0));
        }
        // Registered under the MediaStore authority so the app's MediaStore queries reach
        // MediaProvider.
        Robolectric.buildContentProvider(LocalLibraryTest.MediaProvider.class).create(MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MusicPlayerService service = Robolectric.buildService(MusicPlayerService.class).create().get();
        // Any bindService for this component gets the running service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(app, MusicPlayerService.class)));
        return service;
    }

    public PlayerFixture() throws Exception {
        // Trampoline runs io and main-thread work in place, so the scan and the song query below
        // finish before they return and found is set at the next step. It must be in place before
        // any Rx work starts.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        service = mediaOnDevice();
        ConfDataObtain.loadData(app);
        MusicDataObtain data = MusicDataObtain.getInstance(app);
        data.updateSongsToDB(() -> { });
        AtomicReference<List<DbMusic>> found = new AtomicReference<>();
        data.getMusicListRxJava(found::set);
        songs = found.get();
        // Puts "One" first; List.sort is stable, so the others keep their order. play() starts at
        // index 0.
        songs.sort((a, b) -> a.title.equals("One") ? -1 : b.title.equals("One") ? 1 : 0);
    }

    public void release() throws Exception {
        PlayerFixture.newProcess();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        MusicPlayerController.instance = null;
    }

    /** Lets the player's threads answer for a moment, for checks that nothing changed. */
    public static void settle() throws InterruptedException {
        // About 300 ms of real time, with the main looper drained at each step.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The title of the ongoing playback notification, or null. */
    public String notified() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            // Skips the ongoing notification titled "Music Plus". String.valueOf turns a missing
            // title into the text "null".
            if ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0 && !"Music Plus".equals(String.valueOf(title))) {
                return String.valueOf(title);
            }
        }
        return null;
    }

    /** What the system does with startService: hands the intents to the running service. */
    public void deliverStartedIntents() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Intents without an action are skipped. Each one is passed with flags 0 and start id
            // 1.
            if (intent.getAction() != null) service.onStartCommand(intent, 0, 1);
        }
    }

    /** Starts the queue at its first song and waits until it plays. */
    public MusicPlayerController play() throws InterruptedException {
        MusicPlayerController player = MusicPlayerController.getInstance(app);
        // Draining the looper lets the controller's connection to the service complete before the
        // list is handed over.
        shadowOf(Looper.getMainLooper()).idle();
        player.playNewList(songs, songs.get(0), null);
        TestSupport.await(player::isPlaying);
        // Fails the test if playback did not start within the wait.
        assertTrue("playing", player.isPlaying());
        return player;
    }
}
