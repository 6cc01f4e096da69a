/*
 * Wraps one ExoPlayer for audio playback. play builds a media source from a Uri only when one is
 * needed, resume and pause tie play-when-ready to audio focus, and ExoPlayer events are mapped to
 * MusicPlayer states for a single PlayStateChangeListener. While the player is ready and set to
 * play, a lazily created DurationWatcher polls the position and sends it to the same listener.
 */
package jalvavo.com.player.player;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import jalvavo.com.player.AudioFocusHelper;
import jalvavo.com.player.IMusicFocusable;
import jalvavo.com.player.R;

import music.commonlibrary.utils.CommonLog;

/**
 * 默认的播放器
 */
class DefaultPlayer implements IPlayer, IMusicFocusable{

    private static final String TAG = "player";

    private DataSource.Factory mDataSourceFactory;
    private ExtractorsFactory mExtractorsFactory;
    private SimpleExoPlayer mPlayer;

    private DurationWatcher mDurationWatcher;
    private PlayStateChangeListener mPlayStateChangeListener;

    /**
     * Holds the last non-null Uri given to play, which needPrepare compares against.
     */
    private Uri mCurrentUri;
    private final AudioFocusHelper mFocusHelper;

    private static final float FULL_VOLUME = 1.0f;
    private static final float DUCK_VOLUME = 0.3f;

    DefaultPlayer(Context context, PlayStateChangeListener listener) {
        mPlayer = initPlayer(context);
        initAudioConfig(context);
        setStateChangeListener(listener);
        mFocusHelper = new AudioFocusHelper(context, this);
    }

    /**
     * The EventListener attached here routes every state change and error from this player through
     * onStateChange and onError.
     */
    private SimpleExoPlayer initPlayer(Context context) {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);

        player.addListener(new EventListener());

        return player;
    }

    private void initAudioConfig(Context context) {
        mDataSourceFactory =
                new DefaultDataSourceFactory(
                        context, Util.getUserAgent(context, context.getString(R.string.app_name)), null);
        mExtractorsFactory = new DefaultExtractorsFactory();
    }

    private boolean isSameUri (@NonNull Uri uri) {
        return mCurrentUri != null && mCurrentUri.equals(uri);
    }

    /**
     * A source is prepared when a Uri is given and either the player is idle (never prepared or
     * stopped) or the Uri differs from mCurrentUri. A null Uri never prepares.
     */
    private boolean needPrepare (Uri uri) {
        return uri != null && (mPlayer.getPlaybackState() == Player.STATE_IDLE  || !isSameUri(uri));
    }

    public void play(Uri uri, boolean fresh){
        play(uri,fresh,0);
    }

    @Override
    public void play(Uri uri, boolean fresh, long position) {
        if (fresh || position > 0) {
            seekTo(position);
        }

        if (needPrepare(uri)) {
            // fresh player
            stop();
            prepare(uri, position);
        }

        // Only a non-null Uri replaces mCurrentUri, so later calls keep comparing against the last
        // real source.
        if (uri != null) {
            mCurrentUri = uri;
        }

        resume();
    }

    /**
     * Focus is requested before play-when-ready is set, and pause undoes these in the reverse
     * order.
     */
    public void resume(){
        mFocusHelper.requestFocus();
        mPlayer.setPlayWhenReady(true);
    }

    public void pause(){
        mPlayer.setPlayWhenReady(false);
        mFocusHelper.abandonFocus();
    }

    /**
     * After a stop the player is idle, so needPrepare prepares again on the next play even for the
     * same Uri.
     */
    public void stop(){
        mPlayer.stop();
        mFocusHelper.abandonFocus();
    }

    private void release() {
        stop();
        mPlayer.release();
        mCurrentUri = null;
    }

    /**
     * Returns the playback position in milliseconds, not the track length; DurationWatcher polls
     * this value.
     */
    public long getCurrentDuration() {
        return mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public boolean seekTo(long toDuration) {
        getDuration();

        mPlayer.seekTo(toDuration);

        return true;
    }

    /**
     * A new ExtractorMediaSource is built on each call. resetPosition is position <= 0, so zero
     * starts at the default position while a positive value keeps the earlier seek, and resetState
     * is false.
     */
    public void prepare(Uri uri, long position) {
        // Prepare the player with the source.
        final MediaSource videoSource = new ExtractorMediaSource(uri,
                mDataSourceFactory, mExtractorsFactory, null, null);
        mPlayer.prepare(videoSource, position <= 0, false);
    }

    @Override
    public void onGainedAudioFocus() {
        mPlayer.setVolume(FULL_VOLUME);
    }

    /**
     * Ducking lowers the volume to DUCK_VOLUME and keeps playing. A full loss pauses, which also
     * abandons focus, and onGainedAudioFocus restores FULL_VOLUME.
     */
    @Override
    public void onLostAudioFocus(boolean canDuck) {
        if (canDuck) {
            mPlayer.setVolume(DUCK_VOLUME);
        }else{
            pause();
        }
    }

    /**
     * Position polling stops before the listener is told, so no progress ticks follow an error.
     * With no listener set, the error is only logged.
     */
    private void onError(Exception error) {
        getDurationWatcher().stopTrack();

        CommonLog.e(TAG, "onError");
        PlayStateChangeListener modeChangeListener = getStateChangeListener();
        if (modeChangeListener != null) {
            modeChangeListener.onError(error);
        }
    }

    private class EventListener extends Player.DefaultEventListener{

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            CommonLog.i(TAG, "code : "+ playbackState + "    play : " + playWhenReady );
            onStateChange(playWhenReady,playbackState);
        }

        /**
         * Polling runs only in the ready state with play-when-ready set. Buffering, pausing,
         * ending or going idle all stop it, for example READY with playWhenReady false stops the
         * ticks but still notifies the state.
         */
        private void onStateChange(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_READY && playWhenReady) {
                getDurationWatcher().startTrack();
            }else{
                getDurationWatcher().stopTrack();
            }
            notifyStateChange(playWhenReady,playbackState);
        }

        /**
         * The third argument is the track length only in the ready state and 0 otherwise, and the
         * state passed is already mapped by parseState.
         */
        private void notifyStateChange(boolean playWhenReady, int playbackState){
            if (mPlayStateChangeListener != null) {
                mPlayStateChangeListener.onStateChange(parseState(playbackState),
                        playWhenReady,playbackState == Player.STATE_READY ? mPlayer.getDuration() : 0
                );
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            onError(error);
        }

    }

    public void setStateChangeListener(PlayStateChangeListener playStateChangeListener) {
        this.mPlayStateChangeListener = playStateChangeListener;
    }

    public PlayStateChangeListener getStateChangeListener() {
        return mPlayStateChangeListener;
    }

    /**
     * Packs state and intent through StateSpec, so buffering with intent gives (1 << 1) + 1 = 3.
     */
    public int getPlayStateSpec(){
        return StateSpec.makeSpec(getPlayState(),getPlayIntent());
    }

    public int getPlayState() {
        return parseState(mPlayer.getPlaybackState());
    }

    public boolean getPlayIntent() {
        return mPlayer.getPlayWhenReady();
    }

    /**
     * Created on first use, so its Handler binds to the Looper of the thread that makes that first
     * call. Each tick sends the position and total length to the listener.
     */
    private DurationWatcher getDurationWatcher() {
        if (mDurationWatcher == null) {
            mDurationWatcher = new DurationWatcher(this) {
                @Override
                public void onDurationChanged(long duration) {
                    notifyDurationChanged(duration);
                }
            };
        }
        return mDurationWatcher;
    }

    private void notifyDurationChanged(long duration) {
        if (mPlayStateChangeListener != null) {
            mPlayStateChangeListener.onDurationChange(duration,
                    mPlayer.getDuration()
            );
        }
    }

    /**
     * Player.STATE_IDLE and any value not listed fall back to MusicPlayer.STATE_IDLE.
     */
    private int parseState(int state) {
        int playState = MusicPlayer.STATE_IDLE;
        switch (state){
            case Player.STATE_BUFFERING:
                playState = MusicPlayer.STATE_PREPARING;
                break;
            case Player.STATE_READY:
                playState = MusicPlayer.STATE_READY;
                break;
            case Player.STATE_ENDED:
                playState = MusicPlayer.STATE_END;
                break;
        }
        return playState;
    }
}
