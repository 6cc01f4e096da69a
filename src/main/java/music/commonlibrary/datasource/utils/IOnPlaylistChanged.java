/*
 * Playlist change notifications and the adapters that produce them. Each PlaylistChanged subclass
 * wraps a caller's optional IDBResCallback. When an operation completes, it turns a null result
 * into false or 0 where needed and hands the result to that callback. Only then, and only if the
 * result signals a change, does it tell every IOnPlaylistChanged listener.
 * MusicDeletedUpdatePlaylist does the same for a deletion stream: it turns the emitted ids and the
 * deleted songs into per-playlist count deltas, then alerts song, album, artist and genre
 * listeners.
 */
package music.commonlibrary.datasource.utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;

public interface IOnPlaylistChanged {

    /**
     * songCount is used as a change, not a total: the adapters below pass +1, 0, a count of added
     * songs, or negative deletion tallies.
     */
    void onPlaylistUpdated(int playlistId, int songCount);


    void onPlaylistDeleted(int playlistId);


    void onPlaylistAdded(DbPlaylist playlist);

    abstract class PlaylistChanged<T> implements IDataObtain.IDBResCallback<T> {

        /**
         * Iterated without a null check, so subclasses need a non-null collection whenever they
         * notify; the callback, by contrast, may be null.
         */
        Collection<IOnPlaylistChanged> mListeners = null;
        IDataObtain.IDBResCallback<T> mCallBack;

        public PlaylistChanged(@NonNull Collection<IOnPlaylistChanged> listeners, IDataObtain.IDBResCallback<T> callBack) {
            mListeners = listeners;
            mCallBack = callBack;
        }
    }

    class PlaylistAdded extends PlaylistChanged<DbPlaylist> {

        public PlaylistAdded(@NonNull Collection<IOnPlaylistChanged> listeners,
                             IDataObtain.IDBResCallback<DbPlaylist> callBack) {
            super(listeners, callBack);
        }

        @Override
        public void complete(DbPlaylist dbPlaylist) {
            if (mCallBack != null)
                mCallBack.complete(dbPlaylist);

            // A null playlist means listeners are skipped, but the callback still receives the
            // null.
            if (dbPlaylist != null) {
                for (IOnPlaylistChanged listener : mListeners) {
                    listener.onPlaylistAdded(dbPlaylist);
                }
            }
        }
    }

    class PlaylistDeleted extends PlaylistChanged<Boolean> {
        int mPlaylistId;

        public PlaylistDeleted(@NonNull Collection<IOnPlaylistChanged> listeners,
                               IDataObtain.IDBResCallback<Boolean> callBack, int id) {
            super(listeners, callBack);
            // The id comes from the constructor because the Boolean result alone does not say
            // which playlist went away.
            mPlaylistId = id;
        }

        @Override
        public void complete(Boolean result) {

            if (result == null)
                result = false;

            if (mCallBack != null)
                mCallBack.complete(result);

            if (result) {
                for (IOnPlaylistChanged listener : mListeners) {
                    listener.onPlaylistDeleted(mPlaylistId);
                }
            }
        }
    }

    class MusicsChangedInPlaylist extends PlaylistChanged<Integer> {

        int mPlaylistId;

        public MusicsChangedInPlaylist(@NonNull Collection<IOnPlaylistChanged> listeners,
                                       IDataObtain.IDBResCallback<Integer> callBack, int playlistId) {
            super(listeners, callBack);
            mPlaylistId = playlistId;
        }

        @Override
        public void complete(Integer added) {
            if (added == null)
                added = 0;

            if (mCallBack != null)
                mCallBack.complete(added);

            // Any non-zero count is forwarded as is, so a negative value reaches listeners too; 0
            // or null leaves them untouched.
            if (added != 0)
            {
                for (IOnPlaylistChanged listener : mListeners) {
                    listener.onPlaylistUpdated(mPlaylistId, added);
                }
            }
        }
    }

    class NameChangedInPlaylist extends PlaylistChanged<DbPlaylist> {

        int mPlaylistId;

        public NameChangedInPlaylist(@NonNull Collection<IOnPlaylistChanged> listeners,
                                     IDataObtain.IDBResCallback<DbPlaylist> callBack, int playlistId) {
            super(listeners, callBack);
            mPlaylistId = playlistId;
        }

        @Override
        public void complete(DbPlaylist playlist) {
            if (mCallBack != null)
                mCallBack.complete(playlist);

            if (playlist != null)
            {
                for (IOnPlaylistChanged listener : mListeners) {
                    // 0 reports a change with no song-count delta.
                    listener.onPlaylistUpdated(mPlaylistId, 0);
                }
            }
        }
    }

    class MusicChangedInPlaylist extends PlaylistChanged<Boolean> {

        int mPlaylistId;

        public MusicChangedInPlaylist(@NonNull Collection<IOnPlaylistChanged> listeners,
                                      IDataObtain.IDBResCallback<Boolean> callBack, int playlistId) {
            super(listeners, callBack);
            mPlaylistId = playlistId;
        }

        @Override
        public void complete(Boolean added) {
            if (added == null)
                added = false;

            if (mCallBack != null)
                mCallBack.complete(added);

            if (added) // Have music add
            {
                for (IOnPlaylistChanged listener : mListeners) {
                    // One song per successful call, so the delta is fixed at 1.
                    listener.onPlaylistUpdated(mPlaylistId, 1);
                }
            }
        }
    }

    class FavouritePlaylistUpdated extends PlaylistChanged<Boolean> {

        boolean mIsFavourite;
        int musicId;
        Collection<IOnMusicUpdated> musicUpdatedListeners;

        public FavouritePlaylistUpdated(Collection<IOnPlaylistChanged> listeners,
                                        IDataObtain.IDBResCallback<Boolean> callBack, boolean isFavourite
                                        , int musicId, Collection<IOnMusicUpdated> musicUpdatedListeners) {
            super(listeners, callBack);
            mIsFavourite = isFavourite;
            this.musicId = musicId;
            this.musicUpdatedListeners = musicUpdatedListeners;
        }

        @Override
        public void complete(Boolean result) {

            if (result == null)
                result = false;

            if (mCallBack != null)
                mCallBack.complete(result);

            if (result) {
                // Favouriting adds one to playlist id -3 and unfavouriting removes one; song-level
                // listeners then get the same music id and flag.
                int count = mIsFavourite ? 1 : -1;
                for (IOnPlaylistChanged changed : mListeners) {
                    changed.onPlaylistUpdated(-3, count);
                }

                // musicUpdatedListeners is iterated without a null check whenever result is true.
                for (IOnMusicUpdated musicUpdated : musicUpdatedListeners) {
                    musicUpdated.onFavouriteUpdated(musicId, mIsFavourite);
                }
            }
        }
    }

    class PredefinedplaylistUpdated extends PlaylistChanged<DbMusic> {

        public PredefinedplaylistUpdated(Collection<IOnPlaylistChanged> listeners,
                                         IDataObtain.IDBResCallback<DbMusic> callBack) {
            super(listeners, callBack);
        }

        @Override
        public void complete(DbMusic music) {
            if (mCallBack != null)
                mCallBack.complete(music);
            if (music != null)
            {
                for (IOnPlaylistChanged changed : mListeners) {
                    // Any non-null song adds one to playlist id -1.
                    changed.onPlaylistUpdated(-1, 1);
                }
            }
        }
    }

    /**
     * Buffers each emitted Integer and acts only in onComplete, reading the last value as the
     * result and every earlier value as a playlist id.
     */
    class MusicDeletedUpdatePlaylist implements Observer<Integer> {

        Collection<IOnPlaylistChanged> mListeners = null;
        Collection<IOnMusicChanged> mMusicChangedListener = null;

        IDataObtain.IDBResCallback<Integer> mCallBack;
        List<DbMusic> mDeletedMusic = null;

        Collection<IOnArtistUpdated> mArtistListener=null;
        Collection<IOnAlbumUpdated> mAlbumListener=null;
        Collection<IOnGenresUpdated> mGenresListener = null;


        /**
         * Keeps emissions in arrival order, which matters because the last entry is read as the
         * result.
         */
        List<Integer> onNextResult = new ArrayList<> ();
        public MusicDeletedUpdatePlaylist(@NonNull Collection<IOnPlaylistChanged> listeners,
                                          IDataObtain.IDBResCallback<Integer> callBack , @NonNull Collection<IOnMusicChanged> musicListener,
                                          @NonNull List<DbMusic> musicList,
                                          @NonNull Collection<IOnArtistUpdated> aritistListener,
                                          @NonNull Collection<IOnAlbumUpdated> albumListener,
                                          @NonNull Collection<IOnGenresUpdated> genresListener
        ) {
            mListeners = listeners;
            mCallBack = callBack;
            mDeletedMusic = musicList;
            mMusicChangedListener  = musicListener;
            mArtistListener = aritistListener;
            mAlbumListener = albumListener;
            mGenresListener = genresListener;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer integer) {
            onNextResult.add(integer);
        }

        @Override
        public void onError(Throwable e) {
            // Only logs; by the RxJava contract onComplete does not follow an error, so neither
            // the callback nor any listener hears about that stream.
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            int result = 0;
            if (onNextResult.size() > 0)
            {
                // With no emissions the result stays 0 and only the callback is told.
                result = onNextResult.get(onNextResult.size()- 1);
            }

            if (mCallBack != null)
                mCallBack.complete(result);

            if (result > 0)
            {
                Map<Integer , Integer> deleteMap = new HashMap<> ();

                // Each occurrence of an id counts one removal: emissions 5, 5, 7, 3 give result 3
                // and deltas of -2 for id 5 and -1 for id 7, with the trailing 3 excluded by the
                // size() - 1 bound.
                for (int i = 0 ;i < onNextResult.size()- 1;i ++) {
                   int playlitId =  onNextResult.get(i);
                    Integer o = deleteMap.get(playlitId);
                    if (o == null) {
                        deleteMap.put(playlitId, -1);
                    }
                    else {
                        deleteMap.put(playlitId, o -1);
                    }
                }

                for (Integer key : deleteMap.keySet()) {
                    int inc  = deleteMap.get(key);
                    for (IOnPlaylistChanged changed : mListeners) {
                        changed.onPlaylistUpdated(key, inc);
                    }
                }

                Map<Integer , Integer> updateMap = new HashMap<> ();

                // Per-song tallies: deleting two favourites, one played recently and with listens,
                // the other never played, gives -2 for id -3, -1 for id -1 and -1 for id -4.
                for (DbMusic musicV : mDeletedMusic) {
                    if (musicV.isFavourite()) decreaseMap(-3, updateMap);
                    // The window is 2,592,000,000 ms, above Integer.MAX_VALUE, so the constant
                    // below is built from a long. A lastPlayed of 0 gives a diff far beyond the
                    // window, so never-played songs leave id -1 alone.
                    long diff = System.currentTimeMillis() - musicV.lastPlayed;
                    // played within the last 30 days
                    if (diff < 60L * 60 * 24 * 30 * 1000) decreaseMap(-1, updateMap);
                    if (musicV.listenTimes > 0) decreaseMap(-4, updateMap);
                }

                for (Integer key : updateMap.keySet()) {
                    int inc  = updateMap.get(key);
                    for (IOnPlaylistChanged changed : mListeners) {
                        changed.onPlaylistUpdated(key, inc);
                    }
                }

                // Song, album, artist and genre listeners are told after all playlist deltas, and
                // only when result is positive.
                for (IOnMusicChanged listener : mMusicChangedListener){
                    listener.onDeleted(mDeletedMusic);
                }

                for (IOnAlbumUpdated listener : mAlbumListener) {
                    listener.onAlbumUpdated();
                }

                for (IOnArtistUpdated listener : mArtistListener) {
                    listener.onArtistUpdated();
                }

                for (IOnGenresUpdated listener : mGenresListener) {
                    listener.onGenresUpdated();
                }

            }
        }

        /**
         * Starts a missing id at -1 and otherwise subtracts one, so the map holds the negated
         * number of hits per id.
         */
        private static void decreaseMap(int playlistId , Map<Integer , Integer> map) {
            Integer s = map.get(playlistId);
            if (s == null) {
                map.put(playlistId , -1);
            }
            else {
                map.put(playlistId , s -1);
            }
        }
    }
}
