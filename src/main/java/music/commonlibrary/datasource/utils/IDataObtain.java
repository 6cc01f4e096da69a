/*
 * Contract for asynchronous queries and edits over playlists, artists, albums, genres and songs.
 * Every method returns void and hands its outcome to the supplied IDBResCallback, so callers must
 * continue their work inside complete rather than after the call returns.
 */
package music.commonlibrary.datasource.utils;

import android.support.annotation.NonNull;

import java.util.List;

import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbBaseBean;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;

public interface IDataObtain<D extends DbBaseBean> {

    void getPlaylistsRxJava(@NonNull final IDBResCallback<List<DbPlaylist>> callBack);

    void deletePlayListRxJava(@NonNull final int playlistId, @NonNull final  IDBResCallback<Boolean> callBack);

    void getMusicOfPlaylistRxJava(DbPlaylist playlist, @NonNull final  IDBResCallback<Boolean> callBack);

    void fillMusicToPlaylistRxJava(@NonNull final DbPlaylist playlist, @NonNull final  IDBResCallback<Boolean> callBack);

    void addPlayListRxJava(@NonNull final String name, @NonNull final IDBResCallback<DbPlaylist> callBack);

    void fillMusicToArtistRxJava(@NonNull final DbArtist artist, @NonNull final IDBResCallback<Boolean> callBack);

    void getArtistsRxJava(@NonNull final IDBResCallback<List<DbArtist>> callBack);

    void fillMusicToAlbumRxJava(@NonNull final DbAlbum album, @NonNull final IDBResCallback<Boolean> callBack);

    void getAlbumRxJava(@NonNull final IDBResCallback<List<DbAlbum>> callBack);

    void getGenreRxJava(@NonNull final IDBResCallback<List<DbGenres>> callBack);

    void fillMusicToGenreRxJava(DbGenres g , @NonNull final IDBResCallback<Boolean> callBack);

    void getMusicListRxJava(@NonNull final IDBResCallback<List<DbMusic>> callBack);

    /**
     * Single-song adds report a Boolean, while the list variant below reports an Integer, so the
     * two need different callback types.
     */
    void addMusicToPlayListRxJava(int musicId, int playlistId, @NonNull final IDBResCallback<Boolean> callBack);

    void addMusicListToPlayListRxJava(List<Integer> musicIds, int playlistId, @NonNull final IDBResCallback<Integer> callBack);

    void deleteMusicFromPlaylistRxJava(int musicId,int playlistId, @NonNull final IDBResCallback<Boolean> callBack);

    void deleteMusicFromPlaylistRxJava(List<Integer> musicIds,int playlistId, @NonNull final IDBResCallback<Integer> callBack);

    /**
     * Single-method result sink shared by every operation; T is the type of the outcome delivered.
     */
    interface IDBResCallback<T> {
        void complete(T result);
    }

    /**
     * Extends the raw IDBResCallback, so implementers also inherit complete(Object) and must
     * supply both it and this two-value form.
     */
    interface IDBResPlaylistCallBack<T> extends IDBResCallback {
        void complete(T result1, T result2);
    }
}
