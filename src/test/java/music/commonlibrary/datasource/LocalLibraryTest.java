/*
 * Serves a fake media library through a content provider and scans it into the store through
 * MusicDataObtain. The test then reads back songs, albums, artists and genres, adds a song to a
 * playlist and removes it again, and inserts into the play queue after a song that is not in it.
 * Rx schedulers are replaced before the test and restored after it, so every callback fires before
 * its call returns, and the result helper depends on that.
 */
package music.commonlibrary.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;

@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {

    /**
     * The device's media library: two songs of one album, artist and genre, and one APE file, or
     * a third song where third is set to an MP3's name.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set by the test before any query, so that each row's _data path points at a file the
         * test has really created on disk.
         */
        public static String dir;
        /**
         * With the default APE name, the test expects the scan to leave this row out, so it
         * asserts only two songs, titled One and Two.
         */
        public static String third = "three.ape";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            // This check must come before the plain "/genres" check below. A genres path that
            // contains "/media/" gets its columns in the order name then _id; any other genres
            // path reaches the branch further down.
            if (path.endsWith("/genres") && path.contains("/media/")) {
                MatrixCursor c = new MatrixCursor(new String[]{"name", "_id"});
                c.addRow(new Object[]{"Rock", 7});
                return c;
            }
            if (path.endsWith("/albums")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "album", "album_art", "album_key", "artist", "numsongs"});
                c.addRow(new Object[]{3, "First Album", null, "first album", "Band", 2});
                return c;
            }
            if (path.endsWith("/artists")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "artist", "artist_key", "number_of_tracks"});
                c.addRow(new Object[]{5, "Band", "band", 2});
                return c;
            }
            if (path.endsWith("/genres")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "name"});
                c.addRow(new Object[]{7, "Rock"});
                return c;
            }
            // Any path not matched above, the song query among them, gets these three rows. The
            // selection, arguments and sort order are ignored, so every song query returns the
            // same rows.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size", "date_added",
                    "date_modified", "duration", "title", "artist_id", "artist", "album_id", "album"});
            c.addRow(new Object[]{11, dir + "/Road/one.mp3", "one.mp3", 100, 1, 10, 200000, "One", 5, "Band", 3, "First Album"});
            c.addRow(new Object[]{12, dir + "/Road/two.mp3", "two.mp3", 100, 1, 20, 200000, "Two", 5, "Band", 3, "First Album"});
            c.addRow(new Object[]{13, dir + "/Road/" + third, third, 100, 1, 30, 200000, "Three", 5, "Band", 3, "First Album"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void runRxInPlace() {
        // The trampoline scheduler runs both io and main-thread work on the calling thread, so
        // results are delivered synchronously.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Removes the handlers so that they do not carry over into other tests that run in the
        // same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Passes the reference's setter as the callback and reads it back straight away. If the
     * callback has not fired by then, the method returns null.
     */
    private static <T> T result(java.util.function.Consumer<IDataObtain.IDBResCallback<T>> call) {
        AtomicReference<T> ref = new AtomicReference<>();
        call.accept(ref::set);
        return ref.get();
    }

    @Test
    public void scanFillsTheStoreAndPlaylistsTakeAndDropSongs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "Music");
        MediaProvider.dir = dir.getPath();
        // The assertion fails if the directory already exists, because mkdirs then returns false.
        assertTrue(new File(dir, "Road").mkdirs());
        for (String name : new String[]{"one.mp3", "two.mp3", "three.ape"}) {
            assertTrue(new File(dir, "Road/" + name).createNewFile());
        }
        // Registering under MediaStore.AUTHORITY routes media queries to MediaProvider, so this
        // must happen before loadData and getInstance are called.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        ConfDataObtain.loadData(app);
        MusicDataObtain data = MusicDataObtain.getInstance(app);

        boolean[] done = {false};
        // A one-element array is used because the lambda cannot assign to a local variable.
        data.updateSongsToDB(() -> done[0] = true);
        assertTrue(done[0]);

        List<DbMusic> songs = result(data::getMusicListRxJava);
        List<String> titles = new ArrayList<>();
        for (DbMusic song : songs) {
            titles.add(song.title);
            assertEquals("Road", new File(song.path).getParentFile().getName());
        }
        assertEquals(2, songs.size());
        assertTrue(titles.contains("One") && titles.contains("Two"));

        List<DbAlbum> albums = result(data::getAlbumRxJava);
        assertEquals(1, albums.size());
        assertEquals("First Album", albums.get(0).name);
        // Two songs, which matches the numsongs value of 2 that the provider gives for this album.
        assertEquals(2, albums.get(0).getMusicList().size());
        List<DbArtist> artists = result(data::getArtistsRxJava);
        assertEquals("Band", artists.get(0).name);
        List<DbGenres> genres = result(data::getGenreRxJava);
        assertEquals("Rock", genres.get(0).name);

        DbPlaylist list = result(cb -> data.addPlayListRxJava("Drive", cb));
        int songId = songs.get(0).id;
        assertTrue(LocalLibraryTest.<Boolean>result(cb -> data.addMusicToPlayListRxJava(songId, list.id, cb)));
        // Fills the playlist's own music list; the assertion two lines below reads that list.
        assertTrue(LocalLibraryTest.<Boolean>result(cb -> data.getMusicOfPlaylistRxJava(list, cb)));
        assertEquals(songId, list.getMusicList().get(0).id);

        assertTrue(LocalLibraryTest.<Boolean>result(cb -> data.deleteMusicFromPlaylistRxJava(songId, list.id, cb)));
        // A fresh object with the same id and name has an empty list of its own, so the next check
        // shows what the store holds rather than the songs loaded earlier.
        DbPlaylist reloaded = new DbPlaylist(list.id, list.name);
        // False here, together with an empty list, means the playlist is empty in the store after
        // the delete.
        assertFalse(LocalLibraryTest.<Boolean>result(cb -> data.getMusicOfPlaylistRxJava(reloaded, cb)));
        assertEquals(0, reloaded.getMusicList().size());

        // inserting after a song that is not in the queue changes nothing: the caller is told
        // null, and its callback is let go
        boolean[] told = {false};
        IDataObtain.IDBResCallback<List<DbMusic>> noChange = queue -> told[0] = queue == null;
        data.insertMusicsToQueueRxJava(songs.get(1), songs.subList(0, 1), noChange);
        assertTrue(told[0]);
        assertFalse(data.mCaches.containsValue(noChange));
    }
}
