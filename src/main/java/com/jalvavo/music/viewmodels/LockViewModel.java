/*
 * Backs a lock-screen player view: it mirrors the playing track, its favourite state, play state,
 * position and a clock into observable fields that the layout binds to, and forwards button taps
 * to the shared MusicPlayerController. The constructor registers a player listener and sets the
 * clock, and release() must be called to undo that and the time receiver. setViewBinding must be
 * called before player callbacks, cover loading or touch handling, because all of them read
 * mViewBinding. The seek bar's tag is a drag flag: while it is TRUE, player progress and state
 * callbacks leave the bound fields alone so they do not fight the user's thumb.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.analytics.LockScreenEntrance;
import com.jalvavo.music.analytics.LockScreenLikeSuccess;
import com.jalvavo.music.databinding.ActivityLockBinding;
import com.jalvavo.music.module.lock.ChargeWindowController;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.base.ViewModel;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.pojo.PlayError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusixMatchObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.glide.AudioCover;

public class LockViewModel extends ViewModel {
    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableField<Boolean> showLyricField = new ObservableField<>(Boolean.FALSE);

    public final ObservableField<Boolean> musicFavored = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> playStateField = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Long> currentDuration = new ObservableField<>(0L);
    public final ObservableField<Long> totalDuration = new ObservableField<>(0L);
    public final ObservableField<Float> progressField = new ObservableField<>(0f);

    public final ObservableField<DbMusic> musicField = new ObservableField<>();
    public final ObservableField<String> lyricField = new ObservableField<>();

    /**
     * Kept in a field so the same instance can be unregistered in release(); the controller is a
     * shared instance and would otherwise keep calling into this view model.
     */
    private final MyPlayerControlListener mPlayerControlListener;
    private final MusicPlayerController mPlayerController;

    private BroadcastReceiver mTimeReceiver;
    private ActivityLockBinding mViewBinding;
    private ChargeWindowController mWindowController;

    public LockViewModel(Context context) {
        super(context);
        mPlayerController = MusicPlayerController.getInstance(context);
        mPlayerControlListener = new MyPlayerControlListener();
        mPlayerController.registerPlayerListener(mPlayerControlListener);
        // Sets the clock at once so it is filled in before the first minute tick arrives.
        refreshTimeInfo(context);
    }

    public void setViewBinding(ActivityLockBinding binding) {
        mViewBinding = binding;
        mViewBinding.musicName.setSelected(true);
        initListener();

        mWindowController=new ChargeWindowController(binding.getRoot());
    }

    private void initListener() {
        // The tag must hold a Boolean before any player callback runs, since onDurationChanged and
        // onStateChanged unbox it and a null tag would fail there.
        mViewBinding.musicProgress.setTag(Boolean.FALSE);
        mViewBinding.musicProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps the bar position to milliseconds; the 1F makes the division floating
                    // point. With totalDuration 200000, progress 50 and max 100 this gives 100000.
                    long current = (long) (totalDuration.get() * progress * 1F / seekBar.getMax());
                    mPlayerController.seekTo(current);
                    // Updated here at once because player progress callbacks are ignored while the
                    // drag flag is set.
                    currentDuration.set(current);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Raises the drag flag so incoming player progress does not move the thumb under
                // the finger.
                seekBar.setTag(Boolean.TRUE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setTag(Boolean.FALSE);
            }
        });
    }

    public void playPrevious(View view) {
        mPlayerController.playPrevious();
    }

    public void playNext(View view) {
        mPlayerController.playNext();
    }

    public void playOrPause(View view) {
        if (mPlayerController.isPlaying()) {
            mPlayerController.pause();
        } else {
            mPlayerController.play(false);
        }
    }

    public void switchMusicFavor(View view) {

        // The state before the toggle is captured so the callback can tell a like from an unlike.
        final boolean favored = musicFavored.get();
        mPlayerController.setCurrentFavor(!favored, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean aBoolean) {
                // The analytics event is sent only when the track goes from not favoured to
                // favoured and the callback reports success.
                if (!favored && aBoolean) {
                    AnaltyticsImpl.getEvent(LockScreenLikeSuccess.class).sendEvent();
                }
            }
        });
    }

    public void switchLyricState(View view) {
    }

    public void enterApp(View view) {
        //get out from lock screen
        {
            AnaltyticsImpl.getEvent(LockScreenEntrance.class).sendEvent();

            // Relies on mContext being an Activity, as it is cast and finished below so the lock
            // screen closes once the app opens.
            Intent intent = new Intent(mContext, HomeActivity.class);
            mContext.startActivity(intent);

            ((Activity) mContext).finish();
        }
    }

    public void registerTimeTickReceiver() {
        // The null check makes repeated calls harmless; only one receiver is ever registered at a
        // time.
        if (mTimeReceiver == null) {
            mTimeReceiver = new TimeBroadcastReceiver();

            // Minute ticks keep the clock current, and the time and timezone actions make manual
            // clock or zone changes show at once instead of at the next tick.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            mContext.registerReceiver(mTimeReceiver, intentFilter);
        }
    }

    /**
     * mTimeReceiver is cleared after this, so a second call does nothing and registering again
     * afterwards creates a new receiver.
     */
    public void unregisterTimeTickReceiver() {
        if (mTimeReceiver != null) {
            mContext.unregisterReceiver(mTimeReceiver);
            mTimeReceiver = null;
        }
    }

    private void updateMusicInfo(DbMusic music) {
        // A null track resets the screen to not favoured with zero total length.
        boolean newMusic = music != null && !music.equals(musicField.get());
        musicField.set(music);
        musicFavored.set(music != null && music.isFavourite());
        totalDuration.set(music == null ? 0L : music.duration);
        // Only asks the controller for the position; the bound position is set when the listener
        // reports it back.
        mPlayerController.obtainCurrentDuration();
        playStateField.set(mPlayerController.isPlaying());
    }

    private void updateMusicLyric(DbMusic music) {
        // Cleared first so the previous track's lyrics never show while the new ones load; a null
        // result leaves it empty.
        lyricField.set("");
        MusixMatchObtain.getInstance().getLyricsRxJava(music, new IDataObtain.IDBResCallback<String>() {
            @Override
            public void complete(String s) {
                if (s != null) {
                    lyricField.set(s);
                }
            }
        });
    }

    public void updateMusicInfo() {
        updateMusicInfo(mPlayerController.getCurrentMusic());
    }

    @BindingAdapter("coverImage")
    public void setCoverImage(final ImageView imageView, final DbMusic music) {
        if (music != null) {
            Glide.with(imageView.getContext()).load(AudioCover.createAudioCover(music, imageView.getContext()))
                    .asBitmap()
                    .placeholder(R.drawable.icon_play_list_default)
                    .error(R.drawable.icon_play_list_default)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            // Needs mViewBinding, so setViewBinding must have run before the
                            // layout binds a cover.
                            mViewBinding.ivBg.setImageBitmap(ImageUtil.blurBitmap(mContext, ImageUtil.getNewScaleBitmap(resource, 6.0f)));
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            setDefaultCover(imageView);
                        }
                    });
        } else {
            setDefaultCover(imageView);
        }
    }

    private void setDefaultCover(ImageView coverImageView) {

        // Decoded on each call; the same bitmap feeds both the cover and the blurred background so
        // the two always match.
        Bitmap defaultBm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_play_list_default);
        coverImageView.setImageBitmap(defaultBm);
        mViewBinding.ivBg.setImageBitmap(ImageUtil.blurBitmap(mContext, ImageUtil.getNewScaleBitmap(defaultBm, 6.0f)));
    }

    public void release() {
        if (mPlayerControlListener != null) {
            mPlayerController.unregisterPlayerListener(mPlayerControlListener);
        }
        // Safe to call even if the receiver was never registered, as the unregister method checks
        // for null.
        unregisterTimeTickReceiver();
    }

    public boolean handleTouchEvent(MotionEvent event){

        mWindowController.handleTouchEvent(event);

        // Returning false leaves the event unconsumed so the views under it still get it after the
        // charge window controller has seen it.
        return false;
    }

    class MyPlayerControlListener extends PlayerControlListener {

        @Override
        public void onCurrentDurationObtained(long duration) {
            currentDuration.set(duration);
            // Position as a fraction from 0 to 1; 30000 ms into a 120000 ms track gives 0.25.
            progressField.set(1F * duration / totalDuration.get());
        }

        @Override
        public void onPlayError(PlayError error) {

        }

        //duration changed
        @Override
        public void onDurationChanged(long duration, long total) {
            // Skipped while the user drags the seek bar, so the thumb stays where the finger is.
            if (!(Boolean) mViewBinding.musicProgress.getTag()) {
                currentDuration.set(duration);
                progressField.set(duration * 1F / total);
            }
        }

        //state changed
        @Override
        public void onStateChanged(int stateSpec, long data) {
            // Reads the controller rather than stateSpec, and only writes the field when the value
            // differs, which avoids needless rebinds.
            boolean playing = mPlayerController.isPlaying();
            if (!(Boolean) mViewBinding.musicProgress.getTag()) {
                if (playStateField.get() != playing) {
                    playStateField.set(playing);
                }
            }
        }

        @Override
        public void onMusicChanged(DbMusic music) {
            updateMusicInfo(music);
        }
    }

    private class TimeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTimeInfo(context);
        }
    }

    private void refreshTimeInfo(Context context) {
        Date date = Calendar.getInstance().getTime();
        // The pattern comes from the time_24 string resource and is formatted in the device's
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat(context.getResources().getString(R.string.time_24), Locale.getDefault());
        String time = format.format(date);
        timeField.set(time);
    }
}
