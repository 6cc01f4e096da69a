/*
 * Process-wide facade over the music player, combining ClientPlayer (created with InnerListener as
 * its callback), PlayListManager (stored and in-memory play list and current song), PlayerConfig
 * (play mode and shuffle flag) and PlayerListenerManager (fan-out to registered listeners).
 * Play-list edits go to PlayListManager first; on success, notifyPlayListChanged tells both the
 * player and the listeners. Events that come back through InnerListener update the cached
 * MusicState, which isPlaying, getPlayState and getLeft read synchronously. Next and previous are
 * sent as service intents built by ClientCommander rather than through mPlayer.
 */
package com.jalvavo.music.player;

import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import jalvavo.com.player.PlayListManager;
import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.config.PlayerConfig;
import jalvavo.com.player.mode.PlayMode;
import jalvavo.com.player.player.MusicState;
import jalvavo.com.player.player.StateSpec;
import jalvavo.com.player.pojo.PlayError;
import jalvavo.com.player.utils.ListUtils;
import jalvavo.com.player.utils.ShuffleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

public class MusicPlayerController {

    /**
     * Set lazily by getInstance; all callers share this one controller.
     */
    public static MusicPlayerController instance;
    private Context mAppContext;
    private PlayMode mMode;
    private PlayerConfig mPlayerConfig;
    private ClientPlayer mPlayer;
    private PlayListManager mPlayListManager;
    private PlayerExceptionHandler mExceptionHandler;
    private PlayerListenerManager mListenerManager;
    /**
     * Cache of playback progress and state, written by play() and by InnerListener callbacks and
     * read by the status getters.
     */
    private MusicState mState = new MusicState();

    private MusicPlayerController(Context context) {
        init(context);
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static MusicPlayerController getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicPlayerController.class) {
                if (instance == null) {
                    instance = new MusicPlayerController(context);
                }
            }
        }
        return instance;
    }

    /**
     * The listener manager and play-list manager are built before the player, because the
     * InnerListener handed to the player forwards events into both.
     */
    private void init(Context context) {
        mAppContext = context.getApplicationContext();
        mListenerManager = new PlayerListenerManager(mAppContext);
        mPlayListManager = PlayListManager.getInstance(context);
        mPlayer = initPlayer(context);
        // Reading the play mode here is the first call to getPlayerConfig, so mPlayerConfig is
        // non-null from construction onward.
        mMode = initPlayMode(mPlayer.getContext());
        mExceptionHandler = new PlayerExceptionHandler(mAppContext);
    }

    private ClientPlayer initPlayer(Context context) {
        return new ClientPlayer(context, new InnerListener());
    }

    private PlayMode initPlayMode(Context context) {
        return getPlayerConfig(context).getPlayMode();
    }

    /**
     * Created once and cached; the context passed on later calls is ignored.
     */
    private PlayerConfig getPlayerConfig(Context context) {
        if (mPlayerConfig == null) {
            mPlayerConfig = new PlayerConfig(context);
        }
        return mPlayerConfig;
    }

    public PlayMode getMode() {
        return mMode;
    }

    /**
     * Setting the same mode again skips persisting it to the config.
     */
    public void setMode(Context context, PlayMode mode) {
        if (mMode != mode) {
            mMode = mode;
            getPlayerConfig(context).setPlayMode(mode);
        }
    }

    public boolean isShuffled(Context context) {
        return getPlayerConfig(context).isShuffled();
    }

    public void clearPlayList() {
        mPlayer.requestClearPlayList();
    }

    public DbMusic getCurrentMusic() {
        return mPlayListManager.getCurrentMusicMemory();
    }

    public void getCurrentMusic(IDataObtain.IDBResCallback<DbMusic> callback) {
        mPlayListManager.getCurrentMusic(callback);
    }

    /**
     * A null song or an empty or invalid list gives false. Membership uses indexOf, so it depends
     * on DbMusic.equals.
     */
    public boolean isInPlayList(DbMusic dbMusic) {
        List<DbMusic> playListMemory = mPlayListManager.getPlayListMemory();
        return dbMusic != null && ListUtils.checkValid(playListMemory)
                && playListMemory.indexOf(dbMusic) != -1;
    }

    public void favorCurrent(final IDataObtain.IDBResCallback<Boolean> callback) {
        setCurrentFavor(true, callback);
    }

    /**
     * On success the player refreshes the current song's info, and listeners receive the in-memory
     * current song with its new favor flag. The caller's callback runs on both success and
     * failure.
     */
    public void setCurrentFavor(boolean isFavor, final IDataObtain.IDBResCallback<Boolean> callback) {
        mPlayListManager.setCurrentMusicFavor(isFavor, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean aBoolean) {
                if (aBoolean) {
                    mPlayer.notifyCurrentInfoChanged();
                    notifyPlayMusicChanged(mPlayListManager.getCurrentMusicMemory());
                }
                if (callback != null) {
                    callback.complete(aBoolean);
                }
            }
        });
    }

    public void unFavorCurrent(final IDataObtain.IDBResCallback<Boolean> callback) {
        setCurrentFavor(false, callback);
    }

    public List<DbMusic> getPlayList() {
        return mPlayListManager.getPlayListMemory();
    }

    public void getPlayList(IDataObtain.IDBResCallback<List<DbMusic>> callback) {
        mPlayListManager.getPlayList(callback);
    }

    public void obtainCurrentDuration() {
        mPlayer.requestCurrentDuration();
    }

    /**
     * A null or empty list returns at once without invoking the callback. For a 5-song list,
     * nextInt(5) picks an index from 0 to 4, and ShuffleUtils builds the shuffled order around
     * that song.
     */
    public void shufflePlay(final List<DbMusic> playList,
                            final IDataObtain.IDBResCallback<Boolean> callback) {
        if (playList == null || playList.isEmpty()) {
            return;
        }
        Random random = new Random();
        int index = random.nextInt(playList.size());
        final DbMusic randomMusic = playList.get(index);
        final List<DbMusic> dbMusics = ShuffleUtils.shuffleList(playList, randomMusic);
        // The picked song is fetched again by id so playback uses the stored record; null from
        // this lookup falls back to the picked song itself.
        mPlayListManager.getMusicById(randomMusic.id, new IDataObtain.IDBResCallback<DbMusic>() {
            @Override
            public void complete(final DbMusic music) {
                // Both the original order and the shuffled order are handed over, so the manager
                // holds both.
                mPlayListManager.setPlayList(playList, dbMusics,
                        new IDataObtain.IDBResCallback<Boolean>() {
                            @Override
                            public void complete(Boolean aBoolean) {
                                if (aBoolean) {
                                    // mPlayerConfig is used directly here; it is safe because init
                                    // already created it.
                                    mPlayerConfig.setShuffled(true);
                                    // The new current song starts playing before listeners hear of
                                    // the list change.
                                    play(music != null ? music : randomMusic, true);
                                    notifyPlayListChanged();
                                }
                                if (callback != null) {
                                    callback.complete(aBoolean);
                                }
                            }
                        });
            }
        });
    }

    public void shufflePlay(List<DbMusic> playList) {
        shufflePlay(playList, null);
    }

    public void unShufflePlayList() {
        mPlayer.unShufflePlayList();
    }

    public void shufflePlayList() {
        mPlayer.shufflePlayList();
    }

    /**
     * When ListUtils.isSame finds the lists equal, nothing is replaced and the listener is never
     * called.
     */
    public void replacePlayList(final List<DbMusic> playList,
                                final IDataObtain.IDBResCallback<Boolean> listener) {
        if (!ListUtils.isSame(mPlayListManager.getPlayListMemory(), playList)) {
            mPlayListManager.replacePlayList(playList, new IDataObtain.IDBResCallback<Boolean>() {
                @Override
                public void complete(Boolean aBoolean) {
                    if (aBoolean) {
                        notifyPlayListChanged();
                    }
                    if (listener != null) {
                        listener.complete(aBoolean);
                    }
                }
            });
        }
    }

    /**
     * The player and the registered listeners are both told, in that order.
     */
    private void notifyPlayListChanged() {
        mPlayer.notifyPlayListChanged();
        mListenerManager.notifyPlayListChanged();
    }

    private void notifyPlayMusicChanged(DbMusic dbMusic) {
        mListenerManager.notifyMusicChanged(dbMusic);
    }

    /**
     * These go through a service intent, not mPlayer; the new current song arrives later through
     * InnerListener.onMusicChanged.
     */
    public void playNext() {
        getContext().startService(ClientCommander.getNextIntent(getContext()));
    }

    public void playPrevious() {
        getContext().startService(ClientCommander.getPreviousIntent(getContext()));
    }

    public void play(DbMusic current, boolean updateCurrent) {
        play(current, updateCurrent, 0);
    }

    /**
     * current must be non-null because its duration is read. A duration of 0 or less keeps the
     * previous total. With updateCurrent false, the play-list manager and listeners are left
     * untouched.
     */
    public void play(final DbMusic current, final boolean updateCurrent, long position) {
        mPlayer.play(current, updateCurrent, position);
        if (current.duration > 0) {
            mState.setTotal(current.duration);
        }
        if (updateCurrent) {
            mPlayListManager.setCurrentMusic(current, true);
            mListenerManager.notifyMusicChanged(current);
        }
    }

    /**
     * Replays whatever the manager holds in memory as the current song.
     */
    public void play(boolean updateCurrent) {
        play(mPlayListManager.getCurrentMusicMemory(), updateCurrent);
    }

    /**
     * If the list is unchanged, the song plays at once and the callback is never called. Otherwise
     * playback starts only after the replacement succeeds.
     */
    public void playNewList(final List<DbMusic> playList, final DbMusic current, final long position,
                            final IDataObtain.IDBResCallback<Boolean> callback) {
        if (!ListUtils.isSame(mPlayListManager.getPlayListMemory(), playList)) {
            mPlayListManager.replacePlayList(playList, new IDataObtain.IDBResCallback<Boolean>() {

                @Override
                public void complete(Boolean aBoolean) {
                    if (aBoolean) {
                        play(current, true, position);
                        notifyPlayListChanged();
                    }
                    if (callback != null) {
                        callback.complete(aBoolean);
                    }
                }
            });
        } else {
            play(current, true, position);
        }
    }

    /**
     * The song is looked up by id and played from position 0; if the lookup returns null, nothing
     * plays and the callback is never invoked.
     */
    public void playNewList(final List<DbMusic> playList, final int currentId,
                            final IDataObtain.IDBResCallback<Boolean> callback) {
        mPlayListManager.getMusicById(currentId, new IDataObtain.IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic music) {
                if (music != null) {
                    playNewList(playList, music, callback);
                }
            }
        });
    }

    public void playNewList(List<DbMusic> playList, final DbMusic current,
                            final IDataObtain.IDBResCallback<Boolean> callback) {
        playNewList(playList, current, 0, callback);
    }

    public void addToNext(List<DbMusic> dbMusics, final IDataObtain.IDBResCallback<Boolean> callback) {
        mPlayListManager.addToNext(dbMusics, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean success) {
                if (success) {
                    notifyPlayListChanged();
                }
                if (callback != null) {
                    callback.complete(success);
                }
            }
        });
    }

    public void addToPlayList(List<DbMusic> list, final IDataObtain.IDBResCallback<Boolean> callback) {
        mPlayListManager.addToPlayList(list, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean success) {
                if (success) {
                    notifyPlayListChanged();
                }
                if (callback != null) {
                    callback.complete(success);
                }
            }
        });
    }

    public void moveMusic(DbMusic origin, DbMusic moveTo, final IDataObtain.IDBResCallback<Boolean> callback) {
        moveMusic(origin, moveTo, 0, callback);
    }

    /**
     * code is passed through to listeners so they can tell moves apart; the overload without it
     * sends 0. The player and the listeners are notified separately here because
     * notifyPlayListChanged takes no code.
     */
    public void moveMusic(DbMusic origin, DbMusic moveTo, final int code, final IDataObtain.IDBResCallback<Boolean> callback) {
        mPlayListManager.moveMusic(origin, moveTo, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean aBoolean) {
                if (aBoolean) {
                    mPlayer.notifyPlayListChanged();
                    mListenerManager.notifyPlayListChanged(code);
                }
                if (callback != null) {
                    callback.complete(aBoolean);
                }
            }
        });
    }

    /**
     * A single song goes straight to the player. The list form first keeps only songs found in the
     * in-memory list and does nothing if none remain.
     */
    public void removeFromPlayList(@NonNull DbMusic dbMusic) {
        mPlayer.removeMusic(dbMusic);
    }

    public void removeFromPlayList(List<DbMusic> dbMusics) {
        ArrayList<DbMusic> same = new ArrayList<>(
                ListUtils.getSame(dbMusics, mPlayListManager.getPlayListMemory()));
        if (ListUtils.checkValid(same)) {
            mPlayer.removeMusics(same);
        }
    }

    public void seekTo(long duration) {
        mPlayer.seekTo(duration);
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stopPlay() {
        mPlayer.stop();
    }

    public void registerPlayerListener(PlayerControlListener listener) {
        mListenerManager.registerPlayerListener(listener);
    }

    public void registerPlayerListener(PlayerControlListener listener, IntentFilter intentFilter) {
        mListenerManager.registerPlayerListener(listener, intentFilter);
    }

    public void unregisterPlayerListener(PlayerControlListener listener) {
        mListenerManager.unregisterPlayerListener(listener);
    }

    public boolean isPlaying() {
        return mState.isPlaying();
    }

    public boolean isBuffering() {
        return mState.isBuffering();
    }

    public boolean getPlayIntent() {
        return mState.getPlayIntent();
    }

    public int getPlayState() {
        return mState.getCurrentState();
    }

    /**
     * Remaining time is total minus current: a total of 240000 with current at 60000 gives 180000.
     */
    public long getLeft() {
        return mState.getTotal() - mState.getCurrent();
    }

    public Context getContext() {
        return mAppContext;
    }

    /**
     * Receives events from ClientPlayer and mirrors them into the play-list manager, the cached
     * state and the listeners.
     */
    private class InnerListener implements IServerMessage {

        @Override
        public void onPlayError(PlayError playError) {
            mListenerManager.notifyPlayError(playError);
        }

        @Override
        public void onMusicChanged(DbMusic dbMusic) {
            // Passes false where play() passes true, because this change was reported by the
            // player rather than requested here.
            mPlayListManager.setCurrentMusic(dbMusic, false);
            mListenerManager.notifyMusicChanged(dbMusic);
        }

        @Override
        public void onPlayListChanged() {
            // The list is reloaded from storage before listeners are told; the player is not
            // notified back, since the event came from it.
            mPlayListManager.refreshPlayList(new IDataObtain.IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusics) {
                    mListenerManager.notifyPlayListChanged();
                }
            });
        }

        @Override
        public void onCurrentDurationObtained(long duration) {
            mListenerManager.notifyCurrentDurationObtained(duration);
        }

        @Override
        public void onDurationObtained(long duration) {
            mListenerManager.notifyDurationObtained(duration);
        }

        @Override
        public void onDurationChanged(long current, long total) {
            mState.setCurrent(current);
            // A total of 0 or less leaves the cached total unchanged, yet listeners still receive
            // the raw value.
            if (total > 0) {
                mState.setTotal(total);
            }
            mListenerManager.notifyDurationChanged(current, total);
        }

        @Override
        public void onStateObtained(int state) {
            mListenerManager.notifyStateObtained(state);
        }

        @Override
        public void onStateChanged(int state, Object obj) {
            // StateSpec splits the one state int into the playback state and the play intent;
            // listeners get the raw int.
            mState.setCurrentState(StateSpec.parseState(state));
            mState.setPlayIntent(StateSpec.parsePlayIntent(state));
            mListenerManager.notifyStateChanged(state, obj);
        }
    }
}
