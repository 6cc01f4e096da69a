/*
 * Defines a completion callback plus two RxJava helpers that each act as both the emitting source
 * and the observer of a music library sync. FullSyncSubscriber imports albums, artists, genres and
 * all songs from DbSyncManager into DbManager and saves a sync time. PartAddedSyncSubscriber first
 * deletes stored local songs whose files no longer exist, then imports only songs newer than that
 * saved time and forwards the deletions and additions to the registered change listeners. Both
 * share the sync time kept in ConfDataObtain: the full sync writes it, and the partial sync runs
 * its import step only when it is positive. Each run ends in onComplete, which notifies the
 * ISyncListener and calls startAcr.
 */
package music.commonlibrary.datasource.utils;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.accessor.CommonSettingValue;
import music.commonlibrary.datasource.ConfDataObtain;
import music.commonlibrary.datasource.DbManager;
import music.commonlibrary.datasource.DbSyncManager;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.DebugLog;

public interface ISyncListener {

    /**
     * Called from the observer-side onComplete of either subscriber, before startAcr is called.
     */
    void onComplete();

    /**
     * Implements both the Observable source and its Observer, so one instance can be passed to
     * Observable.create and also subscribed to the result; its subscribe never calls onNext, so
     * only onComplete does work on the observer side.
     */
    class FullSyncSubscriber implements ObservableOnSubscribe<List<DbMusic>>, Observer<List<DbMusic>> {
        private final String TAG = "DS_" + FullSyncSubscriber.class.getSimpleName();
        Context mContext;
        DbManager mDbManager;
        ConfDataObtain mConf;
        ISyncListener mListener;

        public FullSyncSubscriber(Context context, DbManager dbManager, @NonNull ISyncListener listener) {
            mContext = context;
            mDbManager = dbManager;
            mConf = ConfDataObtain.getInstance();
            mListener = listener;
        }

        @Override
        public void subscribe(ObservableEmitter<List<DbMusic>> observableEmitter) throws Exception {
            // Any exception from the import is logged and swallowed, and the finally block
            // completes the emitter, so the sync body never surfaces as onError and the listener
            // still fires.
            try {
                long updated = doFullSync(mContext, mDbManager);
                if(updated > -1) {
                    // Stores one less than the newest modified date, e.g. a newest date of 1500 is
                    // saved as 1499; when nothing was imported the saved time is left as it was. A
                    // newest date of 1 saves 0, which the partial sync treats as no time to sync
                    // from.
                    mConf.setMusicSyncTime(updated-1);
                }
            } catch (Exception e) {
                DebugLog.d(TAG, "FullSync failed:\t" + e);
            } finally {
                observableEmitter.onComplete();
            }
        }

        /**
         * Imports albums, artists, then genres, returning -1 as soon as an import reports false,
         * so songs are imported only after all three succeed. It returns the largest modifiedDate
         * over the whole system song list, not just the newly added songs, or -1 when importMusic
         * added none.
         */
        private long doFullSync(Context context, DbManager dbManager) {
            List<DbAlbum> sysAlbum = DbSyncManager.getAlbum(context);
            boolean albumAdded = dbManager.importAlbum(sysAlbum);
            if(!albumAdded) {
                return -1;
            }

            List<DbArtist> sysAritst = DbSyncManager.getArtists(context);
            boolean artistAdded = dbManager.importArtist(sysAritst);
            if(!artistAdded) {
                return -1;
            }

            List<DbGenres> sysGenres = DbSyncManager.getGenre(context);
            boolean genresAdded = dbManager.importGenres(sysGenres);
            if(!genresAdded) {
                return -1;
            }

            List<DbMusic> musicLists = DbSyncManager.getMusic(context);
            int added = dbManager.importMusic(musicLists);
            if(added > 0) {
                // Starting at -1 means a list whose dates are all -1 or lower yields -1, which the
                // caller treats as nothing to save.
                long lastUpdate = -1;
                for(DbMusic music: musicLists) {
                    if(music.modifiedDate > lastUpdate) {
                        lastUpdate = music.modifiedDate;
                    }
                }
                return lastUpdate;
            }

            return -1;
        }

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(List<DbMusic> dbMusics) {
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onComplete() {
            // Notifies the caller first, then calls startAcr on the MusicDataObtain singleton for
            // this context.
            mListener.onComplete();
            MusicDataObtain.getInstance(mContext).startAcr();
        }
    }

    /**
     * Like FullSyncSubscriber it is both source and observer, but it emits up to two lists per
     * run: first the songs deleted because their files are missing, then, if any were imported,
     * the songs added since the last sync. onNext tells the two apart only by their arrival order,
     * through nextCount.
     */
    class PartAddedSyncSubscriber implements ObservableOnSubscribe<List<DbMusic>>, Observer<List<DbMusic>> {
        private final String TAG = "DS_" + PartAddedSyncSubscriber.class.getSimpleName();
        Context mContext;
        DbManager mDbManager;
        ConfDataObtain mConf;
        /**
         * Goes from 0 to 1 on the first emission and is never reset, so only the first emission
         * this instance receives is treated as deletions and every later one as additions.
         */
        private int nextCount;
        ISyncListener mListener;
        /**
         * These collections are held by reference and iterated on each onNext, so changes the
         * caller makes to them between emissions are seen.
         */
        Collection<IOnMusicChanged> musicChangedListenerList;
        Collection<IOnAlbumUpdated> albumChangedListener;
        Collection<IOnArtistUpdated> artistChangedListener;
        Collection<IOnGenresUpdated> genresChangedListener;
        Collection<IOnPlaylistChanged> mPlaylistListeners;

        public PartAddedSyncSubscriber(Context context, DbManager dbManager,
                                       @NonNull Collection<IOnMusicChanged> musicChanged,
                                       @NonNull Collection<IOnAlbumUpdated> albumChanged,
                                       @NonNull Collection<IOnArtistUpdated> artistChanged,
                                       @NonNull Collection<IOnGenresUpdated> genresChanged,
                                       @NonNull Collection<IOnPlaylistChanged> playlistListeners,
                                       ISyncListener listener) {
            mContext = context;
            mDbManager = dbManager;
            mConf = ConfDataObtain.getInstance();
            nextCount = 0;
            mListener = listener;
            musicChangedListenerList = musicChanged;
            albumChangedListener = albumChanged;
            artistChangedListener = artistChanged;
            genresChangedListener = genresChanged;
            mPlaylistListeners = playlistListeners;
        }

        @Override
        public void subscribe(ObservableEmitter<List<DbMusic>> observableEmitter) throws Exception {
            // mConf comes from ConfDataObtain.getInstance in the constructor; if that was null the
            // sync waits 100 ms once and fetches it again. A value that is still null makes the
            // sync throw inside the try, where the exception is logged.
            if(mConf == null) {
                Thread.sleep(100);
            }
            mConf = ConfDataObtain.getInstance();
            try {
                DbManager dbManager = mDbManager;
                List<DbMusic> musicLists = dbManager.getMusicList();
                List<DbMusic> missingMusics = new ArrayList<>();
                // Only local songs are checked, since online songs have no file to test; any
                // stored song whose path no longer exists is collected for deletion.
                for(DbMusic music: musicLists) {
                    if(!music.isOnline()) {
                        File f = new File(music.path);
                        if(!f.exists()) {
                            missingMusics.add(music);
                        }
                    }
                }
                List<DbMusic> deleted = dbManager.deleteMusic(missingMusics);
                // Always emitted, even when empty, because onNext treats the first emission as the
                // deletion list. Emitting it before the update step keeps that order.
                observableEmitter.onNext(deleted);
                long updated = -1;
                long lastSyncTime = mConf.getMusicSyncTime();
                // A stored time of 0 or less skips the import step, so the run handles only
                // deletions.
                if (lastSyncTime > 0) {
                    updated = doUpdateSync(mContext, mDbManager, lastSyncTime, observableEmitter);
                }
                if(updated > -1) {
                    // Unlike the full sync, the newest date is stored as it is, without
                    // subtracting one.
                    mConf.setMusicSyncTime(updated);
                }
            } catch (Exception e) {
                DebugLog.d(TAG, "PartSync failed:\t" + e);
            } finally {
                observableEmitter.onComplete();
            }
        }

        /**
         * Runs the same album, artist and genre import chain as the full sync, each step returning
         * -1 on failure, then imports only the songs DbSyncManager reports after lastSyncTime.
         * When any were added it sets the music update flag in CommonSettingValue, emits them as
         * the second onNext and returns their newest modifiedDate.
         */
        private long doUpdateSync(Context context, DbManager dbManager, long lastSyncTime, ObservableEmitter<List<DbMusic>> observableEmitter) {
            List<DbAlbum> sysAlbum = DbSyncManager.getAlbum(context);
            boolean albumAdded = dbManager.importAlbum(sysAlbum);
            if(!albumAdded){
                return -1;
            }

            List<DbArtist> sysAritst = DbSyncManager.getArtists(context);
            boolean artistAdded = dbManager.importArtist(sysAritst);
            if(!artistAdded){
                return -1;
            }

            List<DbGenres> sysGenres = DbSyncManager.getGenre(context);
            boolean genresAdded = dbManager.importGenres(sysGenres);
            if(!genresAdded){
                return -1;
            }

            List<DbMusic> musicAddedLater = DbSyncManager.getMusicAfter(context, lastSyncTime);
            int added = dbManager.importMusic(musicAddedLater);
            if(added>0){
                CommonSettingValue.getIns(context).setMusicUpdate(true);
                observableEmitter.onNext(musicAddedLater);
                long lastDate = -1;
                for(DbMusic music: musicAddedLater) {
                    if(music.modifiedDate > lastDate)
                        lastDate = music.modifiedDate;
                }

                return lastDate;
            }

            return -1;
        }

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(List<DbMusic> dbMusics) {
            DebugLog.d(TAG, "onNext:\t" + dbMusics.size() + ", " + nextCount);

            // The first emission holds the deleted songs: music listeners get onDeleted only for a
            // non-empty list, and the special playlists get negative change counts.
            if(nextCount == 0) {
                if(dbMusics.size() > 0) {
                    DebugLog.d(TAG, "PartUpdate DelMusic:\t" + dbMusics.size());
                    for (IOnMusicChanged musicChanged : musicChangedListenerList) {
                        musicChanged.onDeleted(dbMusics);
                    }
                }
                // Collects one net negative count per special playlist id, so each affected
                // playlist is reported once with its total.
                Map<Integer, Integer> mCollectionListChanged = new HashMap<>();
                for(DbMusic music: dbMusics) {
                    DebugLog.d(TAG, "PartUpdate Delete Music:\t" + music.title + ", "
                    + music.isFavourite() + ", " + music.listenTimes + ", " + music.lastPlayed);
                    // -3: favourite playlist
                    if(music.isFavourite()) {
                        decreaseMap(-3, mCollectionListChanged);
                    }

                    // -2: recently played playlist
                    if(System.currentTimeMillis() - music.lastPlayed < 24 * 60 * 60 * 1000) {
                        // A lastPlayed within the past 86,400,000 ms (24 hours) counts as recently
                        // played; e.g. a song played 2 hours ago decrements -2.
                        decreaseMap(-2, mCollectionListChanged);
                    }

                    // -4: most played playlist
                    if(music.listenTimes >0) {
                        decreaseMap(-4, mCollectionListChanged);
                    }
                }

                // Example: two deleted songs that are both favourites and have no listens, one of
                // them played within the day, give {-3: -2, -2: -1}, so every playlist listener
                // receives onPlaylistUpdated(-3, -2) and onPlaylistUpdated(-2, -1).
                for(Integer playlistId: mCollectionListChanged.keySet()) {
                    int changeNumber = mCollectionListChanged.get(playlistId);
                    for (IOnPlaylistChanged listener : mPlaylistListeners) {
                        listener.onPlaylistUpdated(playlistId, changeNumber);
                    }
                }

                // Marks the deletion list as handled, so every later emission goes to the addition
                // branch.
                nextCount ++;
            } else {
                // Later emissions hold the added songs: music listeners get onAdded, and the
                // recently played list (-2) gets a positive count equal to the list size.
                if(dbMusics.size() > 0) {
                    DebugLog.d(TAG, "PartUpdate AddMusic:\t" + dbMusics.size());
                    for (IOnMusicChanged musicChanged : musicChangedListenerList) {
                        DebugLog.d(TAG, "PartUpdate musicChangeListener invoked");
                        musicChanged.onAdded(dbMusics);
                    }
                    for(IOnPlaylistChanged listener: mPlaylistListeners) {
                        DebugLog.d(TAG, "PartUpdate playlistListener invoked");
                        listener.onPlaylistUpdated(-2, dbMusics.size());
                    }
                }
            }

            // For either kind of list, one song with a non-empty album, artist or genre name is
            // enough to fire that category's listeners once; an empty list fires none of them.
            boolean albumChaned = false;
            boolean artistChaned = false;
            boolean genresChaned = false;
            for(DbMusic music: dbMusics) {
                if(!TextUtils.isEmpty(music.albumName)) {
                    albumChaned = true;
                }
                if(!TextUtils.isEmpty(music.artistName)) {
                    artistChaned = true;
                }
                if(!TextUtils.isEmpty(music.genresName)) {
                    genresChaned = true;
                }
            }
            DebugLog.d(TAG, "PartUpdate Album&Artist&Genres:\t" + albumChaned + ", " + artistChaned+", " + genresChaned);
            if(albumChaned) {
                for (IOnAlbumUpdated albumUpdated : albumChangedListener) {
                    albumUpdated.onAlbumUpdated();
                }
            }
            if(artistChaned) {
                for (IOnArtistUpdated albumUpdated : artistChangedListener) {
                    albumUpdated.onArtistUpdated();
                }
            }
            if(genresChaned) {
                for (IOnGenresUpdated albumUpdated : genresChangedListener) {
                    albumUpdated.onGenresUpdated();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onComplete() {
            // The listener passed to this class is not marked non-null and may be null; startAcr
            // runs either way.
            if(mListener != null) {
                mListener.onComplete();
            }
            MusicDataObtain.getInstance(mContext).startAcr();
        }

        /**
         * Decrements the count for key, treating a missing key as 0, so the first call stores -1
         * and each later call stores one less; e.g. three calls leave -3.
         */
        private static void decreaseMap(int key, Map<Integer, Integer> map) {
            Integer value = map.get(key);
            if(value == null) {
                value = -1;
            } else {
                value = value - 1;
            }
            map.put(key, value);
        }
    }
}
