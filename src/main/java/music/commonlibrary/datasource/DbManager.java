/*
 * Keeps the app's media library in one SQLite database: device music files, online SoundCloud
 * tracks, cloud videos, playlists of both kinds, the play queue, search history, album, artist and
 * genre groups, and an acr table of tracks still waiting for updateArcData. One lazily built
 * helper caches a single writable handle, which most public methods open through getDb first.
 * importMusic maps new tracks onto already imported groups, recounts group totals and queues the
 * tracks for updateArcData. playMusic stamps play count and time, which drive the recent,
 * most-played and current-playing queries, and the queue keeps a plain order plus a shuffle order
 * where -1 means sequential.
 */
package music.commonlibrary.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import music.commonlibrary.accessor.CommonSettingValue;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.Thumbnails;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.utils.DebugLog;

/**
 * SQLiteOpenHelper drives the schema: onCreate builds every table at version 5 for a fresh
 * install, onUpgrade adds the missing tables and columns to an older file, and onOpen runs on each
 * open. All other methods are queries and updates on the one cached handle, and the multi-row
 * operations wrap their per-row writes in a transaction, so an exception part way rolls those
 * writes back.
 */
public class DbManager extends SQLiteOpenHelper {

    /**
     * Public log tag passed to every DebugLog call in this class.
     */
    public static final String TAG = "DS_";
    private Context mContext;
    /**
     * Process-wide instance; getInstance creates it on first use and returns the same object
     * afterwards.
     */
    private static DbManager mDbHelper;

    /**
     * Writable handle cached by getDb. It stays null until the first method that calls getDb, and
     * methods that use it without calling getDb depend on that earlier call.
     */
    private SQLiteDatabase mDb;
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and a file at 1 to 4
     * goes through onUpgrade. Raising it needs a matching new case there and the same change in
     * onCreate.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "music.db";

    /**
     * The favourite columns hold 0 or a positive value (setMusicFavourite stores the current
     * time), so the favourite queries select rows whose value is greater than this.
     */
    private static final int IS_NOT_FAVOURITE = 0;

    private static final String TBL_ACR_CHECK = "acr_table";
    private static final String TBL_ACR_CHECK_COLUMN_MUSIC = "_music_id";
    private static final String TBL_ACR_CHECK_COLUMN_STATUS = "_status";

    private static final String TBL_ALBUM = "album_table";
    private static final String TBL_ALBUM_COLUMN_ARTIST_NAME = "_artist_name";
    private static final String TBL_ALBUM_COLUMN_COVER = "_cover";
    private static final String TBL_ALBUM_COLUMN_ID = "_id";
    private static final String TBL_ALBUM_COLUMN_IMAGE_URL = "_album_url";
    private static final String TBL_ALBUM_COLUMN_KEY = "_key";
    private static final String TBL_ALBUM_COLUMN_MUSICNUM = "_num";
    private static final String TBL_ALBUM_COLUMN_NAME = "_name";
    private static final String TBL_ALBUM_COLUMN_ORIGIN_ID = "_sys_id";

    private static final String TBL_ARTIST = "artist_table";
    private static final String TBL_ARTIST_COLUMN_ID = "_id";
    private static final String TBL_ARTIST_COLUMN_IMAGE_URL = "_artist_url";
    private static final String TBL_ARTIST_COLUMN_KEY = "_key";
    private static final String TBL_ARTIST_COLUMN_MUSICNUM = "_num";
    private static final String TBL_ARTIST_COLUMN_NAME = "_name";
    private static final String TBL_ARTIST_COLUMN_ORIGIN_ID = "_sys_id";

    private static final String TBL_GENRES = "genres_table";
    private static final String TBL_GENRES_COLUMN_ID = "_id";
    private static final String TBL_GENRES_COLUMN_MUSICNUM = "_num";
    private static final String TBL_GENRES_COLUMN_NAME = "_name";
    private static final String TBL_GENRES_COLUMN_ORIGIN_ID = "_sys_id";

    private static final String TBL_MUSIC = "music_file_tbl";
    /**
     * Not a column name: it is the status value, 0, that marks a row in the acr table as still
     * pending. insertArcQueue writes the same 0 and getMusicNeedAcr selects on it.
     */
    private static final int TBL_MUSIC_COLUMN_ACR_NEED = 0;
    private static final String TBL_MUSIC_COLUMN_ALBUM_ID = "_album_id";
    private static final String TBL_MUSIC_COLUMN_ALBUM_NAME = "_album_name";
    private static final String TBL_MUSIC_COLUMN_ARTIST_ID = "_artist_id";
    private static final String TBL_MUSIC_COLUMN_ARTIST_NAME = "_artist_name";
    private static final String TBL_MUSIC_COLUMN_DATA = "_data";
    private static final String TBL_MUSIC_COLUMN_DATE_ADDED = "_date_added";
    private static final String TBL_MUSIC_COLUMN_DATE_MODIFY = "_date_MOITIFIED";
    private static final String TBL_MUSIC_COLUMN_DATE_PLAYED = "_date_played";
    private static final String TBL_MUSIC_COLUMN_DISPLAY_NAME = "_display_name";
    private static final String TBL_MUSIC_COLUMN_DURATION = "_duration";
    private static final String TBL_MUSIC_COLUMN_FAVOURITE = "_favourite";
    private static final String TBL_MUSIC_COLUMN_GENRES_ID = "_genres_id";
    private static final String TBL_MUSIC_COLUMN_GENRES_NAME = "_genres_name";
    private static final String TBL_MUSIC_COLUMN_ID = "_id";
    private static final String TBL_MUSIC_COLUMN_IMAGE_URL = "_image_url";
    private static final String TBL_MUSIC_COLUMN_LISTEN_TIME = "_listen_times";
    private static final String TBL_MUSIC_COLUMN_SIZE = "_size";
    private static final String TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL = "_soundcloud_image_url";
    private static final String TBL_MUSIC_COLUMN_SOUNDCLOUD_URL = "_soundcloud_url";
    private static final String TBL_MUSIC_COLUMN_TITLE = "_title";
    private static final String TBL_MUSIC_COLUMN_TYPE = "_type";

    private static final String TBL_PICTURE_URL = "_picture_url";
    /**
     * Public so other classes can name the playlist table. Music and video playlists share it and
     * are told apart by the description column.
     */
    public static final String TBL_PLAYLIST = "music_playlist_table";
    private static final String TBL_PLAYLIST_ARR = "_playlist_arr";
    private static final String TBL_PLAYLIST_COLUMN_COVER = "_cover";
    private static final String TBL_PLAYLIST_COLUMN_DESC = "_description";
    private static final String TBL_PLAYLIST_COLUMN_ID = "_id";
    private static final String TBL_PLAYLIST_COLUMN_NAME = "_name";
    private static final String TBL_PLAYLIST_COLUMN_TITLE = "_title";
    private static final String TBL_PLAYLIST_COLUMN_TYPE = "_type";
    /**
     * Public; deletePlayList(String) matches playlists by this column.
     */
    public static final String TBL_PLAYLIST_COLUMN_URL = "_url";

    private static final String TBL_PLAYLIST_REF = "music_playlist_ref_table";
    private static final String TBL_PLAYLIST_REF_COLUMN_MUSIC_ID = "music_id";
    private static final String TBL_PLAYLIST_REF_COLUMN_ORDER = "_order";
    private static final String TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID = "playlist_id";

    private static final String TBL_PLAYQUEUE = "play_queue_table";
    private static final String TBL_PLAYQUEUE_COLUMN_MUSIC_ID = "music_id";
    private static final String TBL_PLAYQUEUE_COLUMN_ORDER = "_order";
    /**
     * Holds -1 in sequential mode. setShufflePlayqueue writes 0-based positions here and
     * sequencePlayqueue resets every row to -1.
     */
    private static final String TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER = "_shuffle_order";

    private static final String TBL_PUBLISHEDAT = "_publishedat";

    private static final String TBL_SEARCH_HISTORY = "search_history_table";
    private static final String TBL_SEARCH_HISTORY_COLUMN_KEY = "_key";
    private static final String TBL_SEARCH_HISTORY_COLUMN_ORDER = "_order";

    /**
     * Same text as the music title column, but used for the video table's title.
     */
    private static final String TBL_TITLE = "_title";
    private static final String TBL_VIDEO_DATA_ADD = "_video_date_added";
    private static final String TBL_VIDEO_FAVOURITE = "_favourite";

    private static final String TBL_VIDEO_PLAYLIST_REF = "video_playlist_ref_table";
    /**
     * Same column name as TBL_YOUTUBE_ID. It stores the video table's integer _id, not the
     * service's video id string, and the code uses both constants for this column.
     */
    private static final String TBL_VIDEO_PLAYLIST_REF_COLUMN_MUSIC_ID = "_youtube_id";
    private static final String TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER = "_order";
    private static final String TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID = "playlist_id";

    private static final String TBL_VIDEO_URL = "_video_url";
    private static final String TBL_YOUTUBE_ID = "_youtube_id";
    /**
     * Text id of the video on the video service. It is unique and not null, so addVideo's replace
     * matches on it.
     */
    private static final String TBL_YOUTUBE_VIDEO_ID = "_youtube_video_id";
    private static final String TBL_YOUTUBE_VIDEO_TABLE = "youtube_video_table";

    /**
     * Lazily creates the shared helper from the application context, so the helper never holds a
     * shorter-lived context such as an activity. Later calls ignore c and return the existing
     * instance.
     */
    static DbManager getInstance(Context c) {
        if (null == mDbHelper) {
            mDbHelper = new DbManager(c.getApplicationContext());
        }
        return mDbHelper;
    }

    /**
     * Private, so instances come only from getInstance. The fixed file name and version go to
     * SQLiteOpenHelper, which opens the file lazily on the first getWritableDatabase.
     */
    private DbManager(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = c;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Runs only when no database file exists. It builds every table at the current version,
     * including the columns onUpgrade adds with ALTER TABLE for older files, so a fresh install
     * never passes through onUpgrade. Each statement uses positional %n$s placeholders, so the
     * name list after each template must follow the index numbers, not the textual order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Music table: _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so every insert
        // here passes the track's own id, and a second insert with the same id conflicts; addMusic
        // replaces in that case while importMusic ignores it. The 21 names after the template fill
        // %2$s to %22$s in order.
        String tblMusicCreateSql = formatInUkFormat("CREATE TABLE %1$s(" +
                        "%2$s INTEGER PRIMARY KEY, " +
                        "%3$s TEXT, " +
                        "%4$s TEXT, " +
                        "%5$s LONG, " +
                        "%6$s LONG, " +
                        "%7$s LONG, " +
                        "%8$s LONG, " +
                        "%9$s TEXT, " +
                        "%10$s TEXT, " +
                        "%11$s TEXT, " +
                        "%12$s TEXT, " +
                        "%13$s TEXT, " +
                        "%14$s INTEGER, " +
                        "%15$s LONG, " +
                        "%16$s LONG, " +
                        "%17$s INTEGER, " +
                        "%18$s TEXT, " +
                        "%19$s TEXT, " +
                        "%20$s TEXT, " +
                        "%21$s INTEGER, " +
                        "%22$s TEXT" +
                        ");",
                TBL_MUSIC, TBL_MUSIC_COLUMN_ID, TBL_MUSIC_COLUMN_DATA, TBL_MUSIC_COLUMN_DISPLAY_NAME,
                TBL_MUSIC_COLUMN_SIZE, TBL_MUSIC_COLUMN_DATE_MODIFY, TBL_MUSIC_COLUMN_DATE_ADDED,
                TBL_MUSIC_COLUMN_DURATION, TBL_MUSIC_COLUMN_TITLE, TBL_MUSIC_COLUMN_ARTIST_ID,
                TBL_MUSIC_COLUMN_ARTIST_NAME, TBL_MUSIC_COLUMN_ALBUM_ID, TBL_MUSIC_COLUMN_ALBUM_NAME,
                TBL_MUSIC_COLUMN_LISTEN_TIME, TBL_MUSIC_COLUMN_DATE_PLAYED, TBL_MUSIC_COLUMN_FAVOURITE,
                TBL_MUSIC_COLUMN_GENRES_ID, TBL_MUSIC_COLUMN_GENRES_NAME, TBL_MUSIC_COLUMN_IMAGE_URL, TBL_MUSIC_COLUMN_SOUNDCLOUD_URL,
                TBL_MUSIC_COLUMN_TYPE, TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL);

        db.execSQL(tblMusicCreateSql);
        // Playlist table shared by music and video playlists. addPlaylist and addVideoPlaylist
        // write the kind, "music" or "video", into the description column, and searchPlaylist
        // reads it back to choose which ref table to count.
        String tblPlaylistCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%3$s TEXT, " +
                        "%4$s TEXT, " +
                        "%5$s TEXT, " +
                        "%6$s TEXT, " +
                        "%7$s TEXT, " +
                        "%8$s TEXT);" ,
                TBL_PLAYLIST, TBL_PLAYLIST_COLUMN_ID, TBL_PLAYLIST_COLUMN_NAME, TBL_PLAYLIST_COLUMN_DESC,TBL_PLAYLIST_COLUMN_COVER
        , TBL_PLAYLIST_COLUMN_URL, TBL_PLAYLIST_COLUMN_TITLE, TBL_PLAYLIST_COLUMN_TYPE);
        db.execSQL(tblPlaylistCreateSql);


        String tblPlaylistRefCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER, " +
                        "%3$s INTEGER, " +
                        "%8$s INTEGER, " +//order
                        "PRIMARY KEY (%2$s, %3$s)" +
                        "FOREIGN KEY (%2$s) REFERENCES %4$s (%5$s) " +
                        "FOREIGN KEY (%3$s) REFERENCES %6$s (%7$s)" +
                        "); " ,
                TBL_PLAYLIST_REF , TBL_PLAYLIST_REF_COLUMN_MUSIC_ID, TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, TBL_MUSIC ,TBL_MUSIC_COLUMN_ID, TBL_PLAYLIST, TBL_PLAYLIST_COLUMN_ID,
                TBL_PLAYLIST_REF_COLUMN_ORDER);
        db.execSQL(tblPlaylistRefCreateSql);
        // Play queue: music_id is the primary key, so a track can sit in the queue only once.
        // _order is the sequential position and _shuffle_order the shuffled one, -1 when shuffle
        // is off; the foreign key ties each entry to an existing music row.
        String playQueueCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%3$s INTEGER PRIMARY KEY, " +
                        "%2$s INTEGER, " +
                        "%6$s INTEGER, " +
                        "FOREIGN KEY (%3$s) REFERENCES %4$s (%5$s) )" ,
                TBL_PLAYQUEUE,  TBL_PLAYQUEUE_COLUMN_ORDER, TBL_PLAYQUEUE_COLUMN_MUSIC_ID,
                TBL_MUSIC, TBL_MUSIC_COLUMN_ID, TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER);
        db.execSQL(playQueueCreateSql);
        // Artist table: _id is the local id stored on music rows, _sys_id the artist's id from the
        // import source (-1 for artists created by updateArcData), and _num the track count that
        // getArtists and searchArtist filter on.
        String artistCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%3$s TEXT, " +
                        "%4$s TEXT, " +
                        "%5$s INTEGER, " +
                        "%6$s INTEGER, " +
                        "%7$s TEXT)" ,
                TBL_ARTIST, TBL_ARTIST_COLUMN_ID, TBL_ARTIST_COLUMN_NAME,
                TBL_ARTIST_COLUMN_KEY, TBL_ARTIST_COLUMN_ORIGIN_ID, TBL_ARTIST_COLUMN_MUSICNUM, TBL_ARTIST_COLUMN_IMAGE_URL);
        db.execSQL(artistCreateSql);
        // Genre table with the same local id, source id and count layout as the artist table.
        String genresCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%3$s TEXT, " +
                        "%4$s INTEGER, " +
                        "%5$s INTEGER)" ,
                TBL_GENRES, TBL_GENRES_COLUMN_ID, TBL_GENRES_COLUMN_NAME,
                TBL_GENRES_COLUMN_ORIGIN_ID, TBL_GENRES_COLUMN_MUSICNUM);
        db.execSQL(genresCreateSql);
        // Album table: the name is UNIQUE, and albums are matched by name both in importMusic's
        // lookup map and in updateArcData. Two source albums with the same name therefore share
        // one row.
        String albumCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%3$s TEXT UNIQUE, " +
                        "%4$s TEXT, " +
                        "%5$s TEXT, " +
                        "%6$s INTEGER, " +
                        "%7$s INTEGER, " +
                        "%8$s TEXT," +
                        "%9$s TEXT)" ,
                TBL_ALBUM, TBL_ALBUM_COLUMN_ID, TBL_ALBUM_COLUMN_NAME,
                TBL_ALBUM_COLUMN_KEY, TBL_ALBUM_COLUMN_COVER, TBL_ALBUM_COLUMN_ORIGIN_ID,
                TBL_ALBUM_COLUMN_MUSICNUM, TBL_ALBUM_COLUMN_IMAGE_URL, TBL_ALBUM_COLUMN_ARTIST_NAME);
        db.execSQL(albumCreateSql);
        // Acr table: one row per music id, its primary key, with status 0 meaning the track still
        // waits for updateArcData.
        String acrCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY, " +
                        "%3$s INTEGER)" ,
                TBL_ACR_CHECK,  TBL_ACR_CHECK_COLUMN_MUSIC, TBL_ACR_CHECK_COLUMN_STATUS);
        db.execSQL(acrCreateSql);
        // These two builders are also the upgrade steps from versions 1 and 2, so old and new
        // files end up with identical tables.
        createSearchHistoryTable(db);
        createYoutubeTable(db);
    }

    /**
     * Search history: the key is UNIQUE, and _order is an AUTOINCREMENT primary key, so each
     * insert gets a larger order than any before it and sorting it descending lists the newest
     * search first.
     */
    private void createSearchHistoryTable(SQLiteDatabase db) {
        String searchHistoryCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s TEXT UNIQUE, " +
                        "%3$s INTEGER  PRIMARY KEY AUTOINCREMENT)" ,
                TBL_SEARCH_HISTORY, TBL_SEARCH_HISTORY_COLUMN_KEY, TBL_SEARCH_HISTORY_COLUMN_ORDER);
        db.execSQL(searchHistoryCreateSql);
    }

    /**
     * Cloud video table: _id is the local integer id used by the video ref table and the favourite
     * lists, while the service's video id is NOT NULL UNIQUE. The favourite column defaults to 0
     * when an insert leaves it out, which keeps such a video off the favourite list.
     */
    private void createYoutubeTable(SQLiteDatabase db) {
        String youtubeCreateSql = formatInUkFormat(
                "CREATE TABLE %1$s (" +
                        "%2$s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%3$s TEXT NOT NULL UNIQUE, " +
                        "%4$s TEXT, " +
                        "%5$s TEXT, " +
                        "%6$s TEXT, " +
                        "%7$s TEXT, " +
                        "%8$s TEXT, " +
                        "%9$s TEXT, " +
                        "%10$s LONG DEFAULT 0" +
                        ");" ,
                TBL_YOUTUBE_VIDEO_TABLE, TBL_YOUTUBE_ID, TBL_YOUTUBE_VIDEO_ID, TBL_TITLE,
                TBL_PUBLISHEDAT, TBL_VIDEO_URL, TBL_PICTURE_URL, TBL_VIDEO_DATA_ADD,
                TBL_PLAYLIST_ARR, TBL_VIDEO_FAVOURITE);
        db.execSQL(youtubeCreateSql);
        // Video membership table, shaped like the music ref table but keyed by (video _id,
        // playlist id) and pointing at the video table.
        String tblPlaylistRefCreateSql = formatInUkFormat("CREATE TABLE %1$s (" +
                        "%2$s INTEGER, " +
                        "%3$s INTEGER, " +
                        "%8$s INTEGER, " +//order
                        "PRIMARY KEY (%2$s, %3$s)" +
                        "FOREIGN KEY (%2$s) REFERENCES %4$s (%5$s) " +
                        "FOREIGN KEY (%3$s) REFERENCES %6$s (%7$s)" +
                        ");" ,
                TBL_VIDEO_PLAYLIST_REF , TBL_VIDEO_PLAYLIST_REF_COLUMN_MUSIC_ID,
                TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID, TBL_YOUTUBE_VIDEO_TABLE , TBL_YOUTUBE_ID,
                TBL_PLAYLIST, TBL_PLAYLIST_COLUMN_ID, TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER);
        db.execSQL(tblPlaylistRefCreateSql);
    }

    /**
     * Upgrade step from version 4; adds the album artist column that onCreate already includes.
     */
    private void addAlbumArtist(SQLiteDatabase db){
        String musicRefAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_ALBUM, TBL_ALBUM_COLUMN_ARTIST_NAME);
        db.execSQL(musicRefAlertSql);
    }

    /**
     * Upgrade step from version 3. The type column is added with DEFAULT 0, so tracks already
     * stored read back as type 0, the value searchMusic keeps in its results; the URL columns
     * start as NULL.
     */
    private void alertMusicTableAddImageUrl(SQLiteDatabase db){
        String musicRefAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_MUSIC, TBL_MUSIC_COLUMN_IMAGE_URL);
        db.execSQL(musicRefAlertSql);
        String musicSoundAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_MUSIC, TBL_MUSIC_COLUMN_SOUNDCLOUD_URL);
        db.execSQL(musicSoundAlertSql);
        String musicTypeAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s INTEGER DEFAULT 0",
                TBL_MUSIC, TBL_MUSIC_COLUMN_TYPE);
        db.execSQL(musicTypeAlertSql);
        String artistRefAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_ARTIST, TBL_ARTIST_COLUMN_IMAGE_URL);
        db.execSQL(artistRefAlertSql);
        String albumlRefAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_ALBUM, TBL_ALBUM_COLUMN_IMAGE_URL);
        db.execSQL(albumlRefAlertSql);
    }

    /**
     * Upgrade step from version 4 that adds the SoundCloud image column read by getMusicByCursor.
     */
    public void alertSoundCloud(SQLiteDatabase db) {
        String musicSoundCloudImageUrlAlertSql = formatInUkFormat("ALTER TABLE %1$s ADD COLUMN %2$s TEXT",
                TBL_MUSIC, TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL);
        db.execSQL(musicSoundCloudImageUrlAlertSql);
    }

    /**
     * The cases have no break, so a file at version N runs every step from N up to the current
     * version. Example: oldVersion 3 adds the image and URL columns, then the album artist and
     * SoundCloud image columns, and stops at default. A step for a future version goes after case
     * 4's statements and before default; newVersion is not read.
     */
    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                createSearchHistoryTable(db);
            case 2:
                createYoutubeTable(db);
            case 3:
                alertMusicTableAddImageUrl(db);
            case 4:
                addAlbumArtist(db);
                alertSoundCloud(db);
            default:
                break;
        }
    }


    /**
     * Opens the writable database once and keeps it in mDb; the first call can create or upgrade
     * the file through onCreate or onUpgrade. Every method that calls this may then use mDb
     * directly.
     */
    private void getDb() {
        if (null == mDb) {
            mDb = getWritableDatabase();
        }
    }

    /**
     * Builds a DbMusic from the current row, looking every column up by name, so it works for a
     * plain music query and for joins that add other columns, such as the play queue's sort
     * columns. The cursor must contain every music column; a narrower projection, such as
     * searchMusic's, is read by hand instead.
     */
    @NonNull
    private DbMusic getMusicByCursor(Cursor c) {
        int id = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_ID));
        String path = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_DATA));
        String displayName = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_DISPLAY_NAME));
        long size = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_SIZE));
        long addedDate = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_DATE_ADDED));
        long modifiedDate = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_DATE_MODIFY));
        long duration = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_DURATION));
        String title = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_TITLE));
        int artistId = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_ARTIST_ID));
        String artistName = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_ARTIST_NAME));
        int albumId = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_ALBUM_ID));
        String albumName = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_ALBUM_NAME));
        int genresId = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_GENRES_ID));
        String genresName = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_GENRES_NAME));
        String imageUrl = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_IMAGE_URL));
        String url = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_SOUNDCLOUD_URL));
        String soundCloudImage = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL));
        int listenTimes = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_LISTEN_TIME));
        int type = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_TYPE));
        long datePlayed = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_DATE_PLAYED));
        long favourite = c.getLong(c.getColumnIndex(TBL_MUSIC_COLUMN_FAVOURITE));
        return new DbMusic(id, path, displayName, size, addedDate, modifiedDate, duration, title,
                artistId, artistName, albumId, albumName, listenTimes, datePlayed, favourite,
                genresId, genresName, imageUrl, url, type, soundCloudImage);
    }

    /**
     * Builds a CloudMedia from the current video row: the integer _id becomes the id used by the
     * video ref table, the stored date-added text is passed as videoData, and the picture URL is
     * wrapped in a Thumbnails object, the reverse of what addVideo writes.
     */
    @NonNull
    private CloudMedia getVideoByCursor(Cursor c) {
        int id = c.getInt(c.getColumnIndex(TBL_YOUTUBE_ID));
        String youtubeId = c.getString(c.getColumnIndex(TBL_YOUTUBE_VIDEO_ID));
        String title = c.getString(c.getColumnIndex(TBL_TITLE));
        String publishedAt = c.getString(c.getColumnIndex(TBL_PUBLISHEDAT));
        String url = c.getString(c.getColumnIndex(TBL_VIDEO_URL));
        String pictureUrl = c.getString(c.getColumnIndex(TBL_PICTURE_URL));
        String videoData = c.getString(c.getColumnIndex(TBL_VIDEO_DATA_ADD));
        String playlistArr = c.getString(c.getColumnIndex(TBL_PLAYLIST_ARR));
        long favorite = c.getLong(c.getColumnIndex(TBL_VIDEO_FAVOURITE));
        return new CloudMedia(id, youtubeId, title, publishedAt, url, videoData, playlistArr, favorite, new Thumbnails(pictureUrl));
    }
    /**
     * Returns up to 500 stored videos, newest first by the date-added column. The limit string
     * "0,500" means offset 0 and at most 500 rows; an empty table gives an empty list, never null.
     */
    @NonNull
    public List<CloudMedia> getVideoList() {
        getDb();
        List<CloudMedia> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_YOUTUBE_VIDEO_TABLE, null, null, null, null, null, TBL_VIDEO_DATA_ADD + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getVideoByCursor(c));
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns tracks played in the last 30 days, most recent first, capped at 500.
     */
    @NonNull
    public List<DbMusic> getRecentPlayedList() {
        getDb();
        List<DbMusic> ret = new ArrayList<>();
        // The cutoff is now minus 30 calendar days in milliseconds. Calendar.add rolls across
        // month and year ends, so a run on 15 January compares against 16 December of the previous
        // year at the same time of day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.DAY_OF_YEAR, -30);
        long recentPlayed = cal.getTimeInMillis();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_DATE_PLAYED + " > " + recentPlayed, null, null, null, TBL_MUSIC_COLUMN_DATE_PLAYED + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        DbMusic music = getMusicByCursor(c);
                        // Online tracks are listed only while the SoundCloud setting is on; device
                        // tracks are always listed. The filter runs after the LIMIT, so fewer than
                        // 500 can come back even when more rows match.
                        if (CommonSettingValue.getIns(mContext).isSoundClodEnable() || !music.isOnline()) {
                            ret.add(music);
                        }
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns up to 500 tracks, newest date added first. The online filter below runs after the
     * 500-row limit, so fewer rows can come back.
     */
    @NonNull
    public List<DbMusic> getLastAddedList() {
        getDb();
        List<DbMusic> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, null, null, null, null, TBL_MUSIC_COLUMN_DATE_ADDED + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        DbMusic music = getMusicByCursor(c);
                        if (!music.isOnline()) { //sound cloud is not added to last added list
                            ret.add(music);
                        }
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns tracks played at least once, most-played first, capped at 500. Unlike the other
     * lists, online tracks are not filtered by the SoundCloud setting.
     */
    @NonNull
    public List<DbMusic> getMostPlayedList() {
        getDb();
        List<DbMusic> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_LISTEN_TIME + " > 0", null, null, null, TBL_MUSIC_COLUMN_LISTEN_TIME + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getMusicByCursor(c));
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns favourite tracks (favourite column above 0), ordered by listen count rather than by
     * when they were favourited. swapFavoriteMusicPositionInPlaylist reorders this list by
     * exchanging listen counts, so changing the ORDER BY here also changes what that swap does.
     */
    @NonNull
    public List<DbMusic> getFavouritePlaylist() {
        getDb();
        List<DbMusic> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_FAVOURITE + " > " + IS_NOT_FAVOURITE, null, null, null, TBL_MUSIC_COLUMN_LISTEN_TIME + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        DbMusic music = getMusicByCursor(c);

                        if(CommonSettingValue.getIns(mContext).isSoundClodEnable() || !music.isOnline()) {
                            ret.add(music);
                        }
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }


    /**
     * Despite the name, selects by id alone with no favourite condition and returns the track or
     * null; swapFavoriteMusicPositionInPlaylist uses it to read listen counts. The ORDER BY and
     * limit have no effect on a single-id match.
     */
    public DbMusic getFavouriteMusic(int musicId) {
        getDb();
        DbMusic ret = null;
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_ID + " = " + musicId, null, null, null, TBL_MUSIC_COLUMN_LISTEN_TIME + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    ret = getMusicByCursor(c);
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns the video with this local _id, or null, with no favourite condition;
     * swapFavoriteVideoPositionInPlaylist uses it to read each video's favourite value.
     */
    public CloudMedia getFavouriteVideo(int videoId) {
        getDb();
        CloudMedia ret = null;
        Cursor c = null;
        try {
            c = mDb.query(TBL_YOUTUBE_VIDEO_TABLE, null, TBL_YOUTUBE_ID + " = " + videoId, null, null, null, TBL_VIDEO_FAVOURITE +" desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    ret = getVideoByCursor(c);
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Looks a video up by the service's video id, bound as a query argument, and returns null when
     * none is stored.
     */
    public CloudMedia getVideo(String videoId){
        getDb();
        CloudMedia ret = null;
        Cursor c = null;
        try {
            c = mDb.query(TBL_YOUTUBE_VIDEO_TABLE, null, TBL_YOUTUBE_VIDEO_ID + " = ?", new String[]{"" + videoId}, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    ret = getVideoByCursor(c);
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Looks a video up by the local integer _id and returns null when it is absent.
     */
    public CloudMedia getVideo(int videoId){
        getDb();
        CloudMedia ret = null;
        Cursor c = null;
        try {
            c = mDb.query(TBL_YOUTUBE_VIDEO_TABLE, null, TBL_YOUTUBE_ID + " = " + videoId, null, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    ret = getVideoByCursor(c);
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns favourited videos with the largest favourite value first. That value is what
     * swapFavoriteVideoPositionInPlaylist exchanges to reorder this list, and setVideoFavorite
     * writes it directly.
     */
    @NonNull
    public List<CloudMedia> getFavouriteVideolist() {
        getDb();
        List<CloudMedia> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_YOUTUBE_VIDEO_TABLE, null, TBL_VIDEO_FAVOURITE + " > " + IS_NOT_FAVOURITE, null, null, null, TBL_VIDEO_FAVOURITE + " desc", "0,500");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getVideoByCursor(c));
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns every device track sorted by title with no row limit; online tracks are always left
     * out.
     */
    @NonNull
    public List<DbMusic> getMusicList() {
        getDb();
        List<DbMusic> ret = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, null, null, null, null, TBL_MUSIC_COLUMN_TITLE);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        DbMusic music = getMusicByCursor(c);

                        if (!music.isOnline()) {
                            ret.add(music);
                        }
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }


    //new music add from sdcard
    private boolean addMusic(@NonNull SQLiteDatabase db, @NonNull DbMusic music) {
        // Adds or replaces one device track, but only when a file exists at music.path; otherwise
        // it returns false and writes nothing. All columns, including listen count, last played
        // and favourite, come from the passed object.
        boolean ret = false;
        File f = new File(music.path);
        if (f.exists()) {
            ContentValues cv = new ContentValues();
            cv.put(TBL_MUSIC_COLUMN_ID, music.id);
            cv.put(TBL_MUSIC_COLUMN_DATE_ADDED, music.addedDate);
            cv.put(TBL_MUSIC_COLUMN_DATE_MODIFY, music.modifiedDate);
            cv.put(TBL_MUSIC_COLUMN_SIZE, music.size);
            cv.put(TBL_MUSIC_COLUMN_DURATION, music.duration);
            cv.put(TBL_MUSIC_COLUMN_ALBUM_ID, music.albumId);
            cv.put(TBL_MUSIC_COLUMN_ALBUM_NAME, music.albumName);
            cv.put(TBL_MUSIC_COLUMN_ARTIST_ID, music.artistId);
            cv.put(TBL_MUSIC_COLUMN_ARTIST_NAME, music.artistName);
            cv.put(TBL_MUSIC_COLUMN_GENRES_ID, music.genresId);
            cv.put(TBL_MUSIC_COLUMN_GENRES_NAME, music.genresName);
            cv.put(TBL_MUSIC_COLUMN_DISPLAY_NAME, music.displayName);
            cv.put(TBL_MUSIC_COLUMN_TITLE, music.title);
            cv.put(TBL_MUSIC_COLUMN_LISTEN_TIME, music.listenTimes);
            cv.put(TBL_MUSIC_COLUMN_DATE_PLAYED, music.lastPlayed);
            cv.put(TBL_MUSIC_COLUMN_FAVOURITE, music.getFavourite());
            cv.put(TBL_MUSIC_COLUMN_DATA, music.path);
            cv.put(TBL_MUSIC_COLUMN_TYPE, music.type);
            cv.put(TBL_MUSIC_COLUMN_SOUNDCLOUD_URL, music.url);
            cv.put(TBL_MUSIC_COLUMN_IMAGE_URL, music.imageUrl);
            cv.put(TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL, music.soundCloudImage);
            // CONFLICT_REPLACE removes any row with the same _id and inserts this one, so
            // re-adding a known track overwrites its stored play statistics with music's values.
            // insertWithOnConflict returns -1 on failure.
            long res = db.insertWithOnConflict(TBL_MUSIC, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            if (res != -1) {
                ret = true;
            }
        }
        return ret;
    }

    //new music add from sound cloud
    public boolean addSoundCloudMusic(@NonNull DbMusic music) {
        // Writes an online track with the same columns as addMusic but performs no file check, so
        // a row is written whatever path holds; an existing row with the same _id is replaced.
        getDb();
        boolean ret = false;
        ContentValues cv = new ContentValues();
        cv.put(TBL_MUSIC_COLUMN_ID, music.id);
        cv.put(TBL_MUSIC_COLUMN_DATE_ADDED, music.addedDate);
        cv.put(TBL_MUSIC_COLUMN_DATE_MODIFY, music.modifiedDate);
        cv.put(TBL_MUSIC_COLUMN_SIZE, music.size);
        cv.put(TBL_MUSIC_COLUMN_DURATION, music.duration);
        cv.put(TBL_MUSIC_COLUMN_ALBUM_ID, music.albumId);
        cv.put(TBL_MUSIC_COLUMN_ALBUM_NAME, music.albumName);
        cv.put(TBL_MUSIC_COLUMN_ARTIST_ID, music.artistId);
        cv.put(TBL_MUSIC_COLUMN_ARTIST_NAME, music.artistName);
        cv.put(TBL_MUSIC_COLUMN_GENRES_ID, music.genresId);
        cv.put(TBL_MUSIC_COLUMN_GENRES_NAME, music.genresName);
        cv.put(TBL_MUSIC_COLUMN_DISPLAY_NAME, music.displayName);
        cv.put(TBL_MUSIC_COLUMN_TITLE, music.title);
        cv.put(TBL_MUSIC_COLUMN_LISTEN_TIME, music.listenTimes);
        cv.put(TBL_MUSIC_COLUMN_DATE_PLAYED, music.lastPlayed);
        cv.put(TBL_MUSIC_COLUMN_FAVOURITE, music.getFavourite());
        cv.put(TBL_MUSIC_COLUMN_DATA, music.path);
        cv.put(TBL_MUSIC_COLUMN_TYPE, music.type);
        cv.put(TBL_MUSIC_COLUMN_SOUNDCLOUD_URL, music.url);
        cv.put(TBL_MUSIC_COLUMN_IMAGE_URL, music.imageUrl);
        cv.put(TBL_MUSIC_COLUMN_SOUNDCLOUD_IMAGE_URL, music.soundCloudImage);
        long res = mDb.insertWithOnConflict(TBL_MUSIC, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        if (res != -1) {
            ret = true;
        }
        return ret;
    }

    // add youtube video
    private long addVideo(@NonNull SQLiteDatabase db, @NonNull CloudMedia video) {
        // Writes one cloud video and returns the new row id, or -1 on failure. The local _id is
        // not supplied, so AUTOINCREMENT assigns it.
        ContentValues cv = new ContentValues();
        cv.put(TBL_YOUTUBE_VIDEO_ID, video.YoutubeVideoID);
        cv.put(TBL_TITLE, video.Title);
        cv.put(TBL_PUBLISHEDAT, video.PublishedAt);
        cv.put(TBL_VIDEO_URL, video.URL);
        cv.put(TBL_PICTURE_URL, video.Thumbnails.getUrl());
        cv.put(TBL_VIDEO_DATA_ADD, video.videoData);
        cv.put(TBL_PLAYLIST_ARR, video.playlistArr);
        cv.put(TBL_VIDEO_FAVOURITE, video.favorite);
        // The service's video id is UNIQUE, so storing a known video removes the old row and
        // inserts a new one, and the replacing row receives a fresh, larger _id.
        long insertResult = db.insertWithOnConflict(TBL_YOUTUBE_VIDEO_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        return insertResult;
    }

    /**
     * Public entry for a single device track; the private overload holds the file check.
     */
    public boolean addMusic(@NonNull DbMusic music) {
        getDb();
        return addMusic(mDb, music);
    }

    /**
     * Public entry that opens the handle and delegates; it returns the row id or -1.
     */
    public long addVideo(@NonNull CloudMedia video){
        getDb();
        return addVideo(mDb, video);
    }

    /**
     * Marks a track favourite by storing the current time, or clears it with 0, which drops it
     * from getFavouritePlaylist's "> 0" filter. Returns true only when exactly one row changed, so
     * an unknown id gives false.
     */
    public boolean setMusicFavourite(int musicId, boolean favourite) {
        getDb();
        int updated;
        ContentValues cv = new ContentValues();
        cv.put(TBL_MUSIC_COLUMN_FAVOURITE, favourite ? System.currentTimeMillis() : 0);
        updated = mDb.update(TBL_MUSIC, cv, formatInUkFormat("%1$s=?" , TBL_MUSIC_COLUMN_ID), new String[]{"" + musicId});
        return 1 == updated;
    }

    /**
     * Adds tracks in one transaction and returns whether every one succeeded.
     */
    public boolean addMusic(List<DbMusic> musics) {
        boolean ret = true;
        getDb();
        try {
            mDb.beginTransaction();
            for (DbMusic music : musics) {
                // Once one add fails, ret is false and the && short-circuits, so addMusic is not
                // called for the remaining tracks. The ones added before the failure are still
                // committed.
                if (!(ret && addMusic(mDb, music))) {
                    ret = false;
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Deletes each track with its queue and playlist entries inside one transaction and returns
     * the tracks whose music row was actually removed; an id not in the table is left out of the
     * result.
     */
    public List<DbMusic> deleteMusic(List<DbMusic> musics) {
        List<DbMusic> ret = new ArrayList<>();
        getDb();
        try {
            mDb.beginTransaction();
            for (DbMusic music : musics) {
                if (deleteMusic(mDb, music)) {
                    ret.add(music);
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Builds a map from track id to the ids of the music playlists holding it, with one query per
     * track. A track in no playlist gets no key at all rather than an empty list, and video refs
     * are never read.
     */
    Map<Integer, List<Integer>> createMusicPlaylistMap(List<DbMusic> musicList) {
        getDb();
        Map<Integer, List<Integer>> ret = new HashMap<>();
        Cursor cursor = null;
        for (DbMusic music : musicList) {
            int musicId = music.id;
            try {
                cursor = mDb.query(TBL_PLAYLIST_REF, new String[]{TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID},
                        TBL_PLAYLIST_REF_COLUMN_MUSIC_ID + "=" + musicId, null, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        List<Integer> playlistSet = new ArrayList<>();
                        do {
                            playlistSet.add(cursor.getInt(cursor.getColumnIndex(TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID)));
                        } while (cursor.moveToNext());
                        ret.put(musicId, playlistSet);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    //delete video when favorite is 0 and not added into playlist
    public void reflashVideoTable(){
        // The subquery reads the video ref table's id column, which holds video table _id values,
        // so a video listed in at least one video playlist survives even when its favourite value
        // is 0.
        getDb();
        String deleteSql = formatInUkFormat("DELETE FROM %1$s WHERE %1$s.%4$s = 0 and %1$s.%2$s not in (select %2$s from %3$s)",
                TBL_YOUTUBE_VIDEO_TABLE, TBL_YOUTUBE_ID,  TBL_VIDEO_PLAYLIST_REF, TBL_VIDEO_FAVOURITE);
        mDb.execSQL(deleteSql);
    }

    /**
     * Removes one track and every row that points at it, then lowers the track counts of its
     * album, artist and genre.
     */
    private static boolean deleteMusic(@NonNull SQLiteDatabase db, DbMusic music) {
        int musicId = music.id;
        // Queue and playlist rows go first: with foreign keys on (see onOpen) the music row cannot
        // be deleted while they still reference it.
        db.delete(TBL_PLAYQUEUE, formatInUkFormat("%s=?", TBL_PLAYQUEUE_COLUMN_MUSIC_ID), new String[]{"" + musicId});
        db.delete(TBL_PLAYLIST_REF, formatInUkFormat("%s=?", TBL_PLAYLIST_REF_COLUMN_MUSIC_ID), new String[]{"" + musicId});
        int delete2 = db.delete(TBL_MUSIC, formatInUkFormat("%s=?",TBL_MUSIC_COLUMN_ID), new String[]{"" + musicId});
        // Each count is decremented by one using the ids stored on music, and these updates run
        // whether or not delete2 removed a row; the return value reports only the music delete.
        // Example: album 7 with _num 12 becomes 11.
        String updateSql = formatInUkFormat("update %1$s set %2$s = %2$s - 1 where %3$s = %4$d",
                TBL_ALBUM, TBL_ALBUM_COLUMN_MUSICNUM, TBL_ALBUM_COLUMN_ID, music.albumId);
        db.execSQL(updateSql);
        updateSql = formatInUkFormat("update %1$s set %2$s = %2$s - 1 where %3$s = %4$d",
                TBL_ARTIST, TBL_ARTIST_COLUMN_MUSICNUM, TBL_ARTIST_COLUMN_ID, music.artistId);
        db.execSQL(updateSql);
        updateSql = formatInUkFormat("update %1$s set %2$s = %2$s - 1 where %3$s = %4$d",
                TBL_GENRES, TBL_GENRES_COLUMN_MUSICNUM, TBL_GENRES_COLUMN_ID, music.genresId);
        db.execSQL(updateSql);
        return delete2 != 0;
    }

    /**
     * Creates one music playlist per entry from its name alone, with the kind forced to "music",
     * and returns those inserted with their new ids; failed inserts are skipped without notice. No
     * transaction is used, so each insert stands alone.
     */
    public List<DbPlaylist> addPlaylist(List<DbPlaylist> toBeAdded) {
        getDb();
        List<DbPlaylist> ret = new ArrayList<>();
        for (DbPlaylist playlist : toBeAdded) {
            DbPlaylist addedPlayList = addPlaylist(mDb, playlist.name,"music");
            if (null != addedPlayList) {
                ret.add(addedPlayList);
            }
        }
        return ret;
    }

    @Nullable
    public DbPlaylist addPlaylist(@NonNull String name) {
        getDb();
        return addPlaylist(mDb, name, "music");
    }

    @Nullable
    public DbPlaylist addVideoPlaylist(@NonNull String name) {
        getDb();
        return addPlaylist(mDb, name, "video");
    }


    @Nullable
    private DbPlaylist addPlaylist(@NonNull SQLiteDatabase db, @NonNull String name, @NonNull String des) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYLIST_COLUMN_NAME, name);
        cv.put(TBL_PLAYLIST_COLUMN_DESC, des);
        // insert returns the new row id as a long, or -1 on failure; the id is narrowed to int for
        // DbPlaylist and -1 maps to a null result.
        int id = (int) db.insert(TBL_PLAYLIST, null, cv);
        return -1 != id ? new DbPlaylist(id, name, des) : null;
    }

    @Nullable
    public DbPlaylist addPlaylist(@NonNull String name, @NonNull String des, String title, String cover, String url, String type) {
        getDb();
        return addPlaylist(mDb, name, des, title, cover, url, type);
    }

    @Nullable
    private DbPlaylist addPlaylist(@NonNull SQLiteDatabase db, @NonNull String name, @NonNull String des, String title, String cover, String url, String type) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYLIST_COLUMN_NAME, name);
        cv.put(TBL_PLAYLIST_COLUMN_DESC, des);
        cv.put(TBL_PLAYLIST_COLUMN_TITLE, title);
        cv.put(TBL_PLAYLIST_COLUMN_COVER, cover);
        cv.put(TBL_PLAYLIST_COLUMN_URL, url);
        cv.put(TBL_PLAYLIST_COLUMN_TYPE, type);
        int id = (int) db.insert(TBL_PLAYLIST, null, cv);
        return -1 != id ? new DbPlaylist(id, name, des) : null;
    }

    /**
     * Deletes a music playlist together with its track entries; true when the playlist row
     * existed.
     */
    public boolean deletePlaylist(int playlistId) {
        getDb();
        return deletePlaylist(mDb, playlistId);
    }

    /**
     * Deletes a video playlist: its video ref rows first, because of the foreign key, then the
     * playlist row; true when the playlist row existed. Music ref rows for the same id are not
     * touched.
     */
    public boolean deleteVideoPlaylist(int playlistId) {
        getDb();
        mDb.delete(TBL_VIDEO_PLAYLIST_REF, formatInUkFormat("%1$s=?", TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + playlistId});
        int deleted = mDb.delete(TBL_PLAYLIST, formatInUkFormat("%1$s=?", TBL_PLAYLIST_COLUMN_ID), new String[]{"" + playlistId});
        return 0 != deleted;
    }
    /**
     * Ref rows go first so the playlist delete does not break their foreign key.
     */
    private boolean deletePlaylist(@NonNull SQLiteDatabase db, int playlistId) {
        db.delete(TBL_PLAYLIST_REF, formatInUkFormat("%1$s=?", TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + playlistId});
        int deleted = db.delete(TBL_PLAYLIST, formatInUkFormat("%1$s=?", TBL_PLAYLIST_COLUMN_ID), new String[]{"" + playlistId});
        return 0 != deleted;
    }

    /**
     * Deletes playlists whose URL column equals mediaId and reports whether any row went. It
     * neither calls getDb nor removes ref rows, so mDb must already be open.
     */
    public boolean deletePlayList(String mediaId) {
        int deleted = mDb.delete(TBL_PLAYLIST, formatInUkFormat("%1$s=?", TBL_PLAYLIST_COLUMN_URL), new String[]{mediaId});
        return 0 != deleted;
    }

    /**
     * Returns the largest _order in a music playlist. MAX is an aggregate, so the query yields one
     * row even for an empty playlist; -1 comes back only when no cursor or row is available.
     */
    private int getMaxOrder(SQLiteDatabase db, int playlistId) {
        Cursor c = null;
        try {
            String sqlStr = formatInUkFormat("select Max(%1$s) as MAX from %2$s where %3$s=%4$d",
                    TBL_PLAYLIST_REF_COLUMN_ORDER, TBL_PLAYLIST_REF, TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId);
            c = db.rawQuery(sqlStr, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndex("MAX"));
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return -1;
    }
    /**
     * Like getMaxOrder for the video ref table, except that it returns the largest order plus one.
     */
    private int getVideoMaxOrder(SQLiteDatabase db, int playlistId) {
        Cursor c = null;
        try {
            String sqlStr = formatInUkFormat("select Max(%1$s) as MAX from %2$s where %3$s=%4$d",
                    TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER, TBL_VIDEO_PLAYLIST_REF, TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId);
            c = db.rawQuery(sqlStr, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndex("MAX")) + 1;
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return -1;
    }

    /**
     * Renames a playlist and, when exactly one row changed, returns it reloaded with its tracks or
     * videos through getPlayListByID; otherwise null.
     */
    public DbPlaylist updatePlaylistName(int playlistId, String name){
        getDb();
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYLIST_COLUMN_NAME, name);
        int updated = mDb.update(TBL_PLAYLIST, cv,formatInUkFormat("%1$s=?" , TBL_PLAYLIST_COLUMN_ID), new String[]{"" + playlistId});
        return 1 == updated ? getPlayListByID(playlistId) : null;
    }

    /**
     * Adds the listed tracks to a playlist in one transaction and returns how many inserts
     * succeeded. Orders are i + maxOrder, so with a current maximum of 4 three tracks get 4, 5 and
     * 6, and a track already in the playlist has its row replaced with its new order. It reads mDb
     * without calling getDb, so the handle must already be open.
     */
    public int addMusicListToPlaylist(List<Integer> musics, int playlistId) {
        int ret = 0;
        int maxOrder = getMaxOrder(mDb, playlistId);
        try {
            mDb.beginTransaction();
            for (int i = 0; i < musics.size(); i++) {
                Integer musicId = musics.get(i);
                if (addMusicToPlayList(mDb, musicId, playlistId, i + maxOrder)) {
                    ret++;
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Video counterpart of addMusicListToPlaylist. getVideoMaxOrder already adds one and the loop
     * adds i + 1, so with a current maximum of 4 the first video gets order 6 and the next 7. mDb
     * must already be open.
     */
    public int addVideoListToPlaylist(List<Integer> musics, int playlistId) {
        int ret = 0;
        int maxOrder = getVideoMaxOrder(mDb, playlistId);
        try {
            mDb.beginTransaction();
            for (int i = 0; i < musics.size(); i++) {
                Integer musicId = musics.get(i);
                getVideo(musicId.intValue());
                if (addVideoToPlayList(mDb, musicId, playlistId, i + 1 + maxOrder)) {
                    ret++;
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Appends one track after the playlist's current maximum order, for example order 5 when the
     * largest is 4.
     */
    public boolean addMusicToPlayList(int musicId, int playlistId) {
        getDb();
        int maxOrder = getMaxOrder(mDb, playlistId);
        return addMusicToPlayList(mDb, musicId, playlistId, maxOrder + 1);
    }

    /**
     * The (music_id, playlist_id) primary key makes CONFLICT_REPLACE turn a repeat add into a
     * move: the old row is replaced and only the order changes. Returns false when the insert
     * reports -1.
     */
    private boolean addMusicToPlayList(@NonNull SQLiteDatabase db, int musicId, int playlistId, int order) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYLIST_REF_COLUMN_MUSIC_ID, musicId);
        cv.put(TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId);
        cv.put(TBL_PLAYLIST_REF_COLUMN_ORDER, order);
        long res = db.insertWithOnConflict(TBL_PLAYLIST_REF, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        return res != -1;

    }

    /**
     * Same as addMusicToPlayList for the video ref table; videoId is the video table's local _id.
     */
    private boolean addVideoToPlayList(@NonNull SQLiteDatabase db, int videoId, int playlistId, int order) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_YOUTUBE_ID, videoId);
        cv.put(TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId);
        cv.put(TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER, order);
        long res = db.insertWithOnConflict(TBL_VIDEO_PLAYLIST_REF, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        return res != -1;
    }

    /**
     * Removes each listed track from one playlist and returns how many rows were actually deleted;
     * ids not in the playlist do not count. Runs without a transaction.
     */
    public int deleteMusicFromPlaylist(List<Integer> musicIds, int playlistId) {
        int ret = 0;
        getDb();
        for (Integer musicId : musicIds) {
            if (deleteMusicFromPlaylist(mDb, musicId, playlistId)) {
                ret++;
            }
        }
        return ret;
    }

    /**
     * Video counterpart; the ids are local video _id values.
     */
    public int deleteVideoFromPlaylist(List<Integer> musicIds, int playlistId) {
        int ret = 0;
        getDb();
        for (Integer musicId : musicIds) {
            if (deleteVideoFromPlaylist(mDb, musicId, playlistId)) {
                ret++;
            }
        }
        return ret;
    }

    /**
     * Removes a single track from a playlist; true when a row was deleted.
     */
    public boolean deleteMusicFromPlaylist(int musicId, int playlistId) {
        getDb();
        return deleteMusicFromPlaylist(mDb, musicId, playlistId);
    }

    
    /**
     * Deletes the one ref row matching both ids, of which the composite key allows at most one.
     */
    private boolean deleteMusicFromPlaylist(@NonNull SQLiteDatabase db, int musicId, int playlistId) {
        int deleted = db.delete(TBL_PLAYLIST_REF, formatInUkFormat("%1$s=? and %2$s=?", TBL_PLAYLIST_REF_COLUMN_MUSIC_ID,
                TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + musicId, "" + playlistId});
        return deleted > 0;
    }
    private boolean deleteVideoFromPlaylist(@NonNull SQLiteDatabase db, int musicId, int playlistId) {
        int deleted = db.delete(TBL_VIDEO_PLAYLIST_REF, formatInUkFormat("%1$s=? and %2$s=?", TBL_VIDEO_PLAYLIST_REF_COLUMN_MUSIC_ID,
                TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + musicId, "" + playlistId});
        return deleted > 0;
    }

    /**
     * Moves musicToMove to the queue position currently held by musicMoveTo, shifting the entries
     * in between by one. A null target uses id -1, which matches no row, so the track moves to
     * position 0. It works on the shuffle order when shuffle is on and on the plain order
     * otherwise, and returns whether the moved row was updated.
     */
    public boolean moveMusicInPlayqueue(@NonNull DbMusic musicToMove, @Nullable DbMusic musicMoveTo) {
        getDb();
        int moveToId = -1;
        if (musicMoveTo != null) {
            moveToId = musicMoveTo.id;
        }
        int positionToMove = 0;
        int positionMoveTo = 0;
        boolean ret = false;
        boolean shuffle = false;
        Cursor cursor = null;
        try {
            // One query fetches the queue rows of both tracks; with a null target only the moving
            // track can match.
            String selection = formatInUkFormat("%1$s = %2$d or %1$s = %3$d",
                    TBL_PLAYQUEUE_COLUMN_MUSIC_ID, moveToId, musicToMove.id);
            cursor = mDb.query(TBL_PLAYQUEUE, null, selection, null, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int count = 0;
                    do {
                        int musicId = cursor.getInt(cursor.getColumnIndex(TBL_PLAYQUEUE_COLUMN_MUSIC_ID));
                        int position = cursor.getInt(cursor.getColumnIndex(TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER));
                        // A shuffle order other than -1 means shuffle mode, and then the positions
                        // and the shift use the shuffle column; in sequence mode the plain _order
                        // is read instead.
                        if (position != -1) {
                            shuffle = true;
                        } else {
                            position = cursor.getInt(cursor.getColumnIndex(TBL_PLAYQUEUE_COLUMN_ORDER));
                        }
                        if (moveToId == musicId) {
                            count++;
                            positionMoveTo = position;
                        } else if (musicToMove.id == musicId) {
                            count++;
                            positionToMove = position;
                        } else {
                            // A row for neither id ends the method with false at once; the outer
                            // finally still closes the cursor.
                            return false;
                        }
                    } while (cursor.moveToNext());

                    // Count 1 also arises when only one of the two tracks is queued, and the
                    // position of the missing one stays 0.
                    if (count == 2 || count == 1) {
                        if (cursor != null) {
                            cursor.close();
                            cursor = null;
                        }

                        try {
                            mDb.beginTransaction();
                            String columnName = shuffle ?  TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER : TBL_PLAYQUEUE_COLUMN_ORDER;
                            String updateSql = "";
                            // Moving towards the front: rows from the target position up to, but
                            // not including, the old one move back by one. Example: moving
                            // position 4 to 2 turns rows 2 and 3 into 3 and 4, freeing 2 for the
                            // moved track, whose own row is outside the range.
                            if (positionToMove > positionMoveTo) {
                                updateSql = formatInUkFormat("update %1$s set %2$s = %2$s + 1 where %2$s >= %3$d and %2$s < %4$d",
                                        TBL_PLAYQUEUE, columnName, positionMoveTo, positionToMove);
                            } else {
                                // Moving towards the end: rows after the old position up to and
                                // including the target move forward by one. Example: moving
                                // position 2 to 4 turns rows 3 and 4 into 2 and 3, and the moved
                                // track then takes 4.
                                updateSql = formatInUkFormat("update %1$s set %2$s = %2$s - 1 where %2$s <= %3$d and %2$s > %4$d",
                                        TBL_PLAYQUEUE, columnName, positionMoveTo, positionToMove);
                            }
                            mDb.execSQL(updateSql);
                            ContentValues cv = new ContentValues();
                            if (shuffle) {
                                cv.put(TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER, positionMoveTo);
                            } else {
                                cv.put(TBL_PLAYQUEUE_COLUMN_ORDER, positionMoveTo);
                            }
                            // The moved row gets the target position in whichever column was
                            // shifted, and the shift and this update commit together.
                            int updated = mDb.update(TBL_PLAYQUEUE, cv, TBL_PLAYQUEUE_COLUMN_MUSIC_ID + "=?", new String[]{"" + musicToMove.id});
                            ret = 1 == updated;
                            mDb.setTransactionSuccessful();
                        } finally {
                            mDb.endTransaction();
                        }
                    }
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Sets each listed track's shuffle order to its index in musicList (0, 1, 2, ...) inside one
     * transaction. Queue rows for tracks not in the list keep their old shuffle value, and an
     * empty list throws IllegalArgumentException before anything is written.
     */
    public void setShufflePlayqueue(List<DbMusic> musicList) {
        if (musicList.size() == 0) {
            throw new IllegalArgumentException("Music list in playlist should no be empty.");
        }
        List<Integer> musicIds = new ArrayList<>();
        for (DbMusic music : musicList) {
            musicIds.add(music.id);
        }
        getDb();
        try {
            mDb.beginTransaction();
            for (int index = 0; index < musicIds.size(); index++) {
                int musicId = musicIds.get(index);
                ContentValues cv = new ContentValues();
                cv.put(TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER, index);
                mDb.update(TBL_PLAYQUEUE, cv, formatInUkFormat("%1$s=?", TBL_PLAYQUEUE_COLUMN_MUSIC_ID), new String[]{musicId + ""});
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * Rewrites the playlist order of each listed track to its index in musicList, so the list's
     * order becomes the playlist order starting at 0; tracks not in the playlist change nothing.
     * Always returns true, and an empty list throws first.
     */
    public boolean setPlaylistSequence(int playlistId, List<DbMusic> musicList) {
        if (musicList.size() == 0) {
            throw new IllegalArgumentException("Music list in playlist should no be empty.");
        }
        getDb();
        try {
            mDb.beginTransaction();
            for (int index = 0; index < musicList.size(); index++) {
                int musicId = musicList.get(index).id;
                updatePlaylistPosition(mDb, index, musicId, playlistId);
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return true;
    }

    /**
     * Exchanges the _order values of two tracks in one playlist and returns true only when both
     * were found and updated together. mDb must already be open, since getDb is not called.
     */
    public boolean swapMusicPositionInPlaylist(int playlistId, int firstMusicId, int secondMusicId) {
        boolean ret = false;
        Cursor cursor = null;
        try {
            cursor = mDb.query(TBL_PLAYLIST_REF, null,
                    formatInUkFormat("(%1$s = %2$d or %1$s = %3$d) and %4$s=%5$d", TBL_PLAYLIST_REF_COLUMN_MUSIC_ID,
                            firstMusicId, secondMusicId, TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId), null, null, null, null);
            int position1 = 0;
            int position2 = 0;
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // Exactly two rows must match; with one missing, or with equal ids so that
                    // only one row matches, the method returns false without writing.
                    if (cursor.getCount() != 2) {
                        return false;
                    }
                    int count = 0;
                    do {
                        int musicId = cursor.getInt(cursor.getColumnIndex(TBL_PLAYLIST_REF_COLUMN_MUSIC_ID));
                        int position = cursor.getInt(cursor.getColumnIndex(TBL_PLAYLIST_REF_COLUMN_ORDER));
                        if (firstMusicId == musicId) {
                            count++;
                            position1 = position;
                        } else if (secondMusicId == musicId) {
                            count++;
                            position2 = position;
                        } else {
                            return false;
                        }
                    } while (cursor.moveToNext());

                    if (count == 2) {
                        if (null != cursor) {
                            cursor.close();
                            cursor = null;
                        }

                        try {
                            mDb.beginTransaction();
                            // Example: first at order 3 and second at 7 end as second at 3 and
                            // first at 7. The two updates share one transaction, so neither is
                            // kept alone.
                            updatePlaylistPosition(mDb, position1, secondMusicId, playlistId);
                            updatePlaylistPosition(mDb, position2, firstMusicId, playlistId);
                            mDb.setTransactionSuccessful();
                            ret = true;
                        } finally {
                            mDb.endTransaction();
                        }
                    }
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Same swap for a video playlist, using local video _id values and the video ref table; mDb
     * must already be open.
     */
    public boolean swapVideoPositionInPlaylist(int playlistId, int firstVideoId, int secondVideoId){
        boolean ret = false;
        Cursor cursor = null;
        try {
            cursor = mDb.query(TBL_VIDEO_PLAYLIST_REF, null,
                    formatInUkFormat("(%1$s = %2$d or %1$s = %3$d) and %4$s=%5$d", TBL_YOUTUBE_ID,
                            firstVideoId, secondVideoId, TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID, playlistId), null, null, null, null);
            int position1 = 0;
            int position2 = 0;
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    if (cursor.getCount() != 2) {
                        return false;
                    }
                    int count = 0;
                    do {
                        int musicId = cursor.getInt(cursor.getColumnIndex(TBL_YOUTUBE_ID));
                        int position = cursor.getInt(cursor.getColumnIndex(TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER));
                        if (firstVideoId == musicId) {
                            count++;
                            position1 = position;
                        } else if (secondVideoId == musicId) {
                            count++;
                            position2 = position;
                        } else {
                            return false;
                        }
                    } while (cursor.moveToNext());

                    if (count == 2) {
                        if (null != cursor) {
                            cursor.close();
                            cursor = null;
                        }

                        try {
                            mDb.beginTransaction();
                            updateVideoPlaylistPosition(mDb, position1, secondVideoId, playlistId);
                            updateVideoPlaylistPosition(mDb, position2, firstVideoId, playlistId);
                            mDb.setTransactionSuccessful();
                            ret = true;
                        } finally {
                            mDb.endTransaction();
                        }
                    }
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Reorders the favourite tracks list by exchanging the two tracks' listen counts, the key
     * getFavouritePlaylist sorts by; any other playlist id, or a missing track, gives false.
     * Example: counts 9 and 2 become 2 and 9, so the tracks trade places. The swapped counts also
     * change what getMostPlayedList reports.
     */
    public boolean swapFavoriteMusicPositionInPlaylist(int playlistId, int music1, int music2){
        boolean ret = false;
        // -3 is the favourite music playlist
        if (playlistId == -3) {
            DbMusic favorite1 = getFavouriteMusic(music1);
            DbMusic favorite2 = getFavouriteMusic(music2);
            if (favorite1 != null && favorite2 != null) {

                // Both counts are read before either write, so the second update does not see the
                // first one's value.
                long faTemp = favorite1.listenTimes;
                long fa2Temp = favorite2.listenTimes;

                try {
                    mDb.beginTransaction();
                    updateFavoritePlaylistPosition(mDb, faTemp, music2);
                    updateFavoritePlaylistPosition(mDb, fa2Temp, music1);
                    mDb.setTransactionSuccessful();
                    ret = true;
                } finally {
                    mDb.endTransaction();
                }
            }
        }
        return ret;
    }

    /**
     * Reorders the favourite videos list, the only id this accepts, by exchanging the two videos'
     * favourite values, the sort key of getFavouriteVideolist. Both values are above 0 for listed
     * favourites, so both videos stay in the list.
     */
    public boolean swapFavoriteVideoPositionInPlaylist(int playlistId, int music1, int music2){
        boolean ret = false;
        // -5 is the favourite video playlist
        if (playlistId == -5) {
            CloudMedia favorite1 = getFavouriteVideo(music1);
            CloudMedia favorite2 = getFavouriteVideo(music2);
            if (favorite1 != null && favorite2 != null) {

                long faTemp = favorite1.favorite;
                long fa2Temp = favorite2.favorite;

                try {
                    mDb.beginTransaction();
                    updateFavoriteVideoPlaylistPosition(mDb, faTemp, music2);
                    updateFavoriteVideoPlaylistPosition(mDb, fa2Temp, music1);
                    mDb.setTransactionSuccessful();
                    ret = true;
                } finally {
                    mDb.endTransaction();
                }
            }
        }
        return ret;
    }

    /**
     * Sets the order of one track within one playlist; does nothing when that pair has no row.
     */
    private static void updatePlaylistPosition(SQLiteDatabase db, int position, int musicId, int playlistId) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYLIST_REF_COLUMN_ORDER, position);
        db.update(TBL_PLAYLIST_REF, cv, formatInUkFormat("%1$s=? and %2$s=?", TBL_PLAYLIST_REF_COLUMN_MUSIC_ID,
                TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + musicId, "" + playlistId});
    }

    /**
     * Video ref version, keyed by local video _id and playlist id.
     */
    private static void updateVideoPlaylistPosition(SQLiteDatabase db, int position, int musicId, int playlistId) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER, position);
        db.update(TBL_VIDEO_PLAYLIST_REF, cv, formatInUkFormat("%1$s=? and %2$s=?", TBL_YOUTUBE_ID,
                TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID), new String[]{"" + musicId, "" + playlistId});
    }

    /**
     * Writes a listen count onto a track; used for the favourite swap, so the value is a count,
     * not a time.
     */
    private static void updateFavoritePlaylistPosition(SQLiteDatabase db, long listenTime, int musicId) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_MUSIC_COLUMN_LISTEN_TIME, listenTime);
        db.update(TBL_MUSIC, cv, formatInUkFormat("%1$s=?" , TBL_MUSIC_COLUMN_ID), new String[]{"" + musicId});
    }

    /**
     * Writes the given value into a video's favourite column, the sort key of the favourite video
     * list.
     */
    private static void updateFavoriteVideoPlaylistPosition(SQLiteDatabase db, long listenTime, int musicId) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_VIDEO_FAVOURITE, listenTime);
        db.update(TBL_YOUTUBE_VIDEO_TABLE, cv, formatInUkFormat("%1$s=?" , TBL_YOUTUBE_ID), new String[]{"" + musicId});
    }

    /**
     * Stores listenTime in a video's favourite column: a positive value puts the video in
     * getFavouriteVideolist, and 0 removes it and lets reflashVideoTable delete it unless a video
     * playlist holds it. mDb must already be open.
     */
    public void setVideoFavorite(int musicId, long listenTime){
        ContentValues cv = new ContentValues();
        cv.put(TBL_VIDEO_FAVOURITE, listenTime);
        mDb.update(TBL_YOUTUBE_VIDEO_TABLE, cv, formatInUkFormat("%1$s=?" , TBL_YOUTUBE_ID), new String[]{"" + musicId});
    }

    /**
     * Applies the same favourite value to each listed video, one update per id, with no
     * transaction.
     */
    public void setVideoFavorite(List<Integer> musicId, long listenTime){
        for(int index = 0; index < musicId.size(); index++) {
            setVideoFavorite(musicId.get(index), listenTime);
        }
    }

    private static void updateVideoPlayList (SQLiteDatabase db, long listenTime, int musicId) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_VIDEO_FAVOURITE, listenTime);
        db.update(TBL_YOUTUBE_VIDEO_TABLE, cv, formatInUkFormat("%1$s=?" , TBL_YOUTUBE_ID), new String[]{"" + musicId});
    }

    /**
     * Leaves shuffle mode by setting every queue row's shuffle order to -1. getPlayQueue then
     * sorts by the plain order, and moveMusicInPlayqueue and addMusicToQueue treat the queue as
     * sequential.
     */
    public void sequencePlayqueue() {
        getDb();
        ContentValues cv = new ContentValues();
        cv.put(TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER, -1);
        mDb.update(TBL_PLAYQUEUE, cv, null, null);
    }

    /**
     * Returns every playlist of both kinds sorted by name, with all stored columns; an empty table
     * gives an empty list.
     */
    @NonNull
    public List<DbPlaylist> getPlaylists() {
        getDb();
        List<DbPlaylist> ret = new ArrayList<>();

        Cursor c = null;
        try {
            c = mDb.query(TBL_PLAYLIST, null, null, null, null, null, TBL_PLAYLIST_COLUMN_NAME);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int id = c.getInt(c.getColumnIndex(TBL_PLAYLIST_COLUMN_ID));
                        String name = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_NAME));
                        String des = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_DESC));
                        String title = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_TITLE));
                        String cover = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_COVER));
                        String url = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_URL));
                        String type = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_TYPE));
                        ret.add(new DbPlaylist(id, name, des, title, cover, url, type));
                    } while (c.moveToNext());
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Loads a music playlist's tracks in playlist order by joining the ref table to the music
     * table, keeping online tracks only while the SoundCloud setting is on. Returns true and sets
     * the playlist's list only when at least one track survives; otherwise the playlist object is
     * left as it was.
     */
    public boolean fillMusicToPlaylist(@NonNull DbPlaylist playlist) {
        boolean ret = false;
        getDb();
        Cursor c = null;
        try {
            // playlist.id is formatted in as a number through %6$d, and ORDER BY names the ref
            // table's _order, a column the music table does not have, so the sort is unambiguous.
            String querySql = formatInUkFormat(
                    "select %1$s.* from %1$s, %2$s " +
                            "where %2$s.%3$s=%6$d " +
                            "and %2$s.%4$s=%1$s.%5$s order by %7$s"
                    , TBL_MUSIC, TBL_PLAYLIST_REF, TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID,
                    TBL_PLAYLIST_REF_COLUMN_MUSIC_ID,
                    TBL_MUSIC_COLUMN_ID, playlist.id,
                    TBL_PLAYLIST_REF_COLUMN_ORDER
            );
            c = mDb.rawQuery(querySql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    List<DbMusic> musicList = new ArrayList<>();
                    do {
                        DbMusic music = getMusicByCursor(c);

                        if(CommonSettingValue.getIns(mContext).isSoundClodEnable() || !music.isOnline()) {
                            musicList.add(music);
                        }
                    } while (c.moveToNext());
                    if (musicList.size() > 0) {
                        playlist.setMusicList(musicList);
                        ret = true;
                    }
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Video counterpart: joins the video ref table to the video table on the local _id and orders
     * by the ref order; no setting filter applies to videos.
     */
    public boolean fillVideoToPlaylist(@NonNull DbPlaylist playlist) {
        boolean ret = false;
        getDb();
        Cursor c = null;
        try {
            String querySql = formatInUkFormat(
                    "select %1$s.* from %1$s, %2$s " +
                            "where %2$s.%3$s=%6$d " +
                            "and %2$s.%4$s=%1$s.%5$s order by %7$s"
                    , TBL_YOUTUBE_VIDEO_TABLE, TBL_VIDEO_PLAYLIST_REF, TBL_VIDEO_PLAYLIST_REF_COLUMN_PLAYLIST_ID,
                    TBL_VIDEO_PLAYLIST_REF_COLUMN_MUSIC_ID,
                    TBL_YOUTUBE_ID, playlist.id,
                    TBL_VIDEO_PLAYLIST_REF_COLUMN_ORDER
            );
            c = mDb.rawQuery(querySql, null);
            if (null != c) {
                if (c.moveToFirst()) {
                    List<CloudMedia> musicList = new ArrayList<>();
                    do {
                        musicList.add(getVideoByCursor(c));
                    } while (c.moveToNext());
                    if (musicList.size() > 0) {
                        playlist.setVideoList(musicList);
                        ret = true;
                    }
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Returns every genre row, including ones whose count has dropped to 0, in table order.
     */
    @NonNull
    public List<DbGenres> getGenre() {
        getDb();

        List<DbGenres> ret = new ArrayList<>();

        Cursor cursor = mDb.query(TBL_GENRES, null, null, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        ret.add(getDbGenresFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Loads all tracks whose stored genre id equals this local genre id, online or not, and sets
     * them only when at least one is found; returns whether it did.
     */
    public boolean fillMusicToGenres(DbGenres dbGenres) {
        getDb();
        List<DbMusic> dbMusics = new ArrayList<>();

        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_GENRES_ID + "=?",
                    new String[]{"" + dbGenres.id}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        dbMusics.add(getMusicByCursor(c));
                    } while (c.moveToNext());
                    if (dbMusics.size() > 0) {
                        dbGenres.setMusicList(dbMusics);
                        return true;
                    }
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return false;
    }

    /**
     * Returns artists with a positive track count, so artists whose tracks were all deleted, their
     * count lowered by deleteMusic, are hidden; no ordering is requested.
     */
    @NonNull
    public List<DbArtist> getArtists() {
        getDb();
        List<DbArtist> ret = new ArrayList<>();
        Cursor cursor = mDb.query(TBL_ARTIST, null, null, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        DbArtist artist = getArtistFromCursor(cursor);
                        if (artist.musicNum > 0) {
                            ret.add(artist);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Loads all tracks with this local artist id into the artist and reports whether any were
     * found; no setting filter applies.
     */
    public boolean fillMusicToArtist(@NonNull DbArtist dbArtist) {
        getDb();
        List<DbMusic> ret = new ArrayList<>();

        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_ARTIST_ID + "=?",
                    new String[]{"" + dbArtist.id}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getMusicByCursor(c));
                    } while (c.moveToNext());
                    if (ret.size() > 0) {
                        dbArtist.setMusicList(ret);
                        return true;
                    }
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return false;
    }

    /**
     * Returns every album, including empty ones, in table order.
     */
    @NonNull
    public List<DbAlbum> getAlbum() {
        getDb();
        List<DbAlbum> ret = new ArrayList<>();
        Cursor cursor = mDb.query(TBL_ALBUM, null, null, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        ret.add(getDbAlbumFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Loads all tracks with this local album id into the album and reports whether any were found.
     */
    public boolean fillMusicToAlbum(@NonNull DbAlbum dbAlbum) {
        getDb();
        List<DbMusic> ret = new ArrayList<>();

        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_ALBUM_ID + "=?",
                    new String[]{"" + dbAlbum.id}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getMusicByCursor(c));
                    } while (c.moveToNext());
                    if (ret.size() > 0) {
                        dbAlbum.setMusicList(ret);
                        return true;
                    }
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return false;
    }

    /**
     * Returns stored search keys newest first; addSearchHistory keeps them to at most 10.
     */
    @NonNull
    public List<String> getSearchHistory() {
        List<String> ret = new ArrayList<>();
        getDb();
        Cursor c = mDb.query(TBL_SEARCH_HISTORY,
                new String[] {TBL_SEARCH_HISTORY_COLUMN_KEY}, null, null, null, null,
                TBL_SEARCH_HISTORY_COLUMN_ORDER + " DESC");
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        ret.add(c.getString(c.getColumnIndex(TBL_SEARCH_HISTORY_COLUMN_KEY)));
                    } while (c.moveToNext());
                }
            } finally {
                if (null != c) {
                    c.close();
                }
            }
        }
        return ret;
    }

    /**
     * Clears all search history and always reports true.
     */
    public boolean deleteAllSearchHistory() {
        getDb();
        mDb.delete(TBL_SEARCH_HISTORY, null, null);
        return true;
    }

    /**
     * Removes one key; true only when exactly one row matched, the most the UNIQUE key allows.
     */
    public boolean deleteSearchHistory (@NonNull String key) {
        getDb();
        int ret = mDb.delete(TBL_SEARCH_HISTORY,
                formatInUkFormat("%1$s=?", TBL_SEARCH_HISTORY_COLUMN_KEY), new String[]{"" + key});
        return ret == 1;
    }

    /**
     * Records a search, moving an existing key to the top and keeping at most 10 entries; an empty
     * or null key is ignored and gives false.
     */
    public boolean addSearchHistory(@NonNull String key) {
        boolean ret = false;
        if (!TextUtils.isEmpty(key)) {
            getDb();
            // Deleting the old row first lets the reinsert take a new, larger _order, so a
            // repeated search becomes the newest instead of hitting the UNIQUE key.
            deleteSearchHistory(key);
            int historyNum = getCount(mDb, TBL_SEARCH_HISTORY, TBL_SEARCH_HISTORY_COLUMN_KEY);
            // At 10 or more entries the row with the smallest _order, the oldest search, is
            // removed before inserting. Example: 10 stored keys become 9, then the new one makes
            // 10 again.
            if (historyNum >= 10) {
                String delMin = formatInUkFormat("DELETE FROM %1$s WHERE %2$s = (SELECT %2$s FROM %1$s order by %2$s limit 1)",
                        TBL_SEARCH_HISTORY, TBL_SEARCH_HISTORY_COLUMN_ORDER);
                mDb.execSQL(delMin);
            }

            ContentValues cv = new ContentValues();
            cv.put(TBL_SEARCH_HISTORY_COLUMN_KEY, key);
            ret = ((mDb.insert(TBL_SEARCH_HISTORY, null, cv))) == -1 ? false : true;
        }
        return ret;
    }

    /**
     * Finds tracks whose title or artist contains key and appends device tracks to ret as music
     * results. Returns the next start offset, start plus the rows read, or -1 when nothing
     * matched.
     */
    public int searchMusic(@NonNull String key, int start, @NonNull List<SearchDataObtain.SearchResult> ret) {
        getDb();
        Cursor c = null;
        try {
            // The limit string is offset then count: start 0 gives "0, 1000" and start 1000 gives
            // "1000, 2000", so the count grows with start.
            String limitation = formatInUkFormat("%1$d, %2$d", start, start + 1000);
            c = mDb.query(TBL_MUSIC, new String[]{TBL_MUSIC_COLUMN_ID, TBL_MUSIC_COLUMN_TITLE,
                    TBL_MUSIC_COLUMN_ARTIST_NAME, TBL_MUSIC_COLUMN_TYPE},
                    formatInUkFormat("%1$s like '%%%2$s%%' escape '/' or %3$s like '%%%2$s%%' escape '/'", TBL_MUSIC_COLUMN_TITLE,
                            encodeSqlString(key), TBL_MUSIC_COLUMN_ARTIST_NAME, TBL_MUSIC_COLUMN_TYPE,0),
                    null, null, null, null, limitation);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int id = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_ID));
                        String title = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_TITLE));
                        String subTitle = c.getString(c.getColumnIndex(TBL_MUSIC_COLUMN_ARTIST_NAME));
                        int type = c.getInt(c.getColumnIndex(TBL_MUSIC_COLUMN_TYPE));
                        // Only type 0 rows go into ret, but c.getCount below counts every matched
                        // row, so the returned offset also advances past rows that produced no
                        // result.
                        if(type == 0) {
                            ret.add(new SearchDataObtain.SearchResult(title, subTitle, "music", id, 0, key));
                        }
                    } while (c.moveToNext());
                    return c.getCount() + start;
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return -1;
    }

    /**
     * Returns 1 when any stored track has this SoundCloud URL and -1 otherwise; the selected
     * columns are not read.
     */
    public int searchSoundCloudMusic(@NonNull String url) {
        getDb();
        Cursor c = null;
        try {
            c = mDb.query(TBL_MUSIC, new String[]{TBL_MUSIC_COLUMN_TYPE, TBL_MUSIC_COLUMN_TITLE, TBL_MUSIC_COLUMN_SOUNDCLOUD_URL},
                    formatInUkFormat("%1$s = ?", TBL_MUSIC_COLUMN_SOUNDCLOUD_URL),
                    new String[]{"" + url}, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    return 1;
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return -1;
    }

    /**
     * Finds playlists whose name contains key. Each result carries the kind from the description
     * column and, as subtitle, the number of entries in the matching ref table.
     */
    public List<SearchDataObtain.SearchResult> searchPlaylist(String key) {
        getDb();
        Cursor c = null;
        List<SearchDataObtain.SearchResult> ret = new ArrayList<>();
        try {
            c = mDb.query(TBL_PLAYLIST, new String[]{TBL_PLAYLIST_COLUMN_ID, TBL_PLAYLIST_COLUMN_NAME, TBL_PLAYLIST_COLUMN_DESC},
                    formatInUkFormat("%1$s like '%%%2$s%%' escape '/'", TBL_PLAYLIST_COLUMN_NAME, encodeSqlString(key)),
                    null, null, null, null);
            if (c == null) {
                return ret;
            }
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex(TBL_PLAYLIST_COLUMN_ID));
                    String name = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_NAME));
                    String des = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_DESC));
                    String subTitle;
                    // Only the exact value "video" counts as a video playlist; any other or null
                    // description is counted in the music ref table.
                    if (des != null && des.equals("video")) {
                        subTitle = getPlaylistVideoNum(mDb, id);
                    } else {
                        subTitle = getPlaylistMusicNum(mDb, id);
                    }
                    ret.add(new SearchDataObtain.SearchResult(name, subTitle, des, id, 3, key));
                } while (c.moveToNext());
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Counts a music playlist's ref rows and returns the number as text, "0" when the query yields
     * no row.
     */
    private String getPlaylistMusicNum(SQLiteDatabase db, int id) {
        Cursor c = null;
        try {
            String sqlStr = formatInUkFormat("select Count(%1$s) as Count from %2$s where %1$s=%3$d",
                    TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, TBL_PLAYLIST_REF, id);
            c = db.rawQuery(sqlStr, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int count = c.getInt(c.getColumnIndex("Count"));
                    return count + "";
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return 0 + "";
    }

    private String getPlaylistVideoNum(SQLiteDatabase db, int id) {
        Cursor c = null;
        try {
            // The music ref table's playlist_id constant is used here; the video ref table's
            // playlist column has the same name, so the count reads the right column.
            String sqlStr = formatInUkFormat("select Count(%1$s) as Count from %2$s where %1$s=%3$d",
                    TBL_PLAYLIST_REF_COLUMN_PLAYLIST_ID, TBL_VIDEO_PLAYLIST_REF, id);
            c = db.rawQuery(sqlStr, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int count = c.getInt(c.getColumnIndex("Count"));
                    return count + "";
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return 0 + "";
    }

    /**
     * Finds artists whose name contains key and who still have tracks; the subtitle is their track
     * count as text and the result type code is 1.
     */
    public List<SearchDataObtain.SearchResult> searchArtist(String key) {
        getDb();
        List<SearchDataObtain.SearchResult> ret = new ArrayList<>();
        String[] projection = {TBL_ARTIST_COLUMN_ID, TBL_ARTIST_COLUMN_NAME, TBL_ARTIST_COLUMN_MUSICNUM};
        Cursor cursor = mDb.query(TBL_ARTIST, projection,
                formatInUkFormat("%1$s like '%%%2$s%%' escape '/' and %3$s > 0", TBL_ARTIST_COLUMN_NAME, encodeSqlString(key), TBL_ARTIST_COLUMN_MUSICNUM),
                null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex(TBL_ARTIST_COLUMN_ID));
                        String name = cursor.getString(cursor.getColumnIndex(TBL_ARTIST_COLUMN_NAME));
                        int numOfMusic = cursor.getInt(cursor.getColumnIndex(TBL_ARTIST_COLUMN_MUSICNUM));
                        ret.add(new SearchDataObtain.SearchResult(name, numOfMusic + "", "music", id, 1, key));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Same search over albums with result type code 2; empty albums are skipped.
     */
    public List<SearchDataObtain.SearchResult> searchAlbum(String key) {
        getDb();
        List<SearchDataObtain.SearchResult> ret = new ArrayList<>();
        String[] projection = {TBL_ALBUM_COLUMN_ID, TBL_ALBUM_COLUMN_NAME, TBL_ALBUM_COLUMN_MUSICNUM};
        Cursor cursor = mDb.query(TBL_ALBUM, projection,
                formatInUkFormat("%1$s like '%%%2$s%%' escape '/' and %3$s > 0", TBL_ALBUM_COLUMN_NAME, encodeSqlString(key), TBL_ALBUM_COLUMN_MUSICNUM),
                null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex(TBL_ALBUM_COLUMN_ID));
                        String name = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_NAME));
                        int numOfMusic = cursor.getInt(cursor.getColumnIndex(TBL_ALBUM_COLUMN_MUSICNUM));
                        ret.add(new SearchDataObtain.SearchResult(name, numOfMusic + "", "music", id, 2, key));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }
    /**
     * Same search over genres with result type code 4; empty genres are skipped.
     */
    public List<SearchDataObtain.SearchResult> searchGenre(String key) {
        getDb();
        List<SearchDataObtain.SearchResult> ret = new ArrayList<>();
        String[] projection = {TBL_GENRES_COLUMN_ID, TBL_GENRES_COLUMN_NAME, TBL_GENRES_COLUMN_MUSICNUM};
        Cursor cursor = mDb.query(TBL_GENRES, projection, formatInUkFormat(
                "%1$s like '%%%2$s%%' escape '/' and %3$s > 0",
                TBL_GENRES_COLUMN_NAME, encodeSqlString(key), TBL_GENRES_COLUMN_MUSICNUM),
                null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex(TBL_GENRES_COLUMN_ID));
                        String name = cursor.getString(cursor.getColumnIndex(TBL_GENRES_COLUMN_NAME));
                        int numOfMusic = cursor.getInt(cursor.getColumnIndex(TBL_GENRES_COLUMN_MUSICNUM));
                        ret.add(new SearchDataObtain.SearchResult(name, numOfMusic + "", "music", id, 4, key));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Single quotes are doubled so the result can sit inside a quoted SQL literal, which the
     * search queries depend on. Other special characters get a '/' prefix.
     */
    private String encodeSqlString(String key) {
        // The '/' itself is doubled first, so the '/' prefixes added by the later replacements are
        // not doubled again; '/' is the escape character named in each LIKE clause. Example: 50%_a
        // becomes 50/%/_a.
        return key.replace("/", "//").replace("'", "''").replace("[", "/[").replace("]", "/]")
                .replace("%", "/%").replace("&","/&")
                .replace("_", "/_").replace("(", "/(").replace(")", "/)");
    }

    /**
     * Records a play of musicId and returns the updated track, or null when it is not stored or
     * the update changed no row. The listen count rises by one and the last-played time becomes
     * now, which moves the track to the front of getRecentPlayedList and makes it what
     * getCurrentPlayingMusic returns.
     */
    public DbMusic playMusic(int musicId) {
        DebugLog.d(TAG, "playMusic:\t" + musicId);
        // The playing flag is set before the lookup: any id other than -1 sets it, so an unknown
        // id still leaves it on, while -1 clears it and makes getCurrentPlayingMusic return null.
        ConfDataObtain.getInstance().setCurrentPlaying(musicId != -1);
        getDb();
        Cursor cursor = mDb.query(TBL_MUSIC, null, "_id = ?",
                new String[]{"" + musicId}, null, null, null);
        DbMusic toRet = null;
        try {
            if (null == cursor || (!cursor.moveToFirst())) {
                DebugLog.e(TAG, "Failed to play music as music not found:\t" + musicId);
                return toRet;
            }
            toRet = getMusicByCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Computed from the row just read, so two plays add two. Example: a track at 4 plays is
        // stored with 5.
        int playNum = toRet.listenTimes +1;
        long time = System.currentTimeMillis();
        ContentValues values=new ContentValues();
        values.put(TBL_MUSIC_COLUMN_LISTEN_TIME, playNum);
        values.put(TBL_MUSIC_COLUMN_DATE_PLAYED, time);
        int res = mDb.update(TBL_MUSIC, values, "_id = ?",new String[]{"" + musicId});
        DbMusic played = null;
        // A new DbMusic is built with the new count and time; the object read before the update
        // keeps the old values.
        if(res > 0) {
            played = new DbMusic(toRet.id, toRet.path, toRet.displayName, toRet.size, toRet.addedDate,
                    toRet.modifiedDate, toRet.duration, toRet.title, toRet.artistId, toRet.artistName,
                    toRet.albumId, toRet.albumName, playNum, time, toRet.getFavourite(),
                    toRet.genresId, toRet.genresName, toRet.imageUrl, toRet.url, toRet.type, toRet.soundCloudImage);
            DebugLog.d(TAG, "playMusic:\tsuccess");
        } else {
            DebugLog.i(TAG, "Failed to play music as update failed:\t" + musicId + ", " + res);
        }
        return played;
    }

    /**
     * Sets a track's image URL and returns the number of rows changed, 0 for an unknown id. It
     * uses mDb without getDb, so the handle must already be open; the album and artist versions
     * below share this rule.
     */
    public int addMusicImageUrl(int musicId, String musicUrl) {
        ContentValues values=new ContentValues();
        values.put(TBL_MUSIC_COLUMN_IMAGE_URL, musicUrl);
        int res = mDb.update(TBL_MUSIC, values, "_id = ?",new String[]{"" + musicId});
        return res;
    }

    /**
     * Sets an album's image URL, read back by getDbAlbumFromCursor; returns the rows changed.
     */
    public int addAlbumImageUrl(int albumId, String albumUrl){
        ContentValues values=new ContentValues();
        values.put(TBL_ALBUM_COLUMN_IMAGE_URL, albumUrl);
        int res = mDb.update(TBL_ALBUM, values, "_id = ?",new String[]{"" + albumId});
        return res;
    }

    /**
     * Sets an artist's image URL, read back by getArtistFromCursor; returns the rows changed.
     */
    public int addArtistImageUrl(int artistId, String artistUrl){
        ContentValues values=new ContentValues();
        values.put(TBL_ARTIST_COLUMN_IMAGE_URL, artistUrl);
        int res = mDb.update(TBL_ARTIST, values, "_id = ?",new String[]{"" + artistId});
        return res;
    }

    /**
     * Puts one track into the queue at order, or after the current last entry when order is -1.
     * The track's previous queue row, if any, is removed first, since music_id is the primary key
     * and a plain insert of a queued track would fail.
     */
    private static boolean addMusicToQueue(SQLiteDatabase db, int order, int musicId) {
        boolean ret = false;
        // Append case: the highest order plus one, with an empty queue counting as 0, so the first
        // entry gets 1. If the lookup fails with -1, order stays -1 and nothing is written.
        if (-1 == order) {
            int currentMax = getMaxValue(db, TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_ORDER, 0);
            if (currentMax != -1) {
                order = currentMax + 1;
            }
        }
        // The new entry copies the current highest shuffle order, -1 for an empty queue, so in
        // sequential mode it stays -1; in shuffle mode it shares the highest shuffle position
        // rather than following it.
        int shuffleOrder = getMaxValue(db, TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER, -1);
        if (-1 != order) {
            db.delete(TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_MUSIC_ID + "=" + musicId, null);
            ContentValues values = new ContentValues();
            values.put(TBL_PLAYQUEUE_COLUMN_ORDER, order);
            values.put(TBL_PLAYQUEUE_COLUMN_SHUFFLE_ORDER, shuffleOrder);
            values.put(TBL_PLAYQUEUE_COLUMN_MUSIC_ID, musicId);
            db.delete(TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_MUSIC_ID + "=?" ,new String[] {"" + musicId});
            long success = db.insert(TBL_PLAYQUEUE, null, values);
            ret = success != -1;
        }

        return ret;
    }

    /**
     * Returns the row count of tableName, or 0 when the query gives no row.
     */
    private static int getCount(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(formatInUkFormat("select Count(*) as Count from %2$s", columnName, tableName), null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("Count"));
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Returns the largest value in one column by sorting descending and reading the first row:
     * initDefault for an empty table, -1 when no cursor or row is available.
     */
    private static int getMaxValue(SQLiteDatabase db, String tableName, String columnName, int initDefault) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select " + columnName + " Max from " + tableName + " order by " + columnName + " desc limit 0,1", null);
            if (cursor == null) {
                return -1;
            }
            // An empty table is told apart from a failure so the caller picks the starting value:
            // 0 for the plain order, -1 for shuffle.
            if (cursor.getCount() <= 0) {
                return initDefault;
            }

            if (!cursor.moveToFirst()) {
                return -1;
            }
            return cursor.getInt(cursor.getColumnIndex("Max"));
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }


    /**
     * Appends one track to the end of the queue.
     */
    public boolean addMusicToQueue(int musicId) {
        getDb();
        return addMusicToQueue(mDb, -1, musicId);
    }

    /**
     * Replaces the whole queue with musics in the given order and returns how many were inserted.
     */
    public int replaceMusicsToQueue(List<DbMusic> musics) {
        getDb();
        // The where clause "1" matches every row. This delete runs before the transaction, so it
        // stays even when the inserts below fail.
        mDb.delete(TBL_PLAYQUEUE, "1", null);
        int count = 0;
        try {
            mDb.beginTransaction();
            for (DbMusic music : musics) {
                // Orders are count + 1, so successful inserts get 1, 2, 3 in turn; a failed insert
                // does not advance count, and the next track reuses its order.
                if (addMusicToQueue(mDb, count + 1, music.id)) {
                    count++;
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return count;
    }

    /**
     * Inserts musicsToInsert right after musicWhereToInsert, or at the front when it is null, and
     * returns how many were added; -1 when the anchor is not in the queue.
     */
    public int insertToQueueAt(@Nullable DbMusic musicWhereToInsert, @NonNull List<DbMusic> musicsToInsert) {
        getDb();
        int idToInsert = 0;
        if (musicWhereToInsert != null) {
            Cursor cursor = null;
            try {
                cursor = mDb.query(TBL_PLAYQUEUE, null, TBL_PLAYQUEUE_COLUMN_MUSIC_ID + "=" + musicWhereToInsert.id, null, null, null, null);
                if (null == cursor) {
                    return -1;
                }
                if (cursor.moveToFirst()) {
                    // The new block starts one past the anchor's plain order. Example: an anchor
                    // at order 2 gives a start of 3.
                    idToInsert = cursor.getInt(cursor.getColumnIndex(TBL_PLAYQUEUE_COLUMN_ORDER)) + 1;
                } else {
                    return -1;
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }

        // Opens a gap by moving every entry at or after the start along by the number of new
        // tracks: continuing the example with two tracks, order 3 becomes 5 and the new tracks get
        // 3 and 4. Only the plain order moves, and this shift runs outside the transaction below.
        String updateSql = formatInUkFormat("update %1$s set %2$s = %2$s + %3$d where %2$s >= %4$d",
                TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_ORDER, musicsToInsert.size(), idToInsert);
        mDb.execSQL(updateSql);

        int count = 0;
        try {
            mDb.beginTransaction();
            for (DbMusic music : musicsToInsert) {
                // A track already in the queue loses its old row inside addMusicToQueue, so its
                // previous slot is left empty.
                if (addMusicToQueue(mDb, idToInsert + count, music.id)) {
                    count++;
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return count;
    }

    /**
     * Removes a track from the queue. delete returns a row count, never -1, so the result is true
     * whenever no exception is thrown, including when the track was not queued.
     */
    public boolean deleteMusicInQueue(int musicId) {
        boolean ret = false;
        try {
            getDb();
            int rtn = mDb.delete(TBL_PLAYQUEUE, TBL_PLAYQUEUE_COLUMN_MUSIC_ID +" = ?",
                    new String[]{"" + musicId});
            ret = (rtn != -1);
        } catch (Throwable e) {
            ret = false;
        }
        return ret;
    }


    /**
     * Returns the queued tracks in play order, hiding online tracks while the SoundCloud setting
     * is off.
     */
    public List<DbMusic> getPlayQueue() {
        List<DbMusic> musics = new ArrayList<>();
        Cursor cursor = null;
        try {
            getDb();
            // Sorting by shuffle order first and plain order second gives the shuffled order in
            // shuffle mode; in sequential mode every shuffle value is -1 and the plain order
            // decides.
            cursor = mDb.rawQuery("select a.*, b._order as sortColumn1, b._shuffle_order as sortColumn2 " + " from " +
                            TBL_MUSIC + " a, " + TBL_PLAYQUEUE + " b " +
                            " where a." + TBL_MUSIC_COLUMN_ID + " = b." + TBL_PLAYQUEUE_COLUMN_MUSIC_ID + " order by sortColumn2, sortColumn1 ASC"
                    , null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        DbMusic music = getMusicByCursor(cursor);
                        if(CommonSettingValue.getIns(mContext).isSoundClodEnable() || !music.isOnline()) {
                            musics.add(music);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return musics;
    }

    /**
     * Returns the track with the latest last-played time, or null when playMusic last cleared the
     * playing flag or when nothing has been played.
     */
    public DbMusic getCurrentPlayingMusic() {
        if (!ConfDataObtain.getInstance().isCurrentPlaying()) {
            DebugLog.d(TAG, "getCurrentPlayingMusic:\t 1604 null");
            return null;
        }
        getDb();
        DbMusic toRet = null;

        // The track with the greatest last-played time counts as the current one; playMusic
        // updates that time on every play, so this is the most recently played track.
        Cursor cursor = mDb.query(TBL_MUSIC, null, TBL_MUSIC_COLUMN_DATE_PLAYED
                + "> 0", null, null, null, TBL_MUSIC_COLUMN_DATE_PLAYED + " desc", "0,1");
        try {
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    toRet = getMusicByCursor(cursor);
                    // online music is hidden while sound cloud is disabled
                    if (!CommonSettingValue.getIns(mContext).isSoundClodEnable() && toRet.isOnline()) {
                        return null;
                    }
                    DebugLog.i(TAG, "getCurrentPlayingMusic success:" + toRet);
                    return toRet;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (null == toRet) {
                DebugLog.e(TAG, "getCurrentPlayingMusic Failed:\t" + cursor);
            }
        }

        return toRet;
    }

    /**
     * Looks a track up by id and returns null when it is absent.
     */
    public DbMusic getMusicByID(int musicId) {
        getDb();
        DbMusic ret = null;
        Cursor cursor = mDb.query(TBL_MUSIC, null, "_id= ?", new String[] {"" + musicId}, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    ret = getMusicByCursor(cursor);
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Returns the artist with this local id with its tracks loaded through fillMusicToArtist, or
     * null; uses mDb without getDb.
     */
    public DbArtist getArtistByID(int artistId) {
        DbArtist ret = null;
        Cursor cursor = mDb.query(TBL_ARTIST, null, "_id=" + artistId, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    ret = getArtistFromCursor(cursor);
                    if (null != ret) {
                        fillMusicToArtist(ret);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Builds a DbArtist from the id, name, key, count and image URL columns; the source id is not
     * read.
     */
    private DbArtist getArtistFromCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(TBL_ARTIST_COLUMN_ID));
        String name = cursor.getString(cursor.getColumnIndex(TBL_ARTIST_COLUMN_NAME));
        String key = cursor.getString(cursor.getColumnIndex(TBL_ARTIST_COLUMN_KEY));
        String imageUrl = cursor.getString(cursor.getColumnIndex(TBL_ARTIST_COLUMN_IMAGE_URL));
        int numOfMusic = cursor.getInt(cursor.getColumnIndex(TBL_ARTIST_COLUMN_MUSICNUM));
        return new DbArtist(id, name, key, numOfMusic, imageUrl);
    }

    /**
     * Returns the album with this local id with its tracks loaded through fillMusicToAlbum, or
     * null; uses mDb without getDb.
     */
    public DbAlbum getAlbumByID(int albumId) {
        DbAlbum ret = null;
        Cursor cursor = mDb.query(TBL_ALBUM, null, "_id=" + albumId, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    ret = getDbAlbumFromCursor(cursor);
                    if (null != ret) {
                        fillMusicToAlbum(ret);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Reads both the cover column written by updateArcData and the image URL column written by
     * addAlbumImageUrl, plus the album artist.
     */
    private DbAlbum getDbAlbumFromCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(TBL_ALBUM_COLUMN_ID));
        String name = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_NAME));
        String image = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_COVER));
        String key = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_KEY));
        String albumImage = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_IMAGE_URL));
        String artistName = cursor.getString(cursor.getColumnIndex(TBL_ALBUM_COLUMN_ARTIST_NAME));
        int numOfMusic = cursor.getInt(cursor.getColumnIndex(TBL_ALBUM_COLUMN_MUSICNUM));
        return new DbAlbum(id, name, key, numOfMusic, image, albumImage, artistName);
    }
    /**
     * Returns the genre with this local id with its tracks loaded through fillMusicToGenres, or
     * null; uses mDb without getDb.
     */
    public DbGenres getDbGenresByID(int genresId) {
        DbGenres ret = null;
        Cursor cursor = mDb.query(TBL_GENRES, null, "_id=" + genresId, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    ret = getDbGenresFromCursor(cursor);
                    if (null != ret) {
                        fillMusicToGenres(ret);
                    }
                }

            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Only id and name go into DbGenres; the track count is not passed on.
     */
    private DbGenres getDbGenresFromCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(TBL_GENRES_COLUMN_ID));
        String name = cursor.getString(cursor.getColumnIndex(TBL_GENRES_COLUMN_NAME));
        cursor.getInt(cursor.getColumnIndex(TBL_GENRES_COLUMN_MUSICNUM));
        return new DbGenres(id, name);
    }

    /**
     * Returns the playlist with this id, filled with its videos or tracks according to isVideo, or
     * null when no row matches.
     */
    public DbPlaylist getPlayListByID(int playListId) {
        getDb();
        DbPlaylist ret = null;
        Cursor c = null;
        try {
            c = mDb.query(TBL_PLAYLIST, null,
                    TBL_PLAYLIST_COLUMN_ID + " = ?", new String[]{"" + playListId}, null, null, null);
            if (c == null) {
                return ret;
            }
            // The id is the primary key, so the loop sees at most one row. Only id, name and
            // description are passed on; title, cover, URL and type are not.
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex(TBL_PLAYLIST_COLUMN_ID));
                    String name = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_NAME));
                    String des = c.getString(c.getColumnIndex(TBL_PLAYLIST_COLUMN_DESC));
                    ret = new DbPlaylist(id, name, des);
                } while (c.moveToNext());
            }
            if (ret != null) {
                if (ret.isVideo()) {
                    fillVideoToPlaylist(ret);
                } else {
                    fillMusicToPlaylist(ret);
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * True when any row of tableName has column equal to id, the number written straight into the
     * SQL; the imports use it to skip groups already present by source id.
     */
    private boolean isDataExists(SQLiteDatabase db, int id, String tableName, String column) {
        boolean ret = false;
        Cursor cursor = db.query(tableName, new String[]{column},
                column + "=" + id, null, null, null, null);
        if (null != cursor) {
            try {
                int count = cursor.getCount();
                cursor.close();
                ret = count != 0;
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Public string version with the value bound as an argument; uses mDb without getDb.
     */
    public boolean isDataExists(String tableName, String column, String value) {
        boolean ret = false;
        Cursor cursor = mDb.query(tableName, null, column + " = ?", new String[] {value}, null, null, null);
        if (null != cursor) {
            try {
                int count = cursor.getCount();
                cursor.close();
                ret = count != 0;
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Returns the tracks whose acr row still has status 0, that is, those importMusic queued and
     * updateArcData has not yet completed.
     */
    public List<DbMusic> getMusicNeedAcr() {
        List<DbMusic> ret = new ArrayList<>();
        getDb();
        // Joins music to the acr table on the music id; the status constant is formatted in as the
        // literal 0.
        String sql = formatInUkFormat("select %1$s.* from %1$s, %2$s " +
                        "where %1$s.%3$s = %2$s.%4$s " +
                        "and %2$s.%5$s=%6$s",
                TBL_MUSIC, TBL_ACR_CHECK, TBL_MUSIC_COLUMN_ID, TBL_ACR_CHECK_COLUMN_MUSIC, TBL_ACR_CHECK_COLUMN_STATUS,
                TBL_MUSIC_COLUMN_ACR_NEED
        );
        DebugLog.d(TAG, "getMusicNeedAcr:\t" + sql);
        Cursor c = mDb.rawQuery(sql, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        ret.add(getMusicByCursor(c));
                    } while (c.moveToNext());
                }
            } finally {
                if (null != c) {
                    c.close();
                }
            }
        }
        return ret;
    }

    /**
     * Inserts an artist with its source id in the origin column and returns the new local _id,
     * which is independent of the source id.
     */
    private static long insertArtist(SQLiteDatabase db, int id, int musicNum, String name,
                              String key) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_ARTIST_COLUMN_ORIGIN_ID, id);
        cv.put(TBL_ARTIST_COLUMN_NAME, name);
        cv.put(TBL_ARTIST_COLUMN_KEY, key);
        cv.put(TBL_ARTIST_COLUMN_MUSICNUM, musicNum);
        return db.insertWithOnConflict(TBL_ARTIST, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Imports artists in one transaction, skipping any whose source id is already stored, so
     * repeating an import adds nothing. Returns false when an insert reported 0.
     */
    public boolean importArtist(List<DbArtist> artistList) {
        boolean ret = true;
        getDb();
        try {
            mDb.beginTransaction();
            for (DbArtist artist : artistList) {
                if (!isDataExists(mDb, artist.id, TBL_ARTIST, TBL_ARTIST_COLUMN_ORIGIN_ID)) {
                    if (insertArtist(mDb, artist.id, artist.getMusicNum(), artist.name, artist.key) == 0) {
                        ret = false;
                    }
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Inserts a genre with its source id and count; updateArcData passes -1 as the source id for
     * genres it creates itself.
     */
    private static long insertGenres(SQLiteDatabase db, int originId, String name, int musicNum) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_GENRES_COLUMN_ORIGIN_ID, originId);
        cv.put(TBL_GENRES_COLUMN_NAME, name);
        cv.put(TBL_GENRES_COLUMN_MUSICNUM, musicNum);
        return db.insertWithOnConflict(TBL_GENRES, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Imports genres in one transaction, skipping known source ids; each count is the size of the
     * genre's own music list.
     */
    public boolean importGenres(List<DbGenres> genresList) {
        boolean ret = true;
        getDb();
        try {
            mDb.beginTransaction();
            for (DbGenres genres : genresList) {
                if (!isDataExists(mDb, genres.id, TBL_GENRES, TBL_GENRES_COLUMN_ORIGIN_ID)) {
                    if (insertGenres(mDb, genres.id, genres.name, genres.getMusicList().size()) == 0) {
                        ret = false;
                    }
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Inserts an album; CONFLICT_IGNORE makes a second album with an already stored name a no-op,
     * since the name is UNIQUE.
     */
    private static long insertAlbum(SQLiteDatabase db, int originId, String name, int musicNum, String key, String cover, String artist) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_ALBUM_COLUMN_ORIGIN_ID, originId);
        cv.put(TBL_ALBUM_COLUMN_NAME, name);
        cv.put(TBL_ALBUM_COLUMN_KEY, key);
        cv.put(TBL_ALBUM_COLUMN_COVER, cover);
        cv.put(TBL_ALBUM_COLUMN_MUSICNUM, musicNum);
        cv.put(TBL_ALBUM_COLUMN_ARTIST_NAME, artist);
        return db.insertWithOnConflict(TBL_ALBUM, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Imports albums in one transaction, skipping known source ids; a new source album whose name
     * is already stored is ignored by the UNIQUE name.
     */
    public boolean importAlbum(List<DbAlbum> albums) {
        boolean ret = true;
        getDb();
        try {
            mDb.beginTransaction();
            for (DbAlbum album : albums) {
                if (!isDataExists(mDb, album.id, TBL_ALBUM, TBL_ALBUM_COLUMN_ORIGIN_ID)) {
                    if (insertAlbum(mDb, album.id, album.name, album.getMusicNum(),
                            album.key, album.albumCover, album.albumArtist) == 0) {
                        ret = false;
                    }
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Imports device tracks in one transaction, linking each to local album, artist and genre rows
     * and then recounting those groups; returns how many tracks were inserted. Groups should be
     * imported first, because the lookup maps are built once here at the start.
     */
    public int importMusic(List<DbMusic> musicList) {
        int ret = 0;
        getDb();
        // Albums are looked up by name, artists and genres by source id, and each map gives the
        // local _id. Example: a track whose source artist id is 42, imported earlier as local
        // artist 3, is stored with artist id 3.
        Map<String, Integer> albumIdMap = createAlbumIdMap(mDb, TBL_ALBUM_COLUMN_NAME, TBL_ALBUM_COLUMN_ID, TBL_ALBUM);
        Map<Integer, Integer> artistIdMap = createOriginIdMap(mDb, TBL_ARTIST_COLUMN_ORIGIN_ID, TBL_ARTIST_COLUMN_ID, TBL_ARTIST);
        Map<Integer, Integer> genresIdMap = createOriginIdMap(mDb, TBL_GENRES_COLUMN_ORIGIN_ID, TBL_GENRES_COLUMN_ID, TBL_GENRES);
        Map<Integer, Integer> albumUpdateTable = new HashMap<>();
        Map<Integer, Integer> artistUpdateTable = new HashMap<>();
        Map<Integer, Integer> genresUpdateTable = new HashMap<>();
        try {
            mDb.beginTransaction();
            for (DbMusic music : musicList) {
                // Null entries, entries without a path and files that no longer exist are skipped
                // without counting.
                if (null == music ||  null == music.path || !new File(music.path).exists()) {
                    continue;
                }
                Integer albumId = albumIdMap.get(music.albumName);
                // A group not found stores -1 on the track; only found ids are collected for
                // recounting.
                if (null == albumId) {
                    albumId = -1;
                } else {
                    updateMap(albumUpdateTable, albumId);
                }
                Integer artistId = artistIdMap.get(music.artistId);
                if (null == artistId) {
                    artistId = -1;
                } else {
                    updateMap(artistUpdateTable, artistId);
                }
                Integer genresId = genresIdMap.get(music.genresId);
                if (null == genresId) {
                    genresId = -1;
                } else {
                    updateMap(genresUpdateTable, genresId);
                }
                ContentValues cv = new ContentValues();
                cv.put(TBL_MUSIC_COLUMN_ID, music.id);
                cv.put(TBL_MUSIC_COLUMN_DATE_ADDED, music.addedDate);
                cv.put(TBL_MUSIC_COLUMN_DATE_MODIFY, music.modifiedDate);
                cv.put(TBL_MUSIC_COLUMN_SIZE, music.size);
                cv.put(TBL_MUSIC_COLUMN_DURATION, music.duration);
                cv.put(TBL_MUSIC_COLUMN_ALBUM_ID, albumId);
                cv.put(TBL_MUSIC_COLUMN_ALBUM_NAME, music.albumName);
                cv.put(TBL_MUSIC_COLUMN_ARTIST_ID, artistId);
                cv.put(TBL_MUSIC_COLUMN_ARTIST_NAME, music.artistName);
                cv.put(TBL_MUSIC_COLUMN_GENRES_ID, genresId);
                cv.put(TBL_MUSIC_COLUMN_GENRES_NAME, music.genresName);
                cv.put(TBL_MUSIC_COLUMN_DISPLAY_NAME, music.displayName);
                cv.put(TBL_MUSIC_COLUMN_TITLE, music.title);
                cv.put(TBL_MUSIC_COLUMN_LISTEN_TIME, music.listenTimes);
                cv.put(TBL_MUSIC_COLUMN_DATE_PLAYED, music.lastPlayed);
                cv.put(TBL_MUSIC_COLUMN_FAVOURITE,  music.getFavourite());
                cv.put(TBL_MUSIC_COLUMN_DATA, music.path);
                // CONFLICT_IGNORE leaves an already stored track untouched, keeping its play
                // statistics; each insert that reports a row id is counted and queued for acr.
                long res = mDb.insertWithOnConflict(TBL_MUSIC, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                if (res != -1) {
                    ret++;
                    insertArcQueue(mDb, music);
                }
            }
            // Group counts are recomputed from the music table after all inserts, inside the same
            // transaction, so they include tracks stored by earlier imports.
            updateTableByMap(albumUpdateTable, TBL_ALBUM, TBL_ALBUM_COLUMN_ID, TBL_ALBUM_COLUMN_MUSICNUM, TBL_MUSIC_COLUMN_ALBUM_ID);
            updateTableByMap(genresUpdateTable, TBL_GENRES, TBL_GENRES_COLUMN_ID, TBL_GENRES_COLUMN_MUSICNUM, TBL_MUSIC_COLUMN_GENRES_ID);
            updateTableByMap(artistUpdateTable, TBL_ARTIST, TBL_ARTIST_COLUMN_ID, TBL_ARTIST_COLUMN_MUSICNUM, TBL_MUSIC_COLUMN_ARTIST_ID);
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return ret;
    }

    /**
     * Applies corrected tags to one track in a single transaction: title and display name, then
     * genre, album and artist found by name or created, then the album cover. The track leaves the
     * acr table only if everything commits.
     */
    public void updateArcData(int musicId, String title, String genres, String album, String artist, String albumCover) {
        getDb();
        mDb.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(TBL_MUSIC_COLUMN_DISPLAY_NAME, title);
            cv.put(TBL_MUSIC_COLUMN_TITLE, title);
            if (!TextUtils.isEmpty(genres)) {
                // The name is bound as a query argument, and the same plain text is what gets
                // stored. Later lookups therefore compare plain to plain.
                Cursor cursor = mDb.query(TBL_GENRES, new String[]{TBL_GENRES_COLUMN_ID}, TBL_GENRES_COLUMN_NAME + "=?", new String[]{genres}, null, null, null);
                try {
                    long genresId;
                    if (null != cursor && cursor.moveToFirst()) {
                        genresId = cursor.getInt(cursor.getColumnIndex(TBL_GENRES_COLUMN_ID));
                        cursor.close();
                        cursor = null;
                    } else {
                        // An unknown genre is created with source id -1 and count 1;
                        // createOriginIdMap skips -1, so later imports never map tracks onto it.
                        genresId = insertGenres(mDb, -1, genres, 1);
                    }
                    if (-1 != genresId) {
                        cv.put(TBL_MUSIC_COLUMN_GENRES_ID, genresId);
                        cv.put(TBL_MUSIC_COLUMN_GENRES_NAME, genres);
                    }
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
            long albumId = -1;
            if (!TextUtils.isEmpty(album)) {
                Cursor cursor = mDb.query(TBL_ALBUM, new String[]{TBL_ALBUM_COLUMN_ID}, TBL_ALBUM_COLUMN_NAME + "=?", new String[]{album}, null, null, null);
                try {
                    if (null != cursor && cursor.moveToFirst()) {
                        albumId = cursor.getInt(cursor.getColumnIndex(TBL_ALBUM_COLUMN_ID));
                        cursor.close();
                        cursor = null;
                    } else {
                        // A new album gets source id -1, count 1, empty key and cover, and the
                        // track's artist as album artist; its cover is set further down.
                        albumId = insertAlbum(mDb, -1, album, 1, "", "", artist);
                    }
                    if (-1 != albumId) {
                        cv.put(TBL_MUSIC_COLUMN_ALBUM_ID, albumId);
                        cv.put(TBL_MUSIC_COLUMN_ALBUM_NAME, album);
                    }
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }

            if (!TextUtils.isEmpty(artist)) {
                Cursor cursor = mDb.query(TBL_ARTIST, new String[]{TBL_ARTIST_COLUMN_ID}, TBL_ARTIST_COLUMN_NAME + "=?", new String[]{artist}, null, null, null);
                try {
                    long artistId;
                    if (null != cursor && cursor.moveToFirst()) {
                        artistId = cursor.getInt(cursor.getColumnIndex(TBL_ARTIST_COLUMN_ID));
                        cursor.close();
                        cursor = null;
                    } else {
                        // A new artist likewise gets source id -1 and count 1.
                        artistId = insertArtist(mDb, -1, 1, artist, "");
                    }
                    if (-1 != artistId) {
                        cv.put(TBL_MUSIC_COLUMN_ARTIST_ID, artistId);
                        cv.put(TBL_MUSIC_COLUMN_ARTIST_NAME, artist);
                    }
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
            // Only when the track row changes is its acr row removed; with no match the
            // transaction ends uncommitted and nothing above is kept, including any newly created
            // groups.
            if (mDb.update(TBL_MUSIC, cv, "_id=" + musicId, null) > 0) {
                mDb.delete(TBL_ACR_CHECK, TBL_ACR_CHECK_COLUMN_MUSIC + "=" + musicId, null);
                if (-1 != albumId) {
                    ContentValues albumCv = new ContentValues();
                    albumCv.put(TBL_ALBUM_COLUMN_COVER, albumCover);
                    int row = mDb.update(TBL_ALBUM, albumCv, TBL_ALBUM_COLUMN_ID + " = " + albumId, null);
                    // With an album, commit requires exactly one album row to take the cover;
                    // otherwise endTransaction rolls back the track update and the acr delete too,
                    // so the track stays pending. Without an album the changes commit directly.
                    if (1 == row) {
                        mDb.setTransactionSuccessful();
                        DebugLog.d(TAG, "Acr updated with albumCover:\t" + title);
                    } else {
                        DebugLog.d(TAG, "Acr failed because album update failed:\t" + albumId + ", " +album);
                    }
                } else {
                    mDb.setTransactionSuccessful();
                    DebugLog.d(TAG, "Acr updated without albumCover:\t" + title);
                }
            } else {
                DebugLog.d(TAG, "Acr failed:\t" + title);
            }
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * Queues a track for acr with status 0; the acr table's primary key rejects a second row for
     * the same track, and insert reports that only through its return value, which is not read.
     */
    private static void insertArcQueue(SQLiteDatabase db, DbMusic music) {
        ContentValues cv = new ContentValues();
        cv.put(TBL_ACR_CHECK_COLUMN_MUSIC, music.id);
        cv.put(TBL_ACR_CHECK_COLUMN_STATUS, 0);
        db.insert(TBL_ACR_CHECK, null, cv);
    }

    /**
     * Reads only the map's key set: for each group id it counts the tracks carrying that id and
     * writes the count. Example: album 7 held by 12 tracks gets _num 12.
     */
    private void updateTableByMap(Map<Integer, Integer> map, String tableName, String columnId, String columnUpdate, String musicColumn) {
        for (Integer id : map.keySet()) {
            int count = 0;
            // The same name fills %1$s and %3$s, so the query counts music rows whose group column
            // equals id.
            String sqlStr = formatInUkFormat("select Count(%1$s) as Count from %2$s where %3$s=%4$d", musicColumn, TBL_MUSIC, musicColumn, id);
            Cursor cursor = null;
            try {
                cursor = mDb.rawQuery(sqlStr, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(cursor.getColumnIndex("Count"));
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            String updateSql = formatInUkFormat("update %1$s set %2$s = %3$d where %4$s = %5$d",
                    tableName, columnUpdate, count, columnId, id);
            mDb.execSQL(updateSql);
        }
    }

    /**
     * Increments the tally for key, starting at 1 on first sight.
     */
    private void updateMap(Map<Integer, Integer> map, int key) {
        Integer value = map.get(key);
        if (null == value) {
            map.put(key, 1);
        } else {
            map.put(key, value + 1);
        }
    }

    /**
     * Maps album name to local album _id over the album rows; a repeated key would overwrite the
     * earlier entry, but album names are UNIQUE.
     */
    private static Map<String, Integer> createAlbumIdMap(SQLiteDatabase db, String key, String value, String tblName) {
        Cursor cursor = null;
        Map<String, Integer> ret = new HashMap<>();
        try {
            cursor = db.query(tblName, new String[]{key, value}, key+">-1", null, null, null, null);
            if (cursor == null) {
                return ret;
            }
            if (cursor.moveToFirst()) {
                int columnIdxKey = cursor.getColumnIndex(key);
                int columnIdxValue = cursor.getColumnIndex(value);
                do {
                    ret.put(cursor.getString(columnIdxKey),
                            cursor.getInt(columnIdxValue));
                } while (cursor.moveToNext());
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Maps source id to local _id. The key > -1 filter drops groups created by updateArcData with
     * source id -1, so import never links tracks to them.
     */
    private static Map<Integer, Integer> createOriginIdMap(SQLiteDatabase db, String key, String value, String tblName) {
        Cursor cursor = null;
        Map<Integer, Integer> ret = new HashMap<>();
        try {
            cursor = db.query(tblName, new String[]{key, value}, key+">-1", null, null, null, null);
            if (cursor == null) {
                return ret;
            }
            if (cursor.moveToFirst()) {
                int columnIdxKey = cursor.getColumnIndex(key);
                int columnIdxValue = cursor.getColumnIndex(value);
                do {
                    ret.put(cursor.getInt(columnIdxKey),
                            cursor.getInt(columnIdxValue));
                } while (cursor.moveToNext());
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Formats with a fixed UK locale so every %d renders ASCII digits whatever the device
     * language; SQL built with numbers would otherwise depend on the user's locale.
     */
    private static String formatInUkFormat(String format, Object... args) {
        return String.format(Locale.UK, format, args);
    }


}
