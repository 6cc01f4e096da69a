/*
 * Reads the device's MediaStore audio tables through a ContentResolver and turns rows into bean
 * objects: tracks, playlists, playlist members, albums, artists and genres. The track queries
 * share getMusicByAudioColumn, which drops files whose path ends in .ape or .flac, and
 * getMusicByCursor, which runs one extra genre query per track. Each query closes its cursor in a
 * finally block. Each returns an empty list when the resolver gives null or no rows. All methods
 * are static and query synchronously on the caller's thread.
 */
package music.commonlibrary.datasource;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Audio.Media;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.utils.DebugLog;

public class DbSyncManager {

    private static final String TAG = "" + DbSyncManager.class.getSimpleName();
    /**
     * Used as file-name suffixes matched against the path, not compared with any MIME type column.
     */
    private static final String APE_MIME = ".ape";
    private static final String FLAC_MIME = ".flac";
    /**
     * Minimum duration in milliseconds, passed as a string selection argument; because the test is
     * '>', a track of exactly 3000 ms is excluded.
     */
    private static final String SHORT_MUSIC = "3000";

    public static List<DbMusic> getMusic( Context c ) {
        // Selects rows flagged IS_MUSIC = 1 and longer than SHORT_MUSIC, sorted by TITLE_KEY.
        return DbSyncManager.getMusicByAudioColumn(
                c, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.TITLE_KEY,
Audio.Media.IS_MUSIC + " = ? and " + Audio.Media.DURATION + "> ?", new String[]{"1", SHORT_MUSIC}) ;
    }

    public static List<DbMusic> getMusicAfter( Context c, long after ) {
        // after is compared with DATE_MODIFIED, which MediaStore keeps in seconds since the epoch;
        // for example, after = 1000 keeps only rows modified at second 1001 or later.
        return DbSyncManager.getMusicByAudioColumn(
                c, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.TITLE_KEY,
Audio.Media.IS_MUSIC + " = ? and " + Audio.Media.DATE_MODIFIED + ">? and " + Audio.Media.DURATION + "> ?", new String[]{"1", "" + after, SHORT_MUSIC}) ;
    }

    public static List<DbPlaylist> getPlaylist(Context c) {
        List<DbPlaylist> ret = new ArrayList<>(  );
        final String sortOrder = MediaStore.Audio.Playlists.NAME;
        ContentResolver resolver = c.getContentResolver();

        // Find all user-created playlists that already exist on the device
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, sortOrder);
        try {
            // moveToFirst is false on an empty cursor, so the do-while body runs only when at
            // least one row exists.
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    int playlistID = cursor.getInt(cursor.getColumnIndex( MediaStore.Audio.Playlists._ID ));
                    String playlistName = cursor.getString(cursor.getColumnIndex( MediaStore.Audio.Playlists.NAME ));
                    DbPlaylist playlist = new DbPlaylist( playlistID, playlistName );

                    ret.add( playlist ) ;

                } while ( cursor.moveToNext() );
            }
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }
        }

        return ret ;
    }

    /**
     * Returns the songs of one playlist, reusing the track reader so members get the same path
     * filter and genre lookup.
     */
    public static List<DbMusic> getPlaylistMember( Context c, int playlistId ) {
        return DbSyncManager.getMusicByAudioColumn(
                c, MediaStore.Audio.Playlists.Members.getContentUri( "external", playlistId ), "play_order",
             null, null) ;
    }

    private static List<DbMusic> getMusicByAudioColumn( @NonNull Context c, @NonNull Uri uri,
          @Nullable String sort, @NonNull String selection, @NonNull String[] selectionArguments ) {

        List<DbMusic> ret = new ArrayList<>(  ) ;
        ContentResolver resolver = c.getContentResolver() ;

        Cursor cursor = resolver.query( uri, null, selection, selectionArguments, sort );
        try {
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    DbMusic music = getMusicByCursor( cursor, c ) ;
                    // Rows without a path are kept unfiltered; continue inside a do-while jumps to
                    // the moveToNext test, so iteration still advances.
                    if ( music.path == null ) {
                        ret.add( music) ;
                        continue;
                    }

                    // endsWith is case-sensitive, so a path ending in .FLAC does not match and the
                    // row is kept.
                    if ( music.path.endsWith( APE_MIME ) || music.path.endsWith( FLAC_MIME )) {
                        continue;
                    }
                    // add more filter such as no-type
                    ret.add( music ) ;

                } while ( cursor.moveToNext() ) ;

            }
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }
        }

        return ret ;
    }

    private static DbMusic getMusicByCursor( Cursor cursor, Context context ) {
        // A playlist member row has its own _ID; the song's id is in AUDIO_ID
        int audioIdColumn = cursor.getColumnIndex( Audio.Playlists.Members.AUDIO_ID );
        // getColumnIndex gives -1 when AUDIO_ID is absent, as on the plain media table, and the id
        // is then read from _ID.
        int id = cursor.getInt( audioIdColumn != -1 ? audioIdColumn : cursor.getColumnIndex( Audio.Media._ID ) );
        String path = cursor.getString( cursor.getColumnIndex( Audio.Media.DATA ) );
        String disName = cursor.getString( cursor.getColumnIndex( Audio.Media.DISPLAY_NAME ) );
        long size = cursor.getLong( cursor.getColumnIndex( Audio.Media.SIZE ) );
        long dateAdd = cursor.getLong( cursor.getColumnIndex( Audio.Media.DATE_ADDED ) );
        long dateModify = cursor.getLong( cursor.getColumnIndex( Audio.Media.DATE_MODIFIED ) );
        long duration = cursor.getLong( cursor.getColumnIndex( Audio.Media.DURATION ) );
        String title = cursor.getString( cursor.getColumnIndex( Media.TITLE ) );
        int artistId = cursor.getInt( cursor.getColumnIndex( Media.ARTIST_ID ) );
        String artist = cursor.getString( cursor.getColumnIndex( Media.ARTIST ) );
        int albumId = cursor.getInt( cursor.getColumnIndex( Audio.Media.ALBUM_ID ) );
        String album = cursor.getString( cursor.getColumnIndex( Media.ALBUM ) );

        int genresId = -1;
        String genresName = "";
        String[] proj = { MediaStore.Audio.Genres.NAME , MediaStore.Audio.Genres._ID } ;
        // Builds the per-track genre URI from the id resolved above, so playlist members are
        // looked up by their song id.
        Uri uri = MediaStore.Audio.Genres.getContentUriForAudioId( "external", id ) ;
        Cursor genresCursor = context.getContentResolver().query( uri, proj, null, null, null );
        try {
            // A missing column makes getColumnIndexOrThrow throw, and a null genresCursor throws
            // here too; both are caught below, leaving genresId at -1 and genresName empty.
            int genre_column_index = genresCursor.getColumnIndexOrThrow( MediaStore.Audio.Genres._ID );
            int genre_column_name = genresCursor.getColumnIndexOrThrow( MediaStore.Audio.Genres.NAME);
            if( genresCursor.moveToFirst() ) {
                do {
                    // Each row overwrites the previous one, so a track with several genres keeps
                    // the last row's id and name; a name of Rock is stored as "Rock " with one
                    // trailing space.
                    genresId = genresCursor.getInt( genre_column_index );
                    String genre = genresCursor.getString( genre_column_name );
                    genresName = genre + " ";
                } while ( genresCursor.moveToNext() );
            }

        } catch ( Exception e ) {
          DebugLog.e( TAG, "Exception", e );
        } finally {
            if ( genresCursor != null ) {
                genresCursor.close();
            }
        }

        // Play statistics, local file paths and cover fields are not read from MediaStore; they
        // start at zero or empty.
        int listenTimes = 0 ;
        long lastListenTime = 0 ;

        String imageFilePath = "";
        String lyricsFilePath = "";

        int isLoaded = 0 ;
        String coverUrl = "" ;

        return new DbMusic( id, path, disName, size, dateAdd, dateModify,
                duration, title, artistId, artist, albumId, album, listenTimes, lastListenTime, 0,
                genresId, genresName, imageFilePath, lyricsFilePath, isLoaded, coverUrl ) ;
    }

    /** Get personal or system album library */
    @NonNull public static List<DbAlbum> getAlbum( Context context ) {
        final List<DbAlbum> albumList = new ArrayList<>( );
        ContentResolver resolver = context.getContentResolver();

        // Albums are sorted by artist_key, so albums by the same artist come out next to each
        // other.
        Cursor cursor = resolver.query( Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, "artist_key" );
        try {
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    DbAlbum album = getDbAlbumFromCursor( cursor ) ;
                    albumList.add( album );

                } while ( cursor.moveToNext() ) ;

            }
        } finally {
            if ( cursor != null ) {
                cursor.close() ;
            }
        }
        return albumList;
    }

    private static DbAlbum getDbAlbumFromCursor( Cursor cursor ) {
        int id = cursor.getInt( cursor.getColumnIndex( Audio.Albums._ID ) );
        String album = cursor.getString( cursor.getColumnIndex( Audio.Albums.ALBUM ) );
        String albumArt = cursor.getString( cursor.getColumnIndex( Audio.Albums.ALBUM_ART ) );
        String albumKey = cursor.getString( cursor.getColumnIndex( Audio.Albums.ALBUM_KEY ) );
        String artist = cursor.getString( cursor.getColumnIndex( Audio.Albums.ARTIST ) );
        int musicNum = cursor.getInt( cursor.getColumnIndex( Audio.Albums.NUMBER_OF_SONGS ) );
        return new DbAlbum( id, album, albumKey, musicNum, albumArt, "", artist );
    }

    /** Get personal or system artists library */
    @NonNull public static List<DbArtist> getArtists( Context context ) {
        final List<DbArtist> artistsList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query( Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null, Audio.Artists.ARTIST_KEY );
        try {
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    DbArtist artist = getArtistFromCursor( cursor );
                    // Artists with zero tracks are dropped, so the list can be shorter than the
                    // cursor's row count.
                    if ( artist.musicNum > 0 ) {
                        artistsList.add( artist );
                    }

                } while ( cursor.moveToNext() ) ;
            }
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }
        }

        return artistsList;
    }

    private static DbArtist getArtistFromCursor( Cursor cursor ) {
        final int id = cursor.getInt( cursor.getColumnIndex( Audio.Artists._ID ) );

        String artist = cursor.getString( cursor.getColumnIndex( Audio.Artists.ARTIST ) );

        String artistKey = cursor.getString( cursor.getColumnIndex( Audio.Artists.ARTIST_KEY ) );

        int trackNum = cursor.getInt( cursor.getColumnIndex( Audio.Artists.NUMBER_OF_TRACKS ) );

        return new DbArtist( id, artist, artistKey, trackNum, "" );
    }

    /** get system music genres information from android API */
    @NonNull public static List<DbGenres> getGenre(Context context) {
        final List<DbGenres> genresList = new ArrayList<>( );
        ContentResolver resolver = context.getContentResolver();

        // Genres come sorted by name, and every genre row is returned with no track-count filter
        // like the one getArtists applies.
        Cursor cursor = resolver.query( MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Genres.NAME );
        try {
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    DbGenres genres = getDbGenresFromCursor( cursor );
                    genresList.add( genres );

                } while ( cursor.moveToNext() ) ;
            }
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }

        }
        return genresList;
    }

    private static DbGenres getDbGenresFromCursor(Cursor cursor) {
        int id = cursor.getInt( cursor.getColumnIndex( MediaStore.Audio.Genres._ID ) );
        String name = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.Genres.NAME ) );
        return new DbGenres( id, name ) ;
    }

}
