/*
 * Tests the library tab over the device media that PlayerFixture.mediaOnDevice provides. Rx IO and
 * main-thread work is switched to the trampoline scheduler before each test and reset after it.
 * libraryTab hosts LibraryFragment with HomeFeedTest.host and advances the looper clock. page
 * selects a pager position, lays the screen out, and reads the texts of the fragment at that
 * position. The second test deletes a song file and notifies the media store, so the albums page
 * should drop from 2 songs to 1.
 */
package com.jalvavo.music.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.player.PlayerFixture;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import music.commonlibrary.datasource.LocalLibraryTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void runRxInPlace() {
        // The trampoline scheduler runs each task on the calling thread, so Rx work in the scan
        // completes without a real background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() throws Exception {
        PlayerFixture.newProcess();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The texts of one page of the library's tabs. */
    static List<String> page(BaseActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.main_viewpager);
        // Passing false switches the page without a scroll animation.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeFeedTest.layout(home.getWindow().getDecorView());
        // The library fragment is looked up by its class name, which is the tag it is added under.
        Fragment library = home.getSupportFragmentManager().findFragmentByTag(LibraryFragment.class.getName());
        View page = library.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + position).getView();
        return TestSupport.texts(page);
    }

    /** The library tab, after its scan and the least time it shows its indicator. */
    static BaseActivity libraryTab() {
        BaseActivity home = HomeFeedTest.host(LibraryFragment.newInstance());
        // Advancing the looper clock by 2 seconds runs every delayed post due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void libraryTabListsTheDevicesSongsAlbumsArtistsGenresAndFolders() throws Exception {
        PlayerFixture.mediaOnDevice();
        BaseActivity home = libraryTab();

        // Pages 1 to 5 are read in turn as songs, folders, albums, artists and genres.
        List<String> songs = page(home, 1);
        assertTrue(songs.toString(), songs.contains("One") && songs.contains("Two") && !songs.contains("Three"));
        List<String> folders = page(home, 2);
        assertTrue(folders.toString(), folders.contains("Road"));
        List<String> albums = page(home, 3);
        assertTrue(albums.toString(), albums.contains("First Album"));
        List<String> artists = page(home, 4);
        assertTrue(artists.toString(), artists.contains("Band"));
        List<String> genres = page(home, 5);
        assertTrue(genres.toString(), genres.contains("Rock"));
    }

    @Test
    public void aSongGoneFromTheDeviceLeavesTheAlbumsTabAtItsNextScan() throws Exception {
        PlayerFixture.mediaOnDevice();
        BaseActivity home = libraryTab();
        List<String> albums = page(home, 3);
        // An album row shows its song count followed by a title string: the plural
        // search_songs_title for 2 songs, and the singular search_song_title for 1 after the
        // deletion.
        assertTrue(albums.toString(), albums.contains("2" + home.getString(R.string.search_songs_title)));

        // the media store tells its observers; the library scans again once changes settle
        assertTrue(new File(LocalLibraryTest.MediaProvider.dir, "Road/two.mp3").delete());
        home.getApplicationContext().getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        // One real second passes, then one more on the main looper's clock, before the albums page
        // is read again.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        albums = page(home, 3);
        assertTrue(albums.toString(), albums.contains("1" + home.getString(R.string.search_song_title)));
    }
}
