/*
 * Keeps an in-memory copy of the play queue and the current track, backed by MusicDataObtain, and
 * sends queue changes through it. The constructor starts two asynchronous loads, and until they
 * finish, getPlayListMemory, getCurrentMusicMemory, getNext and getPrevious can see null. Most
 * mutators write the change to the database first. In the completion callback they replace
 * mPlayList with the returned list only when it is non-null, then report that non-null check to
 * the caller as a Boolean. Getters that take a callback answer from memory when the field is set,
 * and otherwise fetch the value and cache it.
 */
package jalvavo.com.player;

import android.content.Context;

import jalvavo.com.player.mode.IModeProcessor;
import jalvavo.com.player.mode.PlayMode;
import jalvavo.com.player.utils.ListUtils;
import jalvavo.com.player.utils.ShuffleUtils;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.CommonLog;

public class PlayListManager {
    private static final String TAG = PlayListManager.class.getSimpleName();

    private static PlayListManager mInstance;
    private List<DbMusic> mPlayList;
    private DbMusic currentMusic;
    private Context mContext;

    /**
     * The context is used only by the call that creates the instance, and later calls ignore their
     * argument.
     */
    public static PlayListManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PlayListManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayListManager(context);
                }
            }
        }
        return mInstance;
    }

    private MusicDataObtain getDB() {
        return MusicDataObtain.getInstance(mContext);
    }

    private PlayListManager(Context context) {
        // The application context is kept rather than the caller's context, so the long-lived
        // singleton keeps no reference to a shorter-lived one.
        mContext = context.getApplicationContext();

        getDB().getPlayQueueRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                mPlayList = dbMusics;

                // Logs the loaded size, or "null" when the database returned no list.
                CommonLog.e(TAG, "getPlayQueueRxJava : dbMusics : " + (dbMusics == null ? "null" : dbMusics.size()));
            }
        });

        getDB().getCurrentPlayingMusicRxJava(new IDataObtain.IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic dbMusic) {
                currentMusic = dbMusic;
            }
        });
    }

    public List<DbMusic> getPlayListMemory() {
        return mPlayList;
    }

    /**
     * On a cache hit the callback runs at once with the cached list. On a miss the list is
     * fetched, stored and then passed on.
     */
    public void getPlayList(final IDataObtain.IDBResCallback<List<DbMusic>> callback) {
        if (mPlayList != null) {
            if (callback != null) callback.complete(mPlayList);

        } else {
            getDB().getPlayQueueRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusics) {
                    mPlayList = dbMusics;

                    if (callback != null) callback.complete(dbMusics);
                }
            });
        }
    }

    public void refreshPlayList(final IDataObtain.IDBResCallback<List<DbMusic>> callback) {
        // Unlike getPlayList, this always reloads from the database and overwrites the cached
        // list.
        getDB().getPlayQueueRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                mPlayList = dbMusics;

                if (callback != null) callback.complete(dbMusics);
            }
        });
    }
    public void refreshCurrentMusic(final IDataObtain.IDBResCallback<DbMusic> callback) {
        getDB().getCurrentPlayingMusicRxJava(new IDataObtain.IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic dbMusic) {
                currentMusic = dbMusic;

                try {
                    // Swaps the matching entry, found by indexOf and so by DbMusic's equals, for
                    // the freshly loaded copy. If mPlayList is null or the track is not in it
                    // (indexOf gives -1, so set throws), the exception is swallowed and the list
                    // stays unchanged. The callback still runs afterwards.
                    mPlayList.set(mPlayList.indexOf(currentMusic), currentMusic);
                } catch (Exception e) {}

                if (callback != null) callback.complete(dbMusic);
            }
        });
    }

    public void shufflePlayList(final IDataObtain.IDBResCallback<Boolean> callback) {
        // Shuffles the in-memory queue with the current track passed along, then persists the
        // result.
        List<DbMusic> shuffledMusics = ShuffleUtils.shuffleList(getPlayListMemory(), getCurrentMusicMemory());

        setShuffledPlayList(shuffledMusics, callback);
    }

    public void setShuffledPlayList(final List<DbMusic> shuffledMusics, final IDataObtain.IDBResCallback<Boolean> callback) {
        getDB().setShufflePlayqueueRxJava(shuffledMusics, new IDataObtain.IDBResCallback<Boolean>() {

            @Override
            public void complete(Boolean aBoolean) {
                // The cache takes the shuffled list only when the database reports true, but the
                // caller receives the database's answer either way.
                if (aBoolean) {
                    mPlayList = shuffledMusics;
                }
                if (callback != null) callback.complete(aBoolean);
            }
        });
    }

    public void setPlayList(List<DbMusic> origin, List<DbMusic> shuffled, final IDataObtain.IDBResCallback<Boolean> callback) {
        // Both the original order and the shuffled order go to the database together, and the
        // cache becomes the list it returns.
        getDB().replaceMusicToQueue(origin, shuffled, new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> musics) {
                if (musics != null) {
                    mPlayList = musics;
                }
                if (callback != null) {
                    callback.complete(musics != null);
                }
            }
        });
    }

    public void unShufflePlayList(final IDataObtain.IDBResCallback<List<DbMusic>> callback) {
        getDB().sequencePlayqueueRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> musics) {
                if (musics != null) {
                    mPlayList = musics;
                }
                if (callback != null) {
                    // Unlike the other mutators, this hands the caller the restored list itself,
                    // which may be null, instead of a Boolean.
                    callback.complete(musics);
                }
            }
        });
    }

    public void replacePlayList(List<DbMusic> musics, final IDataObtain.IDBResCallback<Boolean> callback) {
        getDB().replaceMusicToQueue(musics, new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics != null) {
                    mPlayList = dbMusics;
                }
                if (callback != null) {
                    callback.complete(dbMusics != null);
                }
            }
        });
    }

    public void getMusicById(int id, final IDataObtain.IDBResCallback<DbMusic> callback) {
        // Passes straight through to the database with no caching.
        getDB().getMusicByIDRxJava(id, callback);
    }

    public void clearPlayList(final IDataObtain.IDBResCallback<Boolean> callback) {
        // Clearing keeps only the current track. A queue of A, B, C with B playing becomes [B],
        // and with no current track the queue becomes empty.
        ArrayList<DbMusic> musics = new ArrayList<>();

        DbMusic current = getCurrentMusicMemory();
        if (current != null) musics.add(current);

        getDB().replaceMusicToQueue(musics, new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics != null) {
                    mPlayList = dbMusics;
                }
                if (callback != null) {
                    callback.complete(dbMusics != null);
                }
            }
        });
    }

    public void insertMusics(DbMusic musicWhereToInsert, List<DbMusic> musicsToInsert, final IDataObtain.IDBResCallback<Boolean> callback) {
        // Where the new tracks land relative to musicWhereToInsert is decided by the database
        // call.
        getDB().insertMusicsToQueueRxJava(musicWhereToInsert, musicsToInsert, new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics != null) {
                    mPlayList = dbMusics;
                }
                if (callback != null) {
                    callback.complete(dbMusics != null);
                }
            }
        });
    }

    /**
     * Same cache-or-fetch pattern as getPlayList, applied to the current track.
     */
    public void getCurrentMusic(final IDataObtain.IDBResCallback<DbMusic> callback) {
        if (currentMusic != null) {
            if (callback != null) callback.complete(currentMusic);
        } else {
            getDB().getCurrentPlayingMusicRxJava(new IDataObtain.IDBResCallback<DbMusic>() {
                @Override
                public void complete(DbMusic dbMusics) {
                    currentMusic = dbMusics;

                    if (callback != null) callback.complete(dbMusics);
                }
            });
        }
    }

    public void setCurrentMusicFavor(final boolean favor, final IDataObtain.IDBResCallback<Boolean> callback) {
        // When no current track is cached, nothing is written and the callback is never called.
        if (currentMusic != null) {
            getDB().setMusicFavouriteRxJava(currentMusic.id, favor, new IDataObtain.IDBResCallback<Boolean>() {

                @Override
                public void complete(Boolean aBoolean) {
                    if (aBoolean) {
                        // The cached track and its slot in the cached list are updated only after
                        // the database confirms the change.
                        currentMusic.setFavourite(favor);
                        if (mPlayList != null) {
                            int index = mPlayList.indexOf(currentMusic);
                            if (index >= 0) mPlayList.set(index, currentMusic);
                        }
                    }
                    if (callback != null) callback.complete(aBoolean);
                }
            });
        }
    }

    public DbMusic getCurrentMusicMemory() {
        return currentMusic;
    }

    /**
     * With notify false, only the cached field changes. With notify true, the database is told to
     * play the track and the field is then replaced by the object the database returns, so a read
     * made right after this call sees the passed track and a later read sees the database's copy.
     */
    public void setCurrentMusic(DbMusic dbMusic, boolean notify) {
        currentMusic = dbMusic;
        if (!notify) {
           return;
        }

        // A null track is sent as id -1. currentMusic.id is read only when dbMusic is non-null,
        // which is also when currentMusic is non-null.
        getDB().playMusic(dbMusic == null ? -1 : currentMusic.id, new IDataObtain.IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic musicResult) {
                currentMusic = musicResult;

                CommonLog.e(TAG, "setCurrentMusic: " + currentMusic);
            }
        });
    }

    public void addToPlayList(List<DbMusic> musics, final IDataObtain.IDBResCallback<Boolean> callback) {
        getDB().addMusicsToQueueRxJava(musics, new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics != null) {
                    mPlayList = dbMusics;
                }
                if (callback != null) {
                    callback.complete(dbMusics != null);
                }
            }
        });
    }

    public void moveMusic(DbMusic musicToBeMoved, DbMusic musicBefore, final IDataObtain.IDBResCallback<Boolean> callback) {
        getDB().moveMusicInPlayqueueRxJava(musicToBeMoved, musicBefore, new IDataObtain.IDBResCallback<List<DbMusic>>() {

            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics != null) {
                    mPlayList = dbMusics;
                }
                if (callback != null) {
                    callback.complete(dbMusics != null);
                }
            }
        });
    }

    public void deleteFromPlayList(DbMusic music, final IDataObtain.IDBResCallback<Boolean> callback) {
        // A null track makes no database call and never calls the callback.
        if (music != null) {
            getDB().deleteMusicInQueueRxJava(music.id, new IDataObtain.IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusics) {
                    if (dbMusics != null) {
                        mPlayList = dbMusics;
                    }
                    if (callback != null) {
                        callback.complete(dbMusics != null);
                    }
                }
            });
        }
    }

    public void deleteFromPlayList(List<DbMusic> musics, final IDataObtain.IDBResCallback<Boolean> callback) {
        // When ListUtils.checkValid rejects the list, no database call is made and the callback is
        // never called.
        if (ListUtils.checkValid(musics)) {
            getDB().deleteMusicInQueueRxJava(musics, new IDataObtain.IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusics) {
                    if (dbMusics != null) {
                        mPlayList = dbMusics;
                    }
                    if (callback != null) {
                        callback.complete(dbMusics != null);
                    }
                }
            });
        }
    }

    public void addToNext(List<DbMusic> musics, final IDataObtain.IDBResCallback<Boolean> callback) {
        // Uses the current track as the insertion anchor, which may be null if it has not loaded.
        insertMusics(currentMusic, musics, callback);
    }

    public DbMusic getNext(DbMusic current, PlayMode mode) {
        // The mode supplies the processor that picks the neighbour from the cached queue, and that
        // queue is still null before the first load completes.
        IModeProcessor<DbMusic> processor = mode.getProcessor();
        return processor.getNext(mPlayList, current);
    }

    public DbMusic getNext(PlayMode mode) {
        return getNext(currentMusic, mode);
    }

    public DbMusic getPrevious(DbMusic current, PlayMode mode) {
        IModeProcessor<DbMusic> processor = mode.getProcessor();
        return processor.getPrevious(mPlayList, current);
    }

    public DbMusic getPrevious(PlayMode mode) {
        return getPrevious(currentMusic, mode);
    }
}
