/*
 * Gives the rest of the app one shared entry point to the music and video database. Almost every
 * operation is an RxJava job that calls DbManager inside a subscribe body and hands the result to
 * a caller's IDBResCallback through the base class's execute and createObserver. A weakly held
 * singleton owns the DbManager, the application Context and six listener sets. initListener fills
 * each set with a forwarder that posts the matching EventBus event, and write methods pass these
 * sets to IOnPlaylistChanged observers or to the sync subscribers. Built-in playlists with
 * negative ids are assembled on the fly from DbManager queries and named by string resource ids
 * that setPlaylistNames must supply first; device song sync and a music-metadata fetch on one
 * background thread complete the class.
 */
package music.commonlibrary.datasource;

import android.content.Context;
import android.provider.MediaStore;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbBaseBean;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.event.AlbumUpdatedEvent;
import music.commonlibrary.datasource.event.ArtistUpdatedEvent;
import music.commonlibrary.datasource.event.GenresUpdatedEvent;
import music.commonlibrary.datasource.event.MusicChangedEvent;
import music.commonlibrary.datasource.event.MusicUpdatedEvent;
import music.commonlibrary.datasource.event.PlaylistChangedEvent;
import music.commonlibrary.datasource.utils.ACRCloudFetcher;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.datasource.utils.IOnAlbumUpdated;
import music.commonlibrary.datasource.utils.IOnArtistUpdated;
import music.commonlibrary.datasource.utils.IOnGenresUpdated;
import music.commonlibrary.datasource.utils.IOnMusicChanged;
import music.commonlibrary.datasource.utils.IOnMusicUpdated;
import music.commonlibrary.datasource.utils.IOnPlaylistChanged;
import music.commonlibrary.datasource.utils.ISyncListener;
import music.commonlibrary.utils.DebugLog;
import music.commonlibrary.utils.NetUtils;

/**
 * Singleton access point for the rest of the app to the music database.
 */
public class MusicDataObtain extends BaseDataObtain implements IDataObtain<DbBaseBean> {
    /**
     * Ids of the built-in playlists, which have no stored row. getPlayListByIDRxJava and
     * getAllPlaylistsRxJava build them from DbManager queries. The two favourite ids also switch
     * deletion and reordering over to favourite-flag calls. Any other id is treated as a stored
     * playlist.
     */
    public static final int PL_ID_RECENT = -1;
    public static final int PL_ID_LAST_ADDED = -2;
    public static final int PL_ID_FAVOURITE = -3;
    public static final int PL_ID_MOST = -4;
    public static final int PL_ID_VIDEO_FAVOURITE = -5;

    /**
     * String resource ids for the built-in playlist titles, passed to Context.getString. They are
     * static, so values given to setPlaylistNames survive when getInstance has to build a new
     * instance. They must be set before any playlist builder runs.
     */
    private static int mRecentPlayedPlaylistName;
    private static int mLastAddedPlaylistName;
    private static int mFavouritePlayedPlaylistName;
    private static int mMostPlayedPlaylistName;
    private static int mFavouritePlayedVideolistName;

    public static final String TAG = "DS_" + MusicDataObtain.class.getSimpleName();
    public static final int CODE_SUCC_UPDATE_SONGS = 12043;

    /**
     * Held weakly: once no caller keeps the instance, it can be collected and getInstance builds a
     * fresh one. The listener sets, dbManager and acrExecutor belong to the instance. A rebuilt
     * instance therefore starts again with only the EventBus forwarders and a new executor.
     */
    private static WeakReference<MusicDataObtain> mInstance = null;
    /**
     * Set by init. Every subscribe body calls init again if this is still null before using it.
     */
    private DbManager dbManager;

    /**
     * Each set starts with the single forwarder added in initListener. The sets are not notified
     * here but handed to the IOnPlaylistChanged observer classes and to the partial sync task.
     * Because they are HashSets, adding the same listener object twice keeps one entry.
     */
    private Set<IOnPlaylistChanged> mPlaylistChangedListener = new HashSet<>();
    private Set<IOnMusicUpdated> mMusicUpdatedListener = new HashSet<>();
    private Set<IOnMusicChanged> mMusicChangedListener = new HashSet<>();

    private Set<IOnAlbumUpdated> mAlbumListener = new HashSet<>();
    private Set<IOnArtistUpdated> mArtistListener = new HashSet<>();
    private Set<IOnGenresUpdated> mGenresListener = new HashSet<>();

    public static final int CODE_ERROR_UPDATE_SONGS_ADD_FROM_FILE = 0x2801;
    public static final int CODE_ERROR_UPDATE_SONGS_ADD_TO_LIST = 0x2802;
    /**
     * Application context only, so this long-lived object holds on to no Activity. It is used for
     * getString, the ContentResolver and the network checks.
     */
    private Context mContext;

    /**
     * mContext must be assigned before init runs, because init passes it to DbManager.getInstance.
     * The listener sets are filled last.
     */
    private MusicDataObtain(Context context) {
        mContext = context.getApplicationContext();
        init();
        initListener();
    }

    /**
     * Adds one forwarder to each of the six listener sets, turning each callback into an event on
     * the default EventBus. Playlist events carry an action code: 0 with the added playlist, 1
     * with the deleted id, and 2 with the id and the changedMusic value. Music change events use 0
     * for added and 1 for deleted, with the affected songs. Album, artist and genre events carry
     * no data, so their subscribers have to query again to see the new state.
     */
    private void initListener() {
        mPlaylistChangedListener.add(new IOnPlaylistChanged() {
            @Override
            public void onPlaylistAdded(DbPlaylist item) {
                PlaylistChangedEvent event = new PlaylistChangedEvent(0);
                event.setList(item);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onPlaylistDeleted(int id) {
                PlaylistChangedEvent event = new PlaylistChangedEvent(1);
                event.setId(id);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onPlaylistUpdated(int id, int changedMusic) {
                PlaylistChangedEvent event = new PlaylistChangedEvent(2);
                event.setId(id);
                event.setChangedMusic(changedMusic);
                EventBus.getDefault().post(event);
            }
        });

        mMusicUpdatedListener.add(new IOnMusicUpdated() {
            @Override
            public void onFavouriteUpdated(int id, boolean isFavourite) {
                // Carries the song id and its new favourite state, unlike the album, artist and
                // genre events, which carry nothing.
                EventBus.getDefault().post(new MusicUpdatedEvent(id, isFavourite));
            }
        });

        mMusicChangedListener.add(new IOnMusicChanged() {
            @Override
            public void onDeleted(List<DbMusic> music) {
                // Deleted is posted with code 1 and added with 0, the same numbers the playlist
                // events use for those two actions.
                EventBus.getDefault().post(new MusicChangedEvent(1, music));
            }

            @Override
            public void onAdded(List<DbMusic> music) {
                EventBus.getDefault().post(new MusicChangedEvent(0, music));
            }
        });

        mAlbumListener.add(new IOnAlbumUpdated() {
            @Override
            public void onAlbumUpdated() {
                EventBus.getDefault().post(new AlbumUpdatedEvent());
            }
        });

        mArtistListener.add(new IOnArtistUpdated() {
            @Override
            public void onArtistUpdated() {
                EventBus.getDefault().post(new ArtistUpdatedEvent());
            }
        });

        mGenresListener.add(new IOnGenresUpdated() {
            @Override
            public void onGenresUpdated() {
                EventBus.getDefault().post(new GenresUpdatedEvent());
            }
        });
    }

    /**
     * This class is a singleton class, using this to get instance of this
     * class.
     * 
     * @param context
     *            any context; its application context is kept.
     * @return MusicDataObtain
     */
    public static MusicDataObtain getInstance(Context context) {
        // Handles three cases: no reference yet, a reference whose instance was collected, or a
        // live instance. Only the last case reuses an object. The first two build one from the
        // application context and replace mInstance. The context argument is used only when a new
        // instance is built, so later callers' contexts are ignored.
        MusicDataObtain obtain;
        if (mInstance != null) {
            obtain = mInstance.get();
            if (obtain == null) {
                obtain = new MusicDataObtain(context.getApplicationContext());
                mInstance = new WeakReference<MusicDataObtain>(obtain);
            }
        } else {
            obtain = new MusicDataObtain(context.getApplicationContext());
            mInstance = new WeakReference<MusicDataObtain>(obtain);
        }
        return obtain;
    }

    /**
     * Package-private so the subscribe bodies can call it again. DbManager.getInstance is given
     * the stored application context.
     */
    void init() {
        dbManager = DbManager.getInstance(mContext);
    }

    /**
     * The parameters share the static fields' names, so the assignments go through this to reach
     * the statics, and every instance sees the new values. Each value must be a string resource
     * id, because getAllPlaylistsRxJava and getPlayListByIDRxJava pass it to Context.getString.
     */
    public void setPlaylistNames(int mRecentPlayedPlaylistName, int mLastAddedPlaylistName,
                                        int mFavouritePlayedPlaylistName, int mMostPlayedPlaylistName,
                                        int mFavouritePlayedVideolistName) {
        this.mRecentPlayedPlaylistName = mRecentPlayedPlaylistName;
        this.mLastAddedPlaylistName = mLastAddedPlaylistName;
        this.mFavouritePlayedPlaylistName = mFavouritePlayedPlaylistName;
        this.mMostPlayedPlaylistName = mMostPlayedPlaylistName;
        this.mFavouritePlayedVideolistName = mFavouritePlayedVideolistName;
    }

    /**
     * The stored sync time chooses the task: -1 runs FullSyncSubscriber and any other value runs
     * PartAddedSyncSubscriber. Each task object is both the Observable source and its own
     * subscriber, so it does the work on an io thread and receives its callbacks on the main
     * thread. Only the partial task is given the listener sets; a full sync receives none of them.
     */
    public void updateSongsToDB(@NonNull ISyncListener cb) {
        ConfDataObtain conf = ConfDataObtain.getInstance();
        long time = conf.getMusicSyncTime();
        DebugLog.d(TAG, "updateSongsToDB:\t" + time);
        Observable firstSync;
        if (time == -1) {   // First sync task, add all songs.
            ISyncListener.FullSyncSubscriber fullSyncTask = new ISyncListener.FullSyncSubscriber(mContext, dbManager, cb);
            firstSync = Observable.create(fullSyncTask);
            firstSync.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fullSyncTask);
        } else {
            ISyncListener.PartAddedSyncSubscriber partSynctask =
                    new ISyncListener.PartAddedSyncSubscriber(mContext, dbManager, mMusicChangedListener,
                            mAlbumListener, mArtistListener, mGenresListener,
                            mPlaylistChangedListener, cb);
            firstSync = Observable.create(partSynctask);
            firstSync.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(partSynctask);
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the RxJava methods. Returns true when
     * music_playlist_table has a row whose _url equals url.
     */
    public boolean isPlayListLike(String url) {
        return dbManager.isDataExists("music_playlist_table", "_url", url);
    }

    /**
     * Synchronous. Removes the playlist stored under this url and returns DbManager's result
     * without notifying the playlist listeners.
     */
    public boolean unLikePlayList(String url) {
        return dbManager.deletePlayList(url);
    }

    /**
     * @return true if any new songs were imported.
     */
    public boolean isUpdateSongs() {
        // Runs on the caller's thread. It reads the songs added after the stored sync time through
        // DbSyncManager and imports them in one call. The sync time is only read here, never
        // advanced.
        ConfDataObtain mConf = ConfDataObtain.getInstance();
        List<DbMusic> musics = DbSyncManager
                .getMusicAfter(mContext, mConf.getMusicSyncTime());
        int ret = dbManager.importMusic(musics);
        return ret > 0;
    }

    /*
     ********************************************************************************************************************
     ********************************************* RxJava *********************************************
     ********************************************************************************************************************
     */

    private void addMusic(DbMusic music, IDBResCallback<Boolean> callback) {
        // Wraps one song in a list so that the single and batch paths share addMusicRxJava.
        ArrayList<DbMusic> musics = new ArrayList<>();
        musics.add(music);
        addMusicRxJava(musics, callback);
    }

    /**
     * Every RxJava method below follows one pattern. The subscribe body runs the DbManager call
     * and emits once (nothing for a null result, which the callback then gets), then completes.
     * execute and createObserver from the base class supply the threading and pass the result to
     * the callback.
     */
    private void addMusicRxJava(final List<DbMusic> musics, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                // This lazy re-init is repeated in every subscribe body. It reaches
                // DbManager.getInstance again only if the constructor's init left dbManager null.
                if (dbManager == null)
                    init();
                boolean res = dbManager.addMusic(musics);
                e.onNext(res);
                e.onComplete();
            }
        };
        // createObserver receives the callback before execute subscribes. An exception thrown
        // inside a subscribe body is delivered by Observable.create to the observer's onError and
        // does not reach the caller of this method.
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the whole music table from getMusicList. The size log dereferences the list, so that
     * call must return a list, empty rather than null when there are no songs.
     */
    @Override
    public void getMusicListRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                DebugLog.i(TAG, "getMusicListRxJava subscribe: thread name  = " + Thread.currentThread().getName());
                List<DbMusic> musics = dbManager.getMusicList();
                DebugLog.i(TAG, "getMusicListRxJava subscribe: musics.size is " + musics.size());
                e.onNext(musics);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Looks up a video by its YouTube video id string. An id with no stored row only completes.
     */
    public void getVideoByYoutubeId(final String id, IDBResCallback<CloudMedia> callback) {
        ObservableOnSubscribe<CloudMedia> ob = new ObservableOnSubscribe<CloudMedia>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<CloudMedia> e) throws Exception {
                if (dbManager == null)
                    init();
                CloudMedia musics = dbManager.getVideo(id);
                if (musics != null) {
                    e.onNext(musics);
                }
                e.onComplete();
            }
        };
        Observer<CloudMedia> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * The row is filled with its music only when addPlaylist returns a playlist. Nothing is
     * emitted for a null result; the stream only completes.
     */
    public void addPlayListRxJavaForOnLine(@NonNull final String name, @NonNull final String des,
                                           String title, String cover, String url, String type,
                                           @NonNull IDBResCallback<DbPlaylist> callback) {
        ObservableOnSubscribe<DbPlaylist> ob = new ObservableOnSubscribe<DbPlaylist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbPlaylist> e) throws Exception {
                if (dbManager == null)
                    init();
                DbPlaylist res = dbManager.addPlaylist(name, des, title, cover, url, type);
                if (res != null) {
                    dbManager.fillMusicToPlaylist(res);
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        // The caller's callback is wrapped in PlaylistAdded together with
        // mPlaylistChangedListener, and createObserver is given that wrapper instead of the raw
        // callback. The other playlist writes below follow the same shape, each with its own
        // wrapper class.
        IOnPlaylistChanged.PlaylistAdded playlistAdded = new IOnPlaylistChanged.PlaylistAdded(mPlaylistChangedListener, callback);
        Observer<DbPlaylist> obs = createObserver(playlistAdded);
        execute(ob, obs);
    }

    @Override
    public void addPlayListRxJava(@NonNull final String listName, @NonNull IDBResCallback<DbPlaylist> callback) {
        addPlayListRxJava(listName, new ArrayList<DbMusic>(), callback);
    }

    /**
     * Creates the playlist first, because its new id is needed to link songs to it. The songs are
     * linked by id, then fillMusicToPlaylist loads the playlist's songs before it is emitted. The
     * one-argument overload passes an empty list, which gives an empty playlist. Example: songs
     * with ids 4, 8 and 9 become musicIdlist [4, 8, 9], linked to res.id.
     */
    public void addPlayListRxJava(@NonNull final String listName,
                                  @NonNull final List<DbMusic> musicList,
                                  @NonNull IDBResCallback<DbPlaylist> callback) {
        ObservableOnSubscribe<DbPlaylist> ob = new ObservableOnSubscribe<DbPlaylist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbPlaylist> e) throws Exception {
                if (dbManager == null)
                    init();
                DbPlaylist res = dbManager.addPlaylist(listName);
                if (res != null) {
                    List<Integer> musicIdlist = new ArrayList<>();
                    for (DbMusic music : musicList) {
                        musicIdlist.add(music.id);
                    }
                    dbManager.addMusicListToPlaylist(musicIdlist, res.id);
                    dbManager.fillMusicToPlaylist(res);
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        IOnPlaylistChanged.PlaylistAdded playlistAdded = new IOnPlaylistChanged.PlaylistAdded(mPlaylistChangedListener, callback);
        Observer<DbPlaylist> obs = createObserver(playlistAdded);
        execute(ob, obs);
    }

    /**
     * Video playlists link stored video rows, so each CloudMedia is first resolved by
     * YoutubeVideoID. A stored row lends its id; an unknown video is inserted and its returned row
     * id is used. Either way the id is written back into the caller's CloudMedia object. A null
     * musicList, or a playlist that could not be created, emits nothing.
     */
    public void addVideoPlayListRxJava(@NonNull final String listName,
                                  @NonNull final List<CloudMedia> musicList,
                                  @NonNull IDBResCallback<DbPlaylist> callback) {
        ObservableOnSubscribe<DbPlaylist> ob = new ObservableOnSubscribe<DbPlaylist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbPlaylist> e) throws Exception {
                if (dbManager == null)
                    init();
                DbPlaylist res = dbManager.addVideoPlaylist(listName);
                if (res != null && musicList != null) {
                    List<Integer> musicIdlist = new ArrayList<>();
                    for (CloudMedia video : musicList) {
                        CloudMedia cuMusic = dbManager.getVideo(video.YoutubeVideoID);
                        if (cuMusic == null) {
                            // addVideo returns a long row id, which is narrowed to int to match
                            // the playlist link ids.
                            int id = (int) dbManager.addVideo(video);
                            video.id = id;
                        } else {
                            video.id = cuMusic.id;
                        }
                        musicIdlist.add(video.id);
                    }
                    dbManager.addVideoListToPlaylist(musicIdlist, res.id);
                    dbManager.fillVideoToPlaylist(res);
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        IOnPlaylistChanged.PlaylistAdded playlistAdded = new IOnPlaylistChanged.PlaylistAdded(mPlaylistChangedListener, callback);
        Observer<DbPlaylist> obs = createObserver(playlistAdded);
        execute(ob, obs);
    }

    @Override
    public void deletePlayListRxJava(@NonNull final int id, @NonNull IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret = dbManager.deletePlaylist(id);
                e.onNext(ret);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.PlaylistDeleted playlistDeleted = new IOnPlaylistChanged.PlaylistDeleted(mPlaylistChangedListener, callback, id);
        Observer<Boolean> obs = createObserver(playlistDeleted);
        execute(ob, obs);
    }

    /**
     * Same flow as deletePlayListRxJava, but through deleteVideoPlaylist. It reuses the
     * PlaylistDeleted wrapper and the same listener set.
     */
    public void deleteVideoPlayListRxJava(@NonNull final int id, @NonNull IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret = dbManager.deleteVideoPlaylist(id);
                e.onNext(ret);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.PlaylistDeleted playlistDeleted = new IOnPlaylistChanged.PlaylistDeleted(mPlaylistChangedListener, callback, id);
        Observer<Boolean> obs = createObserver(playlistDeleted);
        execute(ob, obs);
    }

    /**
     * listId and name are read inside the anonymous class, so they must stay effectively final;
     * reassigning either in this method would not compile. A null result from updatePlaylistName
     * only completes.
     */
    public void updatePlaylistNameRxJava(int listId, String name, IDBResCallback<DbPlaylist> callback) {

        ObservableOnSubscribe<DbPlaylist> ob = new ObservableOnSubscribe<DbPlaylist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbPlaylist> e) throws Exception {
                if (dbManager == null)
                    init();
                DbPlaylist ret = dbManager.updatePlaylistName(listId, name);
                if (ret != null) {
                    e.onNext(ret);
                }
                e.onComplete();
            }
        };
        IOnPlaylistChanged.NameChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.NameChangedInPlaylist(mPlaylistChangedListener, callback, listId);
        Observer<DbPlaylist> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Emits the count returned by addMusicListToPlaylist. MusicsChangedInPlaylist is given the
     * target playlist id together with the listener set.
     */
    @Override
    public void addMusicListToPlayListRxJava(final List<Integer> musics,
                                                final int playlistId,
                                                IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                int added = dbManager.addMusicListToPlaylist(musics, playlistId);
                e.onNext(added);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicsChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicsChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Integer> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Resolves each CloudMedia to a stored row id in input order, inserting videos that are not
     * yet stored. Unlike addVideoPlayListRxJava, the ids are not written back into the inputs.
     * Example: three videos where the first two are stored as 7 and 9 and the third is inserted as
     * 12 give musicArr [7, 9, 12].
     */
    public void addVideoListToPlayListRxJava(final List<CloudMedia> musics,
                                             final int playlistId,
                                             IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                List<Integer> musicArr = new ArrayList<>();
                for (CloudMedia media : musics) {
                    CloudMedia cuMusic = dbManager.getVideo(media.YoutubeVideoID);
                    if (cuMusic == null) {
                        int id = (int) dbManager.addVideo(media);
                        musicArr.add(id);
                    } else {
                        musicArr.add(cuMusic.id);
                    }
                }
                int added = dbManager.addVideoListToPlaylist(musicArr, playlistId);
                e.onNext(added);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicsChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicsChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Integer> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Adds a single song. MusicChangedInPlaylist is built with the target playlist id and receives
     * the raw Boolean result.
     */
    @Override
    public void addMusicToPlayListRxJava(final int musicId, final int playlistId, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean addRes = dbManager.addMusicToPlayList(musicId, playlistId);
                e.onNext(addRes);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Boolean> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Fills every stored playlist with songs through fillMusicToPlaylist, ignoring its flag, and
     * emits the same objects. Unlike getAllPlaylistsRxJava, it neither branches on video playlists
     * nor adds the built-ins.
     */
    @Override
    public void getPlaylistsRxJava(IDBResCallback<List<DbPlaylist>> callback) {
        ObservableOnSubscribe<List<DbPlaylist>> ob = new ObservableOnSubscribe<List<DbPlaylist>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbPlaylist>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbPlaylist> playlists = dbManager.getPlaylists();
                for (DbPlaylist item : playlists) {
                    dbManager.fillMusicToPlaylist(item);
                }
                e.onNext(playlists);
                e.onComplete();
            }
        };
        Observer<List<DbPlaylist>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Builds four built-in playlists (recent, last added, favourite songs and favourite videos);
     * most played is left out here. Each stored playlist is filled with songs or videos according
     * to isMusic. The names come from mContext.getString on the static ids, so setPlaylistNames
     * must have run before this is called.
     */
    public void getAllPlaylistsRxJava(IDBResPlaylistCallBack<List<DbPlaylist>> callback) {
        ObservableOnSubscribe<List<DbPlaylist>> ob = new ObservableOnSubscribe<List<DbPlaylist>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbPlaylist>> e) throws Exception {
                if (dbManager == null)
                    init();

                List<DbMusic> musicList = dbManager.getRecentPlayedList();
                DbPlaylist recentPlayedPl = new DbPlaylist(PL_ID_RECENT, mContext.getString(mRecentPlayedPlaylistName));
                recentPlayedPl.setMusicList(musicList);

                DbPlaylist favouritePl = new DbPlaylist(PL_ID_FAVOURITE, mContext.getString(mFavouritePlayedPlaylistName));
                List<DbMusic> favouriteList = dbManager.getFavouritePlaylist();
                favouritePl.setMusicList(favouriteList);

                DbPlaylist lastedAddedPl = new DbPlaylist(PL_ID_LAST_ADDED, mContext.getString(mLastAddedPlaylistName));
                List<DbMusic> lastAddedList = dbManager.getLastAddedList();
                lastedAddedPl.setMusicList(lastAddedList);

                DbPlaylist videoPl = new DbPlaylist(PL_ID_VIDEO_FAVOURITE, mContext.getString(mFavouritePlayedVideolistName), "video");
                List<CloudMedia> videoPlayedList = dbManager.getFavouriteVideolist();
                videoPl.setVideoList(videoPlayedList);

                List<DbPlaylist> playlists = dbManager.getPlaylists();
                for (DbPlaylist item : playlists) {
                    if (item.isMusic()) {
                        dbManager.fillMusicToPlaylist(item);
                    } else {
                        dbManager.fillVideoToPlaylist(item);
                    }
                }

                // Fixed positions 0 to 3 are what allow onNext to split the result with subList(0,
                // 4) and subList(4, size). Example: with 3 stored playlists the list has 7
                // entries. The first callback list is recent, last added, favourite and video
                // favourite, and the second holds the 3 stored playlists. Adding or removing a
                // built-in means changing both places.
                playlists.add(0, recentPlayedPl);
                playlists.add(1, lastedAddedPl);
                playlists.add(2, favouritePl);
                playlists.add(3, videoPl);
                e.onNext(playlists);
                e.onComplete();
            }
        };

        // Bypasses createObserver so that the callback can be cached in mCaches under its
        // hashCode. removeCallBack deletes that entry, after which onNext and onError find nothing
        // and deliver nothing. With a null callback the key stays -1 and nothing is put into the
        // cache.
        int key = -1;
        if (callback != null) {
            key = callback.hashCode();
            mCaches.put(key, callback);
        }
        final int cacheKey = key;

        Observer<List<DbPlaylist>> obs = new Observer<List<DbPlaylist>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull List<DbPlaylist> t) {
                // The cached entry is stored as an IDBResCallback and cast back to the playlist
                // callback type. Both lists handed over are subList views backed by t.
                IDBResCallback cb = mCaches.get(cacheKey);
                if (cb != null) {
                    ((IDBResPlaylistCallBack<List<DbPlaylist>>) cb).complete(t.subList(0, 4), t.subList(4, t.size()));
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // On failure the callback gets complete(null) through the single-argument method,
                // not the two-list one, and the error is logged.
                IDBResCallback cb = mCaches.get(cacheKey);
                if (cb != null) {
                    cb.complete(null);
                }
                DebugLog.e(TAG, "Unexpected error!", e);
            }

            @Override
            public void onComplete() {

            }
        };
        execute(ob, obs);
    }

    /**
     * Fills the playlist object that was passed in; the Boolean only reports success, so callers
     * read the songs from dbPlaylist itself. The body matches fillMusicToPlaylistRxJava.
     */
    @Override
    public void getMusicOfPlaylistRxJava(final DbPlaylist dbPlaylist, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.fillMusicToPlaylist(dbPlaylist);
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Removes the MediaStore audio row whose _ID equals music.id, then the file at music.path.
     * Success is judged by the file no longer existing, not by the return value of File.delete, so
     * a path that was already gone also counts as success. It runs inside deleteMusicRxJava's
     * background body, which ignores the result.
     */
    private boolean deleteMusicFile(DbMusic music) {
        boolean success = false;
        int deleted = mContext.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                             MediaStore.Audio.Media._ID + "= ?",
                             new String[]{"" + music.id});
        if (deleted >= 0) {
            File file = new File(music.path);
            file.delete();
            success = !(file.exists());
        }
        return success;
    }

    /**
     * Runs reflashVideoTable on the background scheduler with a null callback. Nothing is emitted,
     * so no caller receives a result.
     */
    public void reflashVideoPlay() {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                dbManager.reflashVideoTable();
            }
        };
        Observer<Boolean> obs = createObserver(null);
        execute(ob, obs);

    }

    /**
     * Deletes songs from the database, then removes their MediaStore rows and files. The affected
     * playlists are streamed to MusicDeletedUpdatePlaylist, which is given the playlist, music,
     * artist, album and genre listener sets together with the original song list.
     */
    public void deleteMusicRxJava(final List<DbMusic> musics, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                // Taken before deleteMusic runs, so it records playlist membership as it stood
                // before the deletion.
                Map<Integer, List<Integer>> currentMusicPlaylistMap = dbManager.createMusicPlaylistMap(musics);
                List<DbMusic> res = dbManager.deleteMusic(musics);

                // Only songs returned by deleteMusic have their files removed and their playlists
                // reported. For each such song the stream carries every playlist id the song was
                // in, or 0 when it was in none, and the total deleted count comes last. Example:
                // two songs, the first in playlists 3 and 5 and the second in none, emit 3, 5, 0
                // and then 2.
                for (DbMusic m : res) {
                    deleteMusicFile(m);
                    List<Integer> playlistToUpdate = currentMusicPlaylistMap.get(m.id);
                    if (playlistToUpdate == null) {
                        e.onNext(0);
                    } else {
                        for (Integer id : playlistToUpdate) {
                            e.onNext(id);
                        }
                    }
                }
                e.onNext(res.size());
                e.onComplete();
            }
        };
        Observer<Integer> obs = new IOnPlaylistChanged.MusicDeletedUpdatePlaylist(mPlaylistChangedListener,
                callback, mMusicChangedListener, musics,
                mArtistListener, mAlbumListener,
                mGenresListener);
        execute(ob, obs);
    }

    /**
     * Single-song form of the list delete, with the same emission sequence.
     */
    public void deleteMusicRxJava(final DbMusic music, IDBResCallback<Integer> callback) {
        List<DbMusic> musics = new ArrayList<>();
        musics.add(music);
        deleteMusicRxJava(musics, callback);
    }

    /**
     * The favourite playlist is built from favourite flags, so removing songs from it clears each
     * song's flag and counts the calls that return true. Every other id goes to
     * deleteMusicFromPlaylist. Example: ids [4, 8, 9] where only 4 and 9 were cleared give a
     * result of 2.
     */
    @Override
    public void deleteMusicFromPlaylistRxJava(final List<Integer> musicIds, final int playlistId, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                int res = 0;
                if (playlistId == PL_ID_FAVOURITE) {
                    for (int index = 0; index < musicIds.size(); index++) {
                        if (dbManager.setMusicFavourite(musicIds.get(index), false))
                            res++;
                    }
                } else {
                    res = dbManager.deleteMusicFromPlaylist(musicIds, playlistId);
                }
                e.onNext(res);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicsChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicsChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Integer> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Favourite videos are marked with a timestamp (see setVideoFavourite), so 0L clears the mark
     * for all ids in one call. The reported count is the list size, whatever the database changed.
     * Other playlists report deleteVideoFromPlaylist's own count.
     */
    public void deleteVideoFromPlaylistRxJava(final List<Integer> videoIds, final int playlistId, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                int res = 0;
                if (playlistId == PL_ID_VIDEO_FAVOURITE) {
                    dbManager.setVideoFavorite(videoIds, 0L);
                    res = videoIds.size();
                } else {
                    res = dbManager.deleteVideoFromPlaylist(videoIds, playlistId);
                }
                e.onNext(res);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicsChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicsChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Integer> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Emits true once setShufflePlayqueue returns without throwing; nothing from that call is
     * checked.
     */
    public void setShufflePlayqueueRxJava(final List<DbMusic> music, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                dbManager.setShufflePlayqueue(music);
                e.onNext(true);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Stores the given song order for the playlist and emits DbManager's flag.
     */
    public void setPlaylistSequenceRxJava(final int playlistId, final List<DbMusic> musics, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret = dbManager.setPlaylistSequence(playlistId, musics);
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Only PL_ID_FAVOURITE takes the favourite-specific swap. Every other id, including the other
     * built-in ids, goes to the stored-playlist swap. Positions are passed through unchanged.
     */
    public void swapMusicPositionInPlaylist(final int playlistId, final int fromPosition, final int toPosition,
                                            IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret;
                if (playlistId == PL_ID_FAVOURITE) {
                    ret = dbManager.swapFavoriteMusicPositionInPlaylist(playlistId, fromPosition, toPosition);
                } else {
                    ret = dbManager.swapMusicPositionInPlaylist(playlistId, fromPosition, toPosition);
                }
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Video counterpart of swapMusicPositionInPlaylist: only PL_ID_VIDEO_FAVOURITE uses the
     * favourite swap.
     */
    public void swapVideoPositionInPlaylist(final int playlistId, final int fromPosition, final int toPosition,
                                            IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret;
                if (playlistId == PL_ID_VIDEO_FAVOURITE) {
                    ret = dbManager.swapFavoriteVideoPositionInPlaylist(playlistId, fromPosition, toPosition);
                } else {
                    ret = dbManager.swapVideoPositionInPlaylist(playlistId, fromPosition, toPosition);
                }
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Always uses the favourite swap, whatever playlistId is given. swapMusicPositionInPlaylist
     * picks the same call by itself for PL_ID_FAVOURITE.
     */
    public void swapFavorityMusicPositionInPlaylist(final int playlistId, final int fromPosition, final int toPosition,
                                                    IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret = dbManager.swapFavoriteMusicPositionInPlaylist(playlistId, fromPosition, toPosition);
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Always uses the favourite video swap, for any playlistId.
     */
    public void swapFavorityVideoPositionInPlaylist(final int playlistId, final int fromPosition, final int toPosition,
                                                    IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean ret = dbManager.swapFavoriteVideoPositionInPlaylist(playlistId, fromPosition, toPosition);
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Resolves the video by YoutubeVideoID and inserts it if it is unknown. It then stores the
     * current time as the favourite mark, or 0 to clear it. Always emits true; the listener
     * wrapper is built with playlist id 0.
     */
    public void setVideoFavourite(final CloudMedia video, final boolean isFavority, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                CloudMedia cuMusic = dbManager.getVideo(video.YoutubeVideoID);
                if (cuMusic != null) {
                    dbManager.setVideoFavorite(cuMusic.id, isFavority ? System.currentTimeMillis() : 0);
                } else {
                    int id = (int) dbManager.addVideo(video);
                    dbManager.setVideoFavorite(id, isFavority ? System.currentTimeMillis() : 0);
                }
                e.onNext(true);
                e.onComplete();
            }
        };

        IOnPlaylistChanged.MusicChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicChangedInPlaylist(mPlaylistChangedListener, callback, 0);
        Observer<Boolean> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    /**
     * Resets the queue order with sequencePlayqueue, then re-reads the queue so the caller
     * receives the new order.
     */
    public void sequencePlayqueueRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                dbManager.sequencePlayqueue();
                e.onNext(dbManager.getPlayQueue());
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Unlike the list overload there is no favourite branch: PL_ID_FAVOURITE is passed straight to
     * deleteMusicFromPlaylist.
     */
    @Override
    public void deleteMusicFromPlaylistRxJava(final int musicId, final int playlistId, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.deleteMusicFromPlaylist(musicId, playlistId);
                e.onNext(res);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.MusicChangedInPlaylist musicAddedToPlaylist
                = new IOnPlaylistChanged.MusicChangedInPlaylist(mPlaylistChangedListener, callback, playlistId);
        Observer<Boolean> obs = createObserver(musicAddedToPlaylist);
        execute(ob, obs);
    }

    @Override
    public void fillMusicToPlaylistRxJava(@NonNull final DbPlaylist dbPlaylist, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.fillMusicToPlaylist(dbPlaylist);
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }


    /**
     * Fills each genre and keeps only those with at least one song. Example: genre A with 3 songs
     * and genre B with none emit [A]. getMusicList must be non-null after filling.
     * getArtistsRxJava and getAlbumRxJava apply the same filter.
     */
    @Override
    public void getGenreRxJava(IDBResCallback<List<DbGenres>> callback) {
        ObservableOnSubscribe<List<DbGenres>> ob = new ObservableOnSubscribe<List<DbGenres>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbGenres>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbGenres> ret = new ArrayList<>();
                List<DbGenres> res = dbManager.getGenre();
                for (DbGenres t : res) {
                    dbManager.fillMusicToGenres(t);
                    if (t.getMusicList().size() > 0) {
                        ret.add(t);
                    }
                }

                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<DbGenres>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Fills the genre passed in; the Boolean only reports success.
     */
    @Override
    public void fillMusicToGenreRxJava(final DbGenres dbGenres, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.fillMusicToGenres(dbGenres);
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }


    /**
     * Same fill-then-filter rule as getGenreRxJava, applied to artists.
     */
    @Override
    public void getArtistsRxJava(IDBResCallback<List<DbArtist>> callback) {
        ObservableOnSubscribe<List<DbArtist>> ob = new ObservableOnSubscribe<List<DbArtist>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbArtist>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbArtist> ret = new ArrayList<>();
                List<DbArtist> res = dbManager.getArtists();
                for (DbArtist t : res) {
                    dbManager.fillMusicToArtist(t);
                    if (t.getMusicList().size() > 0) {
                        ret.add(t);
                    }
                }

                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<DbArtist>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Fills the artist passed in; the caller reads its songs from dbArtist.
     */
    @Override
    public void fillMusicToArtistRxJava(@NonNull final DbArtist dbArtist, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.fillMusicToArtist(dbArtist);
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Same fill-then-filter rule as getGenreRxJava, applied to albums.
     */
    @Override
    public void getAlbumRxJava(IDBResCallback<List<DbAlbum>> callback) {
        ObservableOnSubscribe<List<DbAlbum>> ob = new ObservableOnSubscribe<List<DbAlbum>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbAlbum>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbAlbum> ret = new ArrayList<>();
                List<DbAlbum> res = dbManager.getAlbum();
                for (DbAlbum t : res) {
                    dbManager.fillMusicToAlbum(t);
                    if (t.getMusicList().size() > 0) {
                        ret.add(t);
                    }
                }
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<DbAlbum>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Fills the album passed in; the caller reads its songs from dbAlbum.
     */
    @Override
    public void fillMusicToAlbumRxJava(@NonNull final DbAlbum dbAlbum, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.fillMusicToAlbum(dbAlbum);
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<Boolean> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Plain read: emits getRecentPlayedList as is, without the playlist wrapper that the built-in
     * id PL_ID_RECENT gets.
     */
    public void getRecentPlayedListRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> res = dbManager.getRecentPlayedList();
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Plain read of getMostPlayedList; getPlayListByIDRxJava wraps the same list for PL_ID_MOST.
     */
    public void getMostPlayedListRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> res = dbManager.getMostPlayedList();
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Plain read of getLastAddedList, without a playlist wrapper.
     */
    public void getLastAddedListRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> res = dbManager.getLastAddedList();
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Passes the id to DbManager.playMusic and emits the returned song. PredefinedplaylistUpdated
     * is given the playlist listener set. An id that yields no song emits nothing.
     */
    public void playMusic(final int musicId, IDBResCallback<DbMusic> callback) {
        ObservableOnSubscribe<DbMusic> ob = new ObservableOnSubscribe<DbMusic>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbMusic> e) throws Exception {
                if (dbManager == null)
                    init();
                DbMusic music = dbManager.playMusic(musicId);
                if (music != null) {
                    e.onNext(music);
                }
                e.onComplete();
            }
        };
        IOnPlaylistChanged.PredefinedplaylistUpdated predefinedplaylistUpdated = new IOnPlaylistChanged.PredefinedplaylistUpdated(mPlaylistChangedListener, callback);
        Observer<DbMusic> obs = createObserver(predefinedplaylistUpdated);
        execute(ob, obs);
    }

    public void addSoundCloudMusic(final List<DbMusic> musicList, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();

                // list is the same object as musicList, so removals change the caller's list, and
                // that list is what gets emitted. Entries already stored (search result not -1)
                // are kept without being added again. Example: three tracks, one already stored
                // and one whose insert fails, emit the caller's list reduced to two.
                List<DbMusic> list = musicList;
                // Iterate over a copy so failed entries can be removed from the list
                for (DbMusic music : new ArrayList<>(musicList)) {
                    int id = dbManager.searchSoundCloudMusic(music.url);
                    if (id == -1) {
                        Boolean res = dbManager.addSoundCloudMusic(music);
                        if (!res) {
                            list.remove(music);
                        }
                    }
                }
                e.onNext(list);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    public void addSoundCloudMusic(final DbMusic music, IDBResCallback<DbMusic> callback) {
        ObservableOnSubscribe<DbMusic> ob = new ObservableOnSubscribe<DbMusic>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbMusic> e) throws Exception {
                if (dbManager == null)
                    init();

                // The emitted object is the one passed in, not a row read back from the database.
                DbMusic dbMusic = music;

                // -1 means no stored SoundCloud entry has this url. A failed insert emits nothing,
                // so the callback gets null instead of the input.
                int id = dbManager.searchSoundCloudMusic(music.url);
                if (id == -1) {
                    Boolean res = dbManager.addSoundCloudMusic(music);
                    if (!res) {
                        dbMusic = null;
                    }
                }
                if (dbMusic != null) {
                    e.onNext(dbMusic);
                }
                e.onComplete();
            }
        };
        Observer<DbMusic> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the Integer returned by addMusicImageUrl for this song and url.
     */
    public void addMusicImageUrl(final int musicId, final String url, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                Integer number = dbManager.addMusicImageUrl(musicId, url);
                e.onNext(number);
                e.onComplete();
            }
        };
        Observer<Integer> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the Integer returned by addAlbumImageUrl for this album and url.
     */
    public void addAlbumImageUrl(final int albumId, final String url, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                Integer number = dbManager.addAlbumImageUrl(albumId, url);
                e.onNext(number);
                e.onComplete();
            }
        };
        Observer<Integer> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the Integer returned by addArtistImageUrl for this artist and url.
     */
    public void addArtistImageUrl(final int artistId, final String url, IDBResCallback<Integer> callback) {
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> e) throws Exception {
                if (dbManager == null)
                    init();
                Integer number = dbManager.addArtistImageUrl(artistId, url);
                e.onNext(number);
                e.onComplete();
            }
        };
        Observer<Integer> obs = createObserver(callback);
        execute(ob, obs);
    }

    public void insertMusicsToQueueRxJava(final DbMusic musicWhereToInsert, final List<DbMusic> musicsToInsert, IDBResCallback<List<DbMusic>> callback) {
        // Logged on the calling thread, before the job is scheduled.
        DebugLog.d(TAG, "insertMusicsToQueueRxJava:\t" + musicWhereToInsert + ", " + musicsToInsert.size());
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                int res = dbManager.insertToQueueAt(musicWhereToInsert, musicsToInsert);
                // The queue is re-read only when something was inserted; otherwise nothing is
                // emitted and the callback gets null.
                if (res > 0) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * The shuffle queue is replaced whatever happens to the main replace. Nothing is emitted, so
     * the callback gets null, only for a non-empty list that replaced nothing. An empty list emits
     * the current queue.
     */
    public void replaceMusicToQueue(final List<DbMusic> musicsToReplace,final List<DbMusic> shuffleMusicToReplace,
                                    IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) {
                if (dbManager == null)
                    init();
                int res = dbManager.replaceMusicsToQueue(musicsToReplace);
                dbManager.setShufflePlayqueue(shuffleMusicToReplace);
                if (res > 0 || musicsToReplace.size() == 0) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Passes both songs to moveMusicInPlayqueue, where musicMoveTo may be null. The new queue is
     * emitted only when the move reports success.
     */
    public void moveMusicInPlayqueueRxJava(@NonNull final DbMusic musicToMove,
                                           @Nullable final DbMusic musicMoveTo,
                                           IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.moveMusicInPlayqueue(musicToMove, musicMoveTo);
                if (res) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Same emission rule as the overload that takes a shuffle list, but the shuffle queue is left
     * untouched.
     */
    public void replaceMusicToQueue(final List<DbMusic> musicsToReplace, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) {
                if (dbManager == null)
                    init();
                int res = dbManager.replaceMusicsToQueue(musicsToReplace);
                if (res > 0 || musicsToReplace.size() == 0) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Passes only music.id on to addMusciToQueueRxJava.
     */
    public void addMusicToQueueRxJava(final DbMusic music, IDBResCallback<List<DbMusic>> callback) {
        addMusciToQueueRxJava(music.id, callback);
    }

    /**
     * Adds each song by id and counts the adds that return true. The queue is re-read once after
     * the loop, and only if the count is above zero. Example: three songs whose adds all return
     * false emit nothing.
     */
    public void addMusicsToQueueRxJava(final List<DbMusic> musics, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                int res = 0;
                for (DbMusic music : musics) {
                    if (dbManager.addMusicToQueue(music.id)) {
                        ++res;
                    }
                }

                if (res > 0) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the refreshed queue only when addMusicToQueue returns true.
     */
    public void addMusciToQueueRxJava(final int musicId, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.addMusicToQueue(musicId);
                if (res) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * music is a song id here. The queue is re-read only when deleteMusicInQueue returns true.
     */
    public void deleteMusicInQueueRxJava(final int music, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.deleteMusicInQueue(music);

                if (res) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Same counting as addMusicsToQueueRxJava: one re-read after the loop, skipped when no delete
     * returned true.
     */
    public void deleteMusicInQueueRxJava(final List<DbMusic> musicList, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                int res = 0;
                for (DbMusic music : musicList) {
                    if (dbManager.deleteMusicInQueue(music.id)) {
                        ++res;
                    }
                }

                if (res > 0) {
                    e.onNext(dbManager.getPlayQueue());
                }
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the queue exactly as getPlayQueue returns it.
     */
    public void getPlayQueueRxJava(IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> res = dbManager.getPlayQueue();
                e.onNext(res);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the current song; when there is none, the stream only completes.
     */
    public void getCurrentPlayingMusicRxJava(IDBResCallback<DbMusic> callback) {
        ObservableOnSubscribe<DbMusic> ob = new ObservableOnSubscribe<DbMusic>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbMusic> e) throws Exception {
                if (dbManager == null)
                    init();
                DbMusic res = dbManager.getCurrentPlayingMusic();
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbMusic> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the song with this id, or only completes when there is none.
     */
    public void getMusicByIDRxJava(final int musicId, IDBResCallback<DbMusic> callback) {
        ObservableOnSubscribe<DbMusic> ob = new ObservableOnSubscribe<DbMusic>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbMusic> e) throws Exception {
                if (dbManager == null)
                    init();
                DbMusic res = dbManager.getMusicByID(musicId);
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbMusic> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Resolves ids in list order and drops unknown ones. Example: [5, 99, 7] with no song 99 emit
     * two songs, 5 then 7. A list is always emitted, empty when nothing matches.
     */
    public void getMusicByIDRxJava(final List<Integer> idList, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> dbMusics = new ArrayList<>();
                for (int musicId : idList) {
                    DbMusic res = dbManager.getMusicByID(musicId);
                    if (res != null) {
                        dbMusics.add(res);
                    }
                }
                e.onNext(dbMusics);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the artist for artistId, or only completes when getArtistByID returns null.
     */
    public void getArtistByIDRxJava(final int artistId, IDBResCallback<DbArtist> callback) {
        ObservableOnSubscribe<DbArtist> ob = new ObservableOnSubscribe<DbArtist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbArtist> e) throws Exception {
                if (dbManager == null)
                    init();
                DbArtist res = dbManager.getArtistByID(artistId);
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbArtist> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the album for albumId, or only completes when getAlbumByID returns null.
     */
    public void getAlbumByIDRxJava(final int albumId, IDBResCallback<DbAlbum> callback) {
        ObservableOnSubscribe<DbAlbum> ob = new ObservableOnSubscribe<DbAlbum>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbAlbum> e) throws Exception {
                if (dbManager == null)
                    init();
                DbAlbum res = dbManager.getAlbumByID(albumId);
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbAlbum> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the genre for genresId, or only completes when getDbGenresByID returns null.
     */
    public void getDbGenresByIDRxJava(final int genresId, IDBResCallback<DbGenres> callback) {
        ObservableOnSubscribe<DbGenres> ob = new ObservableOnSubscribe<DbGenres>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbGenres> e) throws Exception {
                if (dbManager == null)
                    init();
                DbGenres res = dbManager.getDbGenresByID(genresId);
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbGenres> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Built-in ids are assembled from DbManager queries, with a "music" or "video" type and the
     * resource-id name. PL_ID_MOST can be reached here, although getAllPlaylistsRxJava omits it.
     * Any other id is read through getPlayListByID and emitted as returned.
     */
    public void getPlayListByIDRxJava(final int playListId, IDBResCallback<DbPlaylist> callback) {
        ObservableOnSubscribe<DbPlaylist> ob = new ObservableOnSubscribe<DbPlaylist>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<DbPlaylist> e) throws Exception {
                if (dbManager == null)
                    init();

                DbPlaylist res;
                switch (playListId) {
                    case PL_ID_RECENT: {
                        List<DbMusic> recentPlayedList = dbManager.getRecentPlayedList();
                        res = new DbPlaylist(playListId, mContext.getString(mRecentPlayedPlaylistName), "music");
                        res.setMusicList(recentPlayedList);
                    } break;
                    case PL_ID_LAST_ADDED: {
                        List<DbMusic> lastAddedList = dbManager.getLastAddedList();
                        res = new DbPlaylist(playListId, mContext.getString(mLastAddedPlaylistName), "music");
                        res.setMusicList(lastAddedList);
                    } break;
                    case PL_ID_FAVOURITE: {
                        List<DbMusic> favouritePlaylist = dbManager.getFavouritePlaylist();
                        res = new DbPlaylist(playListId, mContext.getString(mFavouritePlayedPlaylistName), "music");
                        res.setMusicList(favouritePlaylist);
                    } break;
                    case PL_ID_MOST: {
                        List<DbMusic> mostPlayedList = dbManager.getMostPlayedList();
                        res = new DbPlaylist(playListId, mContext.getString(mMostPlayedPlaylistName), "music");
                        res.setMusicList(mostPlayedList);
                    } break;
                    case PL_ID_VIDEO_FAVOURITE: {
                        List<CloudMedia> videoFavoritePlayedList = dbManager.getFavouriteVideolist();
                        res = new DbPlaylist(playListId, mContext.getString(mFavouritePlayedVideolistName), "video");
                        res.setVideoList(videoFavoritePlayedList);
                    } break;
                    default: {
                        res = dbManager.getPlayListByID(playListId);
                    } break;
                }
                if (res != null) {
                    e.onNext(res);
                }
                e.onComplete();
            }
        };
        Observer<DbPlaylist> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Drops a callback cached by getAllPlaylistsRxJava, so its pending result is discarded. The
     * containsValue check makes a null or uncached callback a no-op. The entry is then found by
     * its hashCode, the key it was stored under.
     */
    public void removeCallBack(IDBResCallback callback) {
        if (callback == null || !mCaches.containsValue(callback))
            return;
        int index = mCaches.indexOfKey(callback.hashCode());
        mCaches.removeAt(index);
    }

    /**
     * FavouritePlaylistUpdated is given the song id, the requested state and
     * mMusicUpdatedListener. This is the only write here that hands over that set, whose forwarder
     * posts MusicUpdatedEvent.
     */
    public void setMusicFavouriteRxJava(final int musicId, final boolean isFavourite, IDBResCallback<Boolean> callback) {
        ObservableOnSubscribe<Boolean> ob = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                if (dbManager == null)
                    init();
                boolean res = dbManager.setMusicFavourite(musicId, isFavourite);
                e.onNext(res);
                e.onComplete();
            }
        };
        IOnPlaylistChanged.FavouritePlaylistUpdated favouritePlaylistUpdated
                = new IOnPlaylistChanged.FavouritePlaylistUpdated(mPlaylistChangedListener, callback,
                isFavourite, musicId, mMusicUpdatedListener);
        Observer<Boolean> obs = createObserver(favouritePlaylistUpdated);
        execute(ob, obs);
    }

    /**
     * Emits the stored search history as getSearchHistory returns it.
     */
    public void getSearchHistoryRxJava(IDBResCallback<List<String>> callback) {
        ObservableOnSubscribe<List<String>> ob = new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<String>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<String> ret = dbManager.getSearchHistory();
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<String>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Clears every entry, then re-reads, so callers receive the history as it stands after the
     * clear.
     */
    public void deleteSearchHistoryRxJava(IDBResCallback<List<String>> callback) {
        ObservableOnSubscribe<List<String>> ob = new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<String>> e) throws Exception {
                if (dbManager == null)
                    init();
                dbManager.deleteAllSearchHistory();
                List<String> ret = dbManager.getSearchHistory();
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<String>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Emits the refreshed history only when the key was actually deleted, otherwise nothing, so
     * the callback gets null. addSearchHistoryRxJava follows the same rule.
     */
    public void deleteSearchHistoryRxJava(final String key, IDBResCallback<List<String>> callback) {
        ObservableOnSubscribe<List<String>> ob = new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<String>> e) throws Exception {
                if (dbManager == null)
                    init();
                if (dbManager.deleteSearchHistory(key)) {
                    List<String> ret = dbManager.getSearchHistory();
                    e.onNext(ret);
                }
                e.onComplete();
            }
        };
        Observer<List<String>> obs = createObserver(callback);
        execute(ob, obs);
    }

    public void addSearchHistoryRxJava(final String key, IDBResCallback<List<String>> callback) {
        ObservableOnSubscribe<List<String>> ob = new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<String>> e) throws Exception {
                if (dbManager == null)
                    init();
                if (dbManager.addSearchHistory(key)) {
                    List<String> ret = dbManager.getSearchHistory();
                    e.onNext(ret);
                }
                e.onComplete();
            }
        };
        Observer<List<String>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * Only results with type 0 are resolved as song ids. Other types, and ids with no stored song,
     * are skipped, and the order follows searchResults.
     */
    public void getMusicBySearchResultRxJava(final List<SearchDataObtain.SearchResult> searchResults, IDBResCallback<List<DbMusic>> callback) {
        ObservableOnSubscribe<List<DbMusic>> ob = new ObservableOnSubscribe<List<DbMusic>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DbMusic>> e) throws Exception {
                if (dbManager == null)
                    init();
                List<DbMusic> ret = new ArrayList<>();
                for (SearchDataObtain.SearchResult sr : searchResults) {
                    if (sr.type == 0) {
                        DbMusic dbMusic = dbManager.getMusicByID(sr.id);
                        if (dbMusic != null) {
                            ret.add(dbMusic);
                        }
                    }
                }
                e.onNext(ret);
                e.onComplete();
            }
        };
        Observer<List<DbMusic>> obs = createObserver(callback);
        execute(ob, obs);
    }

    /**
     * When DebugLog.DEBUG is set, a null argument throws NullPointerException; otherwise it
     * returns false. Any non-null object returns true.
     */
    private static boolean checkNull(Object obj) {
        boolean b = true;
        if (obj == null) {
            if (DebugLog.DEBUG) {
                throw new NullPointerException("Do not pass null pointer here!");
            } else {
                b = false;
            }
        }
        return b;
    }

    /**
     * A single worker thread, so fetches started by repeated startAcr calls run one after another
     * rather than at the same time.
     */
    ExecutorService acrExecutor = Executors.newSingleThreadExecutor();

    /**
     * Runs the fetch only when metadata loading is allowed, a network is available, and either
     * cellular loading is allowed or Wi-Fi is connected. Each refusal is logged with its reason.
     * Example: metadata allowed and the network up on cellular, but with cellular loading off and
     * no Wi-Fi, reaches the last branch and starts nothing.
     */
    public void startAcr() {

        if (!ConfDataObtain.getInstance().isAllowLoadMusicMeta()) {
            // No thread started
            DebugLog.i(TAG, "ACR Sync returned:\t" + "Network not allowed");
        } else if (!NetUtils.Companion.isNetworkAvailable(mContext)) {
            DebugLog.i(TAG, "ACR Sync returned:\t" + "Network not available");
        } else if (ConfDataObtain.getInstance().isAllowCellularLoadMusicMeta() ||
                NetUtils.Companion.isWifiConnected(mContext)) {
            DebugLog.i(TAG, "ACR Sync Started");
            // The fetcher receives the current dbManager. The call returns at once, and the work
            // runs on acrExecutor.
            acrExecutor.execute(new ACRCloudFetcher(dbManager));
        } else {
            DebugLog.i(TAG, "ACR Sync returned:\t" +
                    "Wifi Network not available, cellular not allowed");
        }
    }

}
