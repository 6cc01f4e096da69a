// Stand-in for ExoPlayer 2's SimpleExoPlayer: hands playback on to android.media.MediaPlayer and reports Player states.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
    private final Context mContext;
    private final List<Player.EventListener> mListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private int mState = Player.STATE_IDLE;
    private boolean mPlayWhenReady;
    private long mPendingPosition;
    private float mVolume = 1f;

    SimpleExoPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    public void addListener(Player.EventListener listener) {
        mListeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        mPlayWhenReady = playWhenReady;
        if (mState == Player.STATE_READY) {
            if (playWhenReady) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.pause();
            }
        }
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public int getPlaybackState() {
        return mState;
    }

    /**
     * Only an ExtractorMediaSource is accepted here, since the cast below throws for any other
     * source, and resetState is ignored; ExoPlayer takes any MediaSource and uses resetState to
     * clear its timeline and tracks.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        if (resetPosition) {
            mPendingPosition = 0;
        }
        ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        final MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setVolume(mVolume, mVolume);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mPrepared = true;
                if (mPendingPosition > 0) {
                    player.seekTo((int) mPendingPosition);
                }
                enterReady();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                setState(Player.STATE_ENDED);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
                return true;
            }
        });
        try {
            mp.setDataSource(mContext, source.getUri(), source.getHeaders());
            mp.prepareAsync();
            setState(Player.STATE_BUFFERING);
        } catch (Exception e) {
            // A data source failure reaches listeners before prepare returns, whereas ExoPlayer
            // reports errors asynchronously.
            fail(new ExoPlaybackException(e.getMessage(), e));
        }
    }

    public void stop() {
        releaseMediaPlayer();
        setState(Player.STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        mState = Player.STATE_IDLE;
        mListeners.clear();
    }

    public void seekTo(long positionMs) {
        mPendingPosition = positionMs;
        if (mPrepared) {
            mMediaPlayer.seekTo((int) positionMs);
            if (mState == Player.STATE_ENDED) {
                enterReady();
            }
        }
    }

    public long getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : mPendingPosition;
    }

    /**
     * 0 until the source is prepared and its length known.
     */
    public long getDuration() {
        // ExoPlayer gives C.TIME_UNSET, not 0, for an unknown duration.
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private void enterReady() {
        if (mPlayWhenReady) {
            mMediaPlayer.start();
        }
        setState(Player.STATE_READY);
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        setState(Player.STATE_IDLE);
        for (Player.EventListener listener : mListeners) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (Player.EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
    }
}
