/*
 * Data-binding view model for a player screen. Button and seek bar events drive
 * MusicPlayerController. Player events, received through an inner PlayerControlListener, are
 * copied into bindable properties: total duration, current position, played fraction and a playing
 * flag. The constructor registers that listener, and release must be called to remove it.
 */
package com.jalvavo.music.test;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;
import android.widget.SeekBar;

import com.jalvavo.music.BR;
import com.jalvavo.music.player.MusicPlayerController;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.mode.PlayMode;
import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.CommonLog;

public class PlayerViewModel extends BaseObservable implements SeekBar.OnSeekBarChangeListener {
    private long duration;
    private long currentDuration;
    /**
     * Played fraction, equal to current divided by duration, so it stays between 0 and 1 while
     * current does not exceed duration.
     */
    private float percentage;
    private boolean isPlaying;
    private MusicPlayerController mController;
    private DbMusic currentTrack;
    private MusicPlayerListener listener;
    /**
     * Records at the start of a drag whether playback should restart when the drag ends.
     */
    private boolean resume;
    private Context mContext;

    public PlayerViewModel(Context mContext) {
        this.mContext = mContext;
        mController = MusicPlayerController.getInstance(mContext);
        listener = new MusicPlayerListener();
        mController.registerPlayerListener(listener);
        // If the controller has no cached track, the track is loaded asynchronously, and
        // currentTrack stays null until complete runs.
        currentTrack = mController.getCurrentMusic();
        if (currentTrack == null) {
            mController.getCurrentMusic(new IDataObtain.IDBResCallback<DbMusic>() {
                @Override
                public void complete(DbMusic result) {
                    currentTrack = result;
                }
            });
        }
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
        notifyPropertyChanged(BR.currentDuration);
    }

    @Bindable
    public long getCurrentDuration() {
        return currentDuration;
    }

    @Bindable
    public long getDuration() {
        return duration;
    }

    @Bindable
    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        notifyPropertyChanged(BR.percentage);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(BR.playing);
    }

    /**
     * The choice follows the controller's own isPlaying, not this model's flag. The flag is set
     * before the command so the bound view changes at once.
     */
    public void playOrResume(View view) {
        if (mController != null) {
            if (mController.isPlaying()) {
                setPlaying(false);
                mController.pause();
            } else {
                setPlaying(true);
                mController.play(currentTrack, false);
            }
        }
    }

    public void next(View view) {
        if (mController != null) {
            mController.playNext();
        }
    }

    public void previous(View view) {
        if (mController != null) {
            mController.playPrevious();
        }
    }

    /**
     * Resets the flag and the percentage but leaves currentDuration as it is.
     */
    public void stop(View view) {
        if (mController != null) {
            mController.stopPlay();
            setPlaying(false);
            setPercentage(0);
        }
    }

    public void changeMode(PlayMode mode) {
        if (mController != null) {
            mController.setMode(mContext, mode);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            //拖拽改变进度
            long current = (progress * getDuration()) / seekBar.getMax();
            mController.seekTo(current);
            setCurrentDuration(current);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mController != null) {
            // onStopTrackingTouch restarts playback only if getPlayIntent was true here, before
            // the pause.
            resume = mController.getPlayIntent();
            mController.pause();
            setPlaying(false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mController != null && resume) {
            mController.play(currentTrack, false);
            setPlaying(true);
        }
    }

    private class MusicPlayerListener extends PlayerControlListener {

        @Override
        public void onPlayError(PlayError error) {
            setPlaying(false);
        }

        @Override
        public void onDurationChanged(long current, long duration) {
            // setDuration is called only when the value differs, which avoids an extra property
            // notification on every tick.
            if (duration != getDuration()) {
                setDuration(duration);
            }
            setCurrentDuration(current);
            // Float division: current 30000 with duration 120000 gives 0.25. A zero duration gives
            // NaN or Infinity rather than an exception.
            setPercentage((current * 1.0f) / getDuration());
        }

        @Override
        public void onStateChanged(int playState, long duration) {
            // The playState argument is ignored, and the controller's current state is read
            // instead. State 2 stores the reported duration, while 4 or 0 reset the percentage and
            // clear the playing flag.
            int state = mController.getPlayState();
            if (state == 2) {
                setDuration(duration);
            } else if (state == 4 || state == 0) {
                setPercentage(0);
                setPlaying(false);
            }
        }

        @Override
        public void onMusicChanged(DbMusic music) {
            // A null track keeps the previous currentTrack.
            if (music != null) {
                currentTrack = music;
                CommonLog.d("notifyMusicChanged", music.path);
            }
        }
    }

    /**
     * Without this call the listener stays registered with the controller.
     */
    public void release() {
        mController.unregisterPlayerListener(listener);
    }
}
