/*
 * Runs music playback as an Android service. On Android O and later it creates a notification
 * channel and starts in the foreground. A nested controller wraps the player and the play list
 * manager. Commands arrive either as start intents carrying action strings or as Messenger
 * messages handled on a background looper. The controller passes player callbacks to its
 * listeners, including this service, which relays state, duration and errors to the bound client
 * through the commander. Notification and media session follow a combined playing-or-preparing
 * flag, and listening time is added up each time that flag drops.
 */
package com.jalvavo.music.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.helper.ListenMusicCoinManager;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.utils.MusicHelper;
import com.jalvavo.music.utils.MusicPre;

import jalvavo.com.player.PlayListManager;
import jalvavo.com.player.config.PlayerConfig;
import jalvavo.com.player.mode.PlayMode;
import jalvavo.com.player.player.IPlayer;
import jalvavo.com.player.player.MusicPlayer;
import jalvavo.com.player.player.PlayStateChangeListener;
import jalvavo.com.player.player.StateSpec;
import jalvavo.com.player.pojo.PlayError;
import jalvavo.com.player.utils.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.notification.NotificationUtils;

public class MusicPlayerService extends Service implements PlayStateChangeListener {
    public final static String MULTI_PROCESS = "multi_process";
    private static final String TAG = MusicPlayerService.class.getSimpleName();
    /**
     * Created first in onCreate, because start intents, client messages and the headset receiver
     * all call into it.
     */
    private ServerPlayerController mServerPlayerController;
    private ServerCommander mServerCommander;
    private MediaSessionHelper mSessionHelper;
    private HeadSetReceiver mHeadSetReceiver;
    private ScreenLockHelper mScreenLockHelper;

    /**
     * Playing flag from the previous controller onStateChange (state 2 with play intent), kept so
     * the next callback can detect transitions.
     */
    private boolean mIsPlaying = false;

    /**
     * 是否正在加载音频
     */
    private boolean mPreparing = false;
    /**
     * Start time in milliseconds of the current playing-or-preparing stretch. Zero means no
     * stretch has begun yet; after a stretch's length is recorded it is reset to now.
     */
    private long playTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel and the startForeground call only happen on Android O and later; older
        // versions skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        mServerPlayerController = new ServerPlayerController(this);
        // Registered right after construction so every player state, duration and error callback
        // reaches this service's overrides, which forward them through mServerCommander.
        mServerPlayerController.addListener(this);
        mSessionHelper = new MediaSessionHelper(this);
        mServerCommander = new ServerCommander();

        registerHeadSetReceiver();

        mScreenLockHelper = new ScreenLockHelper();
        mScreenLockHelper.registerScreenReceiver(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String id = "hi_channel_01";
        CharSequence name = "Music PlusPlayer Service";
        String description = "If you prefer listening to music in the background,Please keep this notification,and we can continue to serve you";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(false);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(false);

        mNotificationManager.createNotificationChannel(mChannel);
        int notifyID = 1;
        // Must equal the id used to build the channel above, or the notification would target a
        // channel that does not exist.
        String CHANNEL_ID = "hi_channel_01";// The id of the channel.

        // Create a notification and set the notification channel.
        Notification notification = new Notification.Builder(this)
                .setContentTitle("Music Plus")
                .setContentText("Keep this notification and continue enjoy music.")
                .setSmallIcon(R.drawable.notify_logo)
                .setChannelId(CHANNEL_ID)
                .build();

        startForeground(notifyID, notification);
    }

    @Override
    public void onStateChange(int state, boolean playWhenReady, long playBackPosition) {
        mServerCommander.sendStateChanged(StateSpec.makeSpec(state, playWhenReady), playBackPosition);
    }

    @Override
    public void onError(Exception e) {
        PlayError playError = new PlayError();
        if (e != null) {
            playError.setType(PlayError.TYPE_PLAY_ERROR);
            playError.setMsg(e.getMessage());
        }
        mServerCommander.sendPlayError(playError);
    }

    @Override
    public void onDurationChange(long currentDuration, long totalDuration) {
        mServerCommander.sendDurationChange(currentDuration, totalDuration);
    }

    /**
     * 注册广播
     */
    private void registerHeadSetReceiver() {
        // The null check makes repeated calls register just one receiver. AUDIO_BECOMING_NOISY is
        // broadcast when audio is about to move to the speaker, such as when a headset is
        // unplugged.
        if (mHeadSetReceiver == null) {
            mHeadSetReceiver = new HeadSetReceiver();
            IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(mHeadSetReceiver, intentFilter);
        }
    }

    /**
     * 注销广播
     */
    private void unRegisterHeadSetReceiver() {
        // The field is cleared after unregistering, so a second call does nothing instead of
        // unregistering twice.
        if (mHeadSetReceiver != null) {
            unregisterReceiver(mHeadSetReceiver);
            mHeadSetReceiver = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts a new HandlerThread and returns a Messenger binder whose messages run
        // on that thread's looper, so client commands are handled off the main thread.
        HandlerThread handlerThread = new HandlerThread(MusicPlayerService.class.getName());
        handlerThread.start();
        return new Messenger(new ClientCmdHandler(handlerThread.getLooper())).getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Maps each known action string to a controller call; a null intent or an unknown action
        // has no effect. Toggle reads the live player state through isPlaying() rather than the
        // cached mIsPlaying.
        if (intent != null) {
            String action = intent.getAction();
            if ("action_play_next".equals(action)) {
                mServerPlayerController.playNext();
            } else if ("action_play_previous".equals(action)) {
                mServerPlayerController.playPrevious();
            } else if ("action_play_resume".equals(action)) {
                mServerPlayerController.play(false, false);
            } else if ("action_play_pause".equals(action)) {
                mServerPlayerController.pause();
            } else if ("action_play_toggle".equals(action)) {
                if (isPlaying()) {
                    mServerPlayerController.pause();
                } else {
                    mServerPlayerController.play(false, false);
                }
            }
        }
        return START_REDELIVER_INTENT;//system will redeliver the intent after onStartCommand if service destroy abnormal
    }

    /**
     * With no current music the ongoing notification is cancelled; otherwise the notification and
     * the media session both show the flag passed in, which onStateChange also sets to true while
     * preparing.
     */
    private void changeNotificationState(boolean isPlaying) {
        DbMusic playMusic = mServerPlayerController.getCurrentMusicMemory();
        if (playMusic != null) {
            NotificationUtils.sentOngoing(this, playMusic, isPlaying, mSessionHelper.getSession());
            mSessionHelper.updateMediaSession(isPlaying, playMusic);
        } else {
            NotificationUtils.cancelOngoing(this);
        }
    }

    private void notifyMusicChanged(DbMusic mMusic) {
        mServerCommander.sendPlayMusicChanged(mMusic);
    }

    private boolean isPlaying() {
        // Decodes the packed spec from the player; state 2 with play intent set counts as playing,
        // the same rule as the two-argument overload below.
        int state = mServerPlayerController.getPlayStateSpec();
        return StateSpec.parseState(state) == 2 && StateSpec.parsePlayIntent(state);
    }

    private boolean isPlaying(int state, boolean playWhenReady) {
        return state == 2 && playWhenReady;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Only detaches the service's listener; the receivers and the media session stay
        // registered until onDestroy.
        mServerPlayerController.removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener, media session and receiver setup made in onCreate.
        mServerPlayerController.removeListener(this);
        mSessionHelper.onDestroy();
        unRegisterHeadSetReceiver();
        mScreenLockHelper.unRegisterScreenReceiver(this);
    }

    /**
     * Binder that hands out the controller directly; onBind returns the Messenger binder instead.
     */
    public class LocalService extends Binder {
        public ServerPlayerController getPlayerController() {
            return mServerPlayerController;
        }
    }

    /**
     * Runs on the looper created in onBind. Each message's replyTo is given to the commander
     * before dispatch, so replies go to the client that sent the latest message.
     */
    private class ClientCmdHandler extends Handler {
        ClientCmdHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            mServerCommander.setMessenger(msg.replyTo);
            if (msg.what == ClientCommander.BIND) {
                // only registers the reply messenger
            } else if (msg.what == ClientCommander.PLAY) {
                Bundle bundle = msg.getData();
                // The class loader has to be set before reading the parcelable, or unmarshalling
                // DbMusic from another process's bundle cannot resolve the class.
                bundle.setClassLoader(DbMusic.class.getClassLoader());
                DbMusic dbMusic = (DbMusic) bundle.get(ClientCommander.DATA_PLAY_DATA);
                // Missing keys default to not fresh and position 0, so a PLAY carrying only a
                // track starts it from the beginning.
                boolean isFresh = bundle.getBoolean(ClientCommander.DATA_PLAY_FRESH, false);
                long currentPo = bundle.getLong(ClientCommander.DATA_PLAY_CURRENT, 0);
                mServerPlayerController.play(dbMusic, isFresh, false, currentPo);
            } else if (msg.what == ClientCommander.PAUSE) {
                mServerPlayerController.pause();
            } else if (msg.what == ClientCommander.STOP) {
                mServerPlayerController.stopPlay();
            } else if (msg.what == ClientCommander.SEEK) {
                Bundle bundle = msg.getData();
                // The value stored under DATA_DURATION is used as the seek target position; a
                // missing key gives 0.
                long duration = bundle.getLong(ClientCommander.DATA_DURATION);
                mServerPlayerController.seekTo(duration);
            } else if (msg.what == ClientCommander.PLAY_LIST_CHANGED) {
                // A null callback is passed, so nothing is reported back from here when the reload
                // finishes.
                mServerPlayerController.refreshPlayList(null);
            } else if (msg.what == ClientCommander.PLAY_MUSIC_INFO_CHANGED) {
                mServerPlayerController.refreshCurrentMusic(null);
            } else if (msg.what == ClientCommander.SHUFFLE_PLAY_LIST) {
                // The shuffled flag is saved only after the play list manager reports success;
                // then clients are told the list changed.
                mServerPlayerController.shufflePlayList(new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean aBoolean) {
                        if (aBoolean) {
                            PlayerConfig config = new PlayerConfig(getApplicationContext());
                            config.setShuffled(true);
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (msg.what == ClientCommander.UNSHUFFLE_PLAY_LIST) {
                mServerPlayerController.unShufflePlayList(new IDataObtain.IDBResCallback<List<DbMusic>>() {
                    @Override
                    public void complete(List<DbMusic> dbMusics) {
                        // Unshuffle signals success with a non-null list rather than a Boolean.
                        if (dbMusics != null) {
                            PlayerConfig config = new PlayerConfig(getApplicationContext());
                            config.setShuffled(false);
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (msg.what == ClientCommander.CLEAR_PLAY_LIST) {
                mServerPlayerController.clearPlayList(new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean aBoolean) {
                        if (aBoolean) {
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (msg.what == ClientCommander.REMOVE_MUSIC) {
                Bundle bundle = msg.getData();
                bundle.setClassLoader(DbMusic.class.getClassLoader());
                DbMusic dbMusic = (DbMusic) bundle.get(ClientCommander.DATA_PLAY_DATA);
                mServerPlayerController.removeMusic(dbMusic, new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean aBoolean) {
                        if (aBoolean) {
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (msg.what == ClientCommander.REMOVE_MUSICS) {
                Bundle bundle = msg.getData();
                bundle.setClassLoader(DbMusic.class.getClassLoader());
                // Uses the same key as single removal but reads a parcelable list; the message
                // code decides which form is expected.
                ArrayList<DbMusic> dbMusics = bundle.getParcelableArrayList(ClientCommander.DATA_PLAY_DATA);
                mServerPlayerController.removeMusic(dbMusics, new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean aBoolean) {
                        if (aBoolean) {
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (msg.what == ClientCommander.OBTAIN_DURATION) {
                // Query codes reply at once with the player's current value, through the messenger
                // set at the top of handleMessage.
                mServerCommander.sendDuration(mServerPlayerController.getDuration());
            } else if (msg.what == ClientCommander.OBTAIN_CURRENT_DURATION) {
                mServerCommander.sendCurrentDuration(mServerPlayerController.getCurrentDuration());
            } else if (msg.what == ClientCommander.OBTAIN_STATE) {
                mServerCommander.sendState(mServerPlayerController.getPlayStateSpec());
            }
        }
    }

    /**
     * Pauses playback when audio is about to become noisy, so sound does not switch to the
     * speaker.
     */
    private class HeadSetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                mServerPlayerController.pause();
            }
        }
    }

    /**
     * Wraps the player and the play list manager and acts as the player's state listener, passing
     * each callback on to its registered listeners. From player state it also drives track
     * advance, error recovery, notification updates and listen-time accounting.
     */
    public class ServerPlayerController implements PlayStateChangeListener {
        /**
         * Kept free of duplicates by addListener and iterated on every player callback.
         */
        private List<PlayStateChangeListener> mCallbacks = new ArrayList<>();
        private IPlayer mPlayer;
        private PlayListManager mPlayData;
        private Context context;

        public ServerPlayerController(Context context) {
            mPlayData = PlayListManager.getInstance(context);
            // The controller passes itself as the player's listener, so player callbacks come
            // through this class.
            mPlayer = MusicPlayer.getPlayer(context, this);
            this.context = context;
        }

        public void addListener(PlayStateChangeListener listener) {
            if (!mCallbacks.contains(listener)) {
                mCallbacks.add(listener);
            }
        }

        public void removeListener(PlayStateChangeListener listener) {
            mCallbacks.remove(listener);
        }

        @Override
        public void onError(Exception e) {
            for (PlayStateChangeListener playStateChangeListener : mCallbacks) {
                playStateChangeListener.onError(e);
            }
        }

        @Override
        public void onDurationChange(long currentDuration, long totalDuration) {
            for (PlayStateChangeListener playStateChangeListener : mCallbacks) {
                playStateChangeListener.onDurationChange(currentDuration, totalDuration);
            }
        }

        @Override
        public void onStateChange(int state, boolean playWhenReady, long playBackPosition) {
            // State 4 is treated as track end: it counts one listen here and, with play intent,
            // triggers advancing further down.
            if (state == 4) {
                ListenMusicCoinManager.increaseListenCount();
            }

            for (PlayStateChangeListener playStateChangeListener : mCallbacks) {
                playStateChangeListener.onStateChange(state, playWhenReady, playBackPosition);
            }
            // Example: idle before, then state 1 with playWhenReady true gives isPreparing true,
            // so (false||false) != (false||true) and the notification shows playing. Going from 1
            // to 2 keeps the combined flag true, so the update is skipped.
            boolean isPlaying = isPlaying(state, playWhenReady);
            boolean isPreparing = state == 1 && playWhenReady;
            if ((mIsPlaying || mPreparing) != (isPlaying || isPreparing)) {
                changeNotificationState(isPlaying || isPreparing);
            }
            // At track end with play intent, MusicStopManager.checkStopOption decides between
            // moving to the next track and pausing.
            if (state == 4 && playWhenReady) {
                if (!MusicStopManager.checkStopOption()) {
                    playNext();
                } else {
                    pause();
                }
            }
            //记录音乐真正播放时间
            if (!mIsPlaying && (isPlaying || isPreparing)) {
                playTime = System.currentTimeMillis();
            }
            // When a stretch ends, the elapsed milliseconds are added to the saved play time. For
            // example, a start at 10000 and a stop at 70000 adds 60000. playTime is then reset to
            // now.
            if ((mIsPlaying || mPreparing) && !isPlaying && !isPreparing) {
                if (playTime != 0) {
                    MusicPre.getIns(MusicPlayerService.this).addPrePlayTime(System.currentTimeMillis() - playTime);
                    playTime = System.currentTimeMillis();
                }
            }

            // Stored last, so the transition checks above compare against the previous callback's
            // values.
            mIsPlaying = isPlaying;
            mPreparing = isPreparing;
        }

        private void removeMusic(DbMusic music, IDataObtain.IDBResCallback<Boolean> callback) {
            // If the current track is removed, the next one in loop order becomes current,
            // stopped, before deletion. When that next one is the same track, as in a one-track
            // list, the current music becomes null.
            if (music != null) {
                if (music.equals(mPlayData.getCurrentMusicMemory())) {
                    DbMusic nextMusic = mPlayData.getNext(PlayMode.LOOP);
                    if (music.equals(nextMusic)) {
                        nextMusic = null;
                    }
                    setMusic(nextMusic);
                }
                mPlayData.deleteFromPlayList(music, callback);
            }
        }

        private void removeMusic(List<DbMusic> dbMusics, IDataObtain.IDBResCallback<Boolean> callback) {
            if (ListUtils.checkValid(dbMusics)) {
                // If the current track is in the batch, the next loop track is chosen before
                // deletion, skipping tracks in the batch. If all are in it, the current music
                // becomes null.
                if (dbMusics.contains(mPlayData.getCurrentMusicMemory())) {
                    DbMusic nextMusic = mPlayData.getNext(PlayMode.LOOP);
                    // Runs at most size times, each step skipping a batch member. Example: list
                    // A,B,C,D, current A, batch {A,B}: the next is B, which is in the batch, so it
                    // steps to C, which is kept.
                    for (int i = 0; i < dbMusics.size() && dbMusics.contains(nextMusic); i++) {
                        nextMusic = mPlayData.getNext(nextMusic, PlayMode.LOOP);
                    }
                    if (dbMusics.contains(nextMusic)) {
                        nextMusic = null;
                    }
                    setMusic(nextMusic);
                }
                mPlayData.deleteFromPlayList(dbMusics, callback);
            }
        }

        /**
         * Stops and rewinds before switching, so the new current track is set but not played. The
         * client gets the new track and a duration change of 0 out of its stored length, or 0 when
         * there is no track.
         */
        private void setMusic(DbMusic music) {
            mPlayer.stop();
            mPlayer.seekTo(0);
            mPlayData.setCurrentMusic(music, true);
            notifyMusicChanged(music);
            mServerCommander.sendDurationChange(0, music == null ? 0 : music.duration);
        }

        public void playNext() {
            // The play mode is read from config on each call, so a mode change applies to the next
            // skip.
            PlayerConfig config = new PlayerConfig(getApplicationContext());
            PlayMode playMode = config.getPlayMode();
            DbMusic nextMusic = mPlayData.getNext(playMode);
            PlayError playError = play(nextMusic, true, true);
            if (playError != null) {
                mServerCommander.sendPlayError(playError);
                // On failure the error goes to the client first, then handleError removes a
                // missing file or steps to a neighbouring track.
                handleError(nextMusic, playError, false);
            } else {
                notifyMusicChanged(nextMusic);
            }
        }

        public void playPrevious() {
            PlayerConfig config = new PlayerConfig(getApplicationContext());
            PlayMode playMode = config.getPlayMode();
            DbMusic nextMusic = mPlayData.getPrevious(playMode);
            PlayError playError = play(nextMusic, true, true);
            if (playError != null) {
                mServerCommander.sendPlayError(playError);
                // isPrevious true makes handleError look backward when there was no music to play.
                handleError(nextMusic, playError, true);
            } else {
                notifyMusicChanged(nextMusic);
            }
        }

        public PlayError play(boolean isFresh, boolean isHistory) {
            // Each play overload clears ListenMusicCoinManager.isSeek, which seekTo sets to true.
            ListenMusicCoinManager.isSeek = false;
            DbMusic currentMusic = mPlayData.getCurrentMusicMemory();
            // Plays whatever the play list manager holds as current, starting at position 0.
            return play(currentMusic, isFresh, isHistory, 0);
        }

        public PlayError play(DbMusic dbMusic, boolean isFresh, boolean isHistory) {
            ListenMusicCoinManager.isSeek = false;
            return play(dbMusic, isFresh, isHistory, 0);
        }

        /**
         * Returns null on success, TYPE_FILE_NOT_EXIST for a local track whose file is gone, and
         * TYPE_NOT_MUSIC_TO_PLAY for null input; in both error cases the player is not called.
         */
        public PlayError play(DbMusic dbMusic, boolean isFresh, boolean isHistory, long currentPo) {
            ListenMusicCoinManager.isSeek = false;
            PlayError playError = null;
            if (dbMusic != null) {
                Uri uri = null;
                if (dbMusic.isLocal()) {
                    File file = new File(dbMusic.path);
                    if (file.exists()) {
                        uri = Uri.fromFile(file);
                    } else {
                        playError = new PlayError(PlayError.TYPE_FILE_NOT_EXIST);
                        return playError;
                    }
                } else {
                    uri = MusicHelper.parseSoundCloudUri(getApplicationContext(), dbMusic);
                }
                // The current music is stored before the player starts, so anything that reads the
                // current track during play gets the new one.
                mPlayData.setCurrentMusic(dbMusic, isHistory);
                mPlayer.play(uri, isFresh, currentPo);

                sendBroadcast(new Intent("action_media_state_play"));

                // Only a fresh start updates the notification and session right away and counts
                // one more play; otherwise the notification follows onStateChange.
                if (isFresh) {
                    //update notification
                    NotificationUtils.sentOngoing(MusicPlayerService.this, dbMusic, true, mSessionHelper.getSession());
                    mSessionHelper.updateMediaSession(true, dbMusic);

                    MusicPre.getIns(MusicPlayerService.this).addPrePlayNum(1);
                }
            } else {
                playError = new PlayError(PlayError.TYPE_NOT_MUSIC_TO_PLAY);
            }
            return playError;
        }

        public void pause() {
            mPlayer.pause();
        }

        public void stopPlay() {
            // The current music is cleared before the player is stopped.
            PlayListManager.getInstance(MusicApplication.context).setCurrentMusic(null, false);
            mPlayer.stop();
        }

        public void setCurrentFavor(boolean isFavor, IDataObtain.IDBResCallback<Boolean> callback) {
            // On success the client receives the current track again, so it can show the new
            // favourite state.
            mPlayData.setCurrentMusicFavor(isFavor, new IDataObtain.IDBResCallback<Boolean>() {
                @Override
                public void complete(Boolean aBoolean) {
                    if (aBoolean) {
                        mServerCommander.sendPlayMusicChanged(mPlayData.getCurrentMusicMemory());
                    }
                }
            });
        }

        /**
         * Error recovery after a failed skip. A missing file is removed from the list, which also
         * moves the current track if needed. When there was nothing to play, the loop-order
         * neighbour in the given direction is tried.
         */
        private void handleError(DbMusic dbMusic, PlayError playError, boolean isPrevious) {
            if (playError.getType() == PlayError.TYPE_FILE_NOT_EXIST) {
                // local file deleted or remove from data base
                removeMusic(dbMusic, new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean aBoolean) {
                        if (aBoolean) {
                            mServerCommander.sendPlayListChanged();
                        }
                    }
                });
            } else if (playError.getType() == PlayError.TYPE_NOT_MUSIC_TO_PLAY) {
                DbMusic nextMusic;
                if (isPrevious) {
                    nextMusic = mPlayData.getPrevious(PlayMode.LOOP);
                } else {
                    nextMusic = mPlayData.getNext(PlayMode.LOOP);
                }
                // Example: the current music is null or equals the neighbour, as in a one-track
                // list. The player stays paused at position 0 and the client gets a duration
                // change of 0 out of the player's length.
                if (mPlayData.getCurrentMusicMemory() == null || mPlayData.getCurrentMusicMemory().equals(nextMusic)) {
                    mPlayer.seekTo(0);
                    mPlayer.pause();
                    mServerCommander.sendDurationChange(0, mPlayer.getDuration());
                } else {
                    setMusic(nextMusic);
                }
            }
        }

        public DbMusic getCurrentMusicMemory() {
            return mPlayData.getCurrentMusicMemory();
        }

        public void seekTo(long duration) {
            // Marks the seek for ListenMusicCoinManager; every play overload clears the flag
            // again.
            ListenMusicCoinManager.isSeek = true;
            mPlayer.seekTo(duration);
        }

        public long getDuration() {
            return mPlayer.getDuration();
        }

        public void refreshPlayList(IDataObtain.IDBResCallback<List<DbMusic>> callback) {
            mPlayData.refreshPlayList(callback);
        }

        public void refreshCurrentMusic(IDataObtain.IDBResCallback<DbMusic> callback) {
            mPlayData.refreshCurrentMusic(callback);
        }

        public void shufflePlayList(IDataObtain.IDBResCallback<Boolean> callback) {
            mPlayData.shufflePlayList(callback);
        }

        public void unShufflePlayList(IDataObtain.IDBResCallback<List<DbMusic>> callback) {
            mPlayData.unShufflePlayList(callback);
        }

        public void clearPlayList(IDataObtain.IDBResCallback<Boolean> callback) {
            mPlayData.clearPlayList(callback);
        }

        public long getCurrentDuration() {
            return mPlayer.getCurrentDuration();
        }

        /**
         * Returns the packed int that StateSpec.parseState and StateSpec.parsePlayIntent decode
         * into state and play intent.
         */
        public int getPlayStateSpec() {
            return mPlayer.getPlayStateSpec();
        }
    }
}
