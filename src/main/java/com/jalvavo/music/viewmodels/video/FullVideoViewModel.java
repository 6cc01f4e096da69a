/*
 * Holds the bindable state of the full-screen video screen (current media, play state, favor flag,
 * position, total and buffered amount) and passes button clicks on to a VideoPlayController.
 * Observers push media, play state and progress in through the update methods. While the user
 * drags the seek bar, interruptSeekBarProgress blocks player positions so the thumb is not pulled
 * back, and ending the drag seeks the player. The inner FullScreenViewController moves the video
 * view into fullRoot and shows or hides the header, control part and progress part by animating
 * alpha and translation, hiding them again 3000 ms after the last interaction. setFullVideoBinding
 * must run before the click and controller methods, because it creates the controller and attaches
 * the seek-bar listener.
 */
package com.jalvavo.music.viewmodels.video;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jalvavo.music.databinding.LayoutVideoFullScreenBinding;
import com.jalvavo.music.module.video.FullScreenSwitcher;
import com.jalvavo.music.module.video.IFullScreenVideoVM;
import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.module.video.VideoState;
import com.jalvavo.music.viewmodels.base.ViewModel;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class FullVideoViewModel extends ViewModel {

    private LayoutVideoFullScreenBinding    mBinding;
    /**
     * True from the start to the end of a seek-bar drag; while set, updateCurrent drops the
     * player's positions.
     */
    private boolean                         interruptSeekBarProgress;
    private VideoPlayController             mVideoPlayerController;
    private FullScreenSwitcher              mScreenSwitcher;
    /**
     * Created in setFullVideoBinding and set to null by release, so a later click or seek-bar
     * callback that reaches it throws NullPointerException.
     */
    private FullScreenViewController        mFullScreenModeController;

    /**
     * This plain instance is what getSeekBarChangeListener returns; the seek bar in the binding
     * gets a separate anonymous subclass from initListener.
     */
    public  SeekBarChangeListener           seekBarChangeListener;


    public final ObservableField<CloudMedia>   videoDataField = new ObservableField<>();
    public final ObservableField<Boolean>   playStateField  = new ObservableField<>(Boolean.TRUE);
    public final ObservableField<Boolean>   favorField   = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Integer>   currentField = new ObservableField<>();
    public final ObservableField<Integer>   totalField   = new ObservableField<>();
    /**
     * Buffered position in the same unit as totalField, computed in updateProgress.
     */
    public final ObservableField<Integer>   loadedField  = new ObservableField<>();

    public FullVideoViewModel(Context mContext) {
        super(mContext);
    }

    public void setFullVideoBinding(LayoutVideoFullScreenBinding mBinding) {
        this.mBinding = mBinding;
        mFullScreenModeController = new FullScreenViewController();

        initListener();
    }

    private void initListener() {
        seekBarChangeListener = new SeekBarChangeListener();
        // Besides the base drag handling, this subclass stops the auto-hide timer while a drag is
        // in progress and schedules it again when the drag ends.
        mBinding.musicProgress.setOnSeekBarChangeListener(new SeekBarChangeListener(){
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                super.onStartTrackingTouch(seekBar);
                mFullScreenModeController.removePendingHideController();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                mFullScreenModeController.pendingHideController();
            }
        });
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarChangeListener() {
        return seekBarChangeListener;
    }

    public void setVideoPlayerController(VideoPlayController controller){
        mVideoPlayerController = controller;
    }

    public VideoPlayController getVideoPlayerController() {
        return mVideoPlayerController;
    }

    public LayoutVideoFullScreenBinding getFullScreenBinding() {
        return mBinding;
    }

    ////    观察者更新

    public void updateVideoInfo(CloudMedia music) {
        // Progress is zeroed only when a different non-null media arrives; the same media keeps
        // its progress, and null leaves progress as it is but clears the favor flag.
        if (music != null && !music.equals(videoDataField.get())) {
            resetProgress();
        }

        favorField.set(music != null && music.isFavor());
        videoDataField.set(music);
    }

    public void updatePlayState(boolean play) {
        playStateField.set(play);
    }

    public void updateProgress(@NonNull VideoState state) {
        updateCurrent(state.getCurrent());
        totalField.set(state.getTotal());
        // The buffer value is scaled by the total and truncated, e.g. 0.25 and 200000 give 50000.
        loadedField.set((int) (state.getBufferPercent() * state.getTotal()));
    }

    private void resetProgress() {
        currentField.set(0);
        loadedField.set(0);
        totalField.set(0);
    }

    public void updateCurrent(int current) {
        if (!interruptSeekBarProgress) {
            currentField.set(current);
        }
    }
    public void updateTotal(int total) {
        totalField.set(total);
    }
    public void updateLoaded(int loaded) {
        loadedField.set(loaded);
    }

    public void toPortraitScreen(View v) {
        mScreenSwitcher.toPortraitScreen();
    }

    public void favorCurrent(View v) {
        // Toggles the favor state of the playing video if there is one; the hide timer restarts
        // either way.
        if (mVideoPlayerController.getCurrentPlayVideo() != null) {
            mVideoPlayerController.favorVideo(!mVideoPlayerController.getCurrentPlayVideo().isFavor(),null);
        }
        mFullScreenModeController.resetPendingHideController();
    }

    public void switchControlMask(View v) {
        // When the overlay root is hidden, a tap only shows it; otherwise the tap shows or hides
        // the controls.
        if (mBinding.fullRoot.getVisibility() != View.VISIBLE) {
            mBinding.fullRoot.setVisibility(View.VISIBLE);
        } else {
            mFullScreenModeController.toggleControlMask();
        }
    }


    public void playNext(View v) {
        mVideoPlayerController.playNext();
        // Restarting the timer keeps the controls on screen for another 3000 ms after each button
        // press.
        mFullScreenModeController.resetPendingHideController();
    }

    public void playPrevious(View v) {
        mVideoPlayerController.playPrevious();
        mFullScreenModeController.resetPendingHideController();
    }

    public void playOrPause(View v) {
        mVideoPlayerController.playOrPause();
        mFullScreenModeController.resetPendingHideController();
    }

    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for user drags and programmatic changes alike, because fromUser is not checked.
            currentField.set(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            interruptSeekBarProgress = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the thumb position before clearing the flag, so player updates resume only
            // after the seek has been requested.
            mVideoPlayerController.seekTo(seekBar.getProgress());
            interruptSeekBarProgress = false;
        }
    }
    public void setFullScreenSwitcher(FullScreenSwitcher switcher) {
        mScreenSwitcher = switcher;
    }

    public IFullScreenVideoVM getFullScreenModeController() {
        return mFullScreenModeController;
    }

    public void release() {
        mFullScreenModeController.release();
        mFullScreenModeController = null;
    }

    /**
     * As a Runnable, run() is the delayed auto-hide task; posting this object lets
     * removeCallbacks(this) cancel exactly that task.
     */
    private class FullScreenViewController implements IFullScreenVideoVM,Runnable {

        private static final long ANIMATE_DURATION = 500L;
        private static final long MASK_DURATION    = 3000L;
        /**
         * new Handler() binds to the Looper of the thread that builds this controller inside
         * setFullVideoBinding.
         */
        private Handler           mHandler        = new Handler();
        private Animator          showAnimator;
        private Animator          hideAnimator;
        /**
         * Whether the controls are currently shown; the show and hide paths set it before they
         * animate.
         */
        private boolean           showMask  = true;
        /**
         * Cached measured heights, where 0 means not measured yet, so the getters keep reading the
         * view until it reports a non-zero height.
         */
        private int               headerHeight;
        private int               footerHeight;

        @Override
        public void toFullScreen(View webView) {
            // A view can have only one parent, and addView throws IllegalStateException if it
            // still has one.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }

            // Index 0 puts the video under the other children of fullRoot, so the controls draw on
            // top of it.
            mBinding.fullRoot.addView(webView, 0);
            mBinding.fullRoot.setVisibility(View.VISIBLE);
            // Posting to the header runs the reset after layout, once the heights are measured;
            // full screen starts with the controls hidden.
            mBinding.header.post(new Runnable() {
                @Override
                public void run() {
                    resetFullState(false);
                }
            });
        }

        public void pendingHideController(){
            // Adds a hide task without removing earlier ones; it is called at the end of a drag,
            // and the drag start has already removed pending tasks.
            mHandler.postDelayed(this, MASK_DURATION);

        }
        public void resetPendingHideController(){
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, MASK_DURATION);
        }

        public void removePendingHideController(){
            mHandler.removeCallbacks(this);
        }

        @Override
        public void toPortraitScreen(View webView) {
            // cancel the pending shrink mask task.
            mHandler.removeCallbacks(this);
            mBinding.fullRoot.removeView(webView);
            mBinding.fullRoot.setVisibility(View.GONE);
        }

        private void resetFullState(boolean showMask) {
            this.showMask = showMask;
            // Hidden means the header is moved up by its own height, the progress part is moved
            // down by its own height, and the control part is transparent.
            mBinding.header.setTranslationY(showMask ? 0 : -getHeaderHeight());
            mBinding.controlPart.setAlpha(showMask ? 1 : 0);
            mBinding.progressPart.setTranslationY(!showMask ? getFooterHeight() : 0);
            setControlEnable(showMask);
        }

        private void toggleControlMask() {
            // when we click the mask, try to remove the pending shrink mask task.
            // because we will perform animation to expand or shrink controller view now.
            // you can see the code below.
            mHandler.removeCallbacks(this);

            if (showMask) {
                shrinkControlMask();
            } else {
                expandControlMask();
                // after mask is expanded successfully. we should post a shrink mask task into
                // message queue using handler later. you can see the code in method
                // that names getShowAnimator().
            }
        }

        private void shrinkControlMask() {
            showMask = false;
            // Cancelling the opposite animator stops two animators from writing the same
            // properties.
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            hideAnimator = getHideAnimator();
            hideAnimator.start();
            // Touch is turned off as the hide starts, whereas the show path turns it on only when
            // its animation reaches the end.
            setControlEnable(false);
        }

        private void setControlEnable(boolean enable){
            mBinding.controlPart.setInterruptTouchEvent(!enable);
            mBinding.header.setInterruptTouchEvent(!enable);
            mBinding.progressPart.setInterruptTouchEvent(!enable);
        }

        private void expandControlMask() {
            showMask = true;
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            showAnimator = getShowAnimator();
            showAnimator.start();
        }



        /**
         * Returns the fraction of the header's travel still left in the given direction. Example:
         * height 120 and translationY -30 give 30/120 = 0.25 for show and 90/120 = 0.75 for hide.
         */
        private float getAnimatePercent(boolean showMask) {
            int headerHeight     = getHeaderHeight();
            float translateY     = mBinding.header.getTranslationY();
            float distance       = showMask ? (0 - translateY) : (headerHeight + translateY);
            float percent        = (float) distance / (float) headerHeight;
            return percent;
        }

        private Animator getShowAnimator() {
            final float percent = getAnimatePercent(true);
            ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
            // The duration scales with the remaining distance, e.g. percent 0.25 gives 125 ms
            // instead of 500 ms.
            showAnimator.setDuration((long) (ANIMATE_DURATION * percent));
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mBinding.controlPart.setAlpha(value);
                    // The header goes from -height*percent to 0, so with height 120 and percent
                    // 0.25 it starts at -30, its current position, with no jump; the footer uses
                    // the same scale.
                    float headerDiff = (1 - value) * getHeaderHeight() * percent;
                    mBinding.header.setTranslationY(-headerDiff);
                    float bottomDiff = (1 - value) * getFooterHeight() * percent;
                    mBinding.progressPart.setTranslationY(bottomDiff);

                    // The last frame turns touch back on and schedules the next auto-hide.
                    if(value == 1){
                        setControlEnable(true);
                        pendingHideController();
                    }
                }
            });
            return showAnimator;
        }

        private Animator getHideAnimator() {
            final float percent   = getAnimatePercent(false);
            ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
            hideAnimator.setDuration((long) (ANIMATE_DURATION * percent));
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mBinding.controlPart.setAlpha(value);
                    // value runs from 1 to 0, so the header goes from -(1-percent)*height to
                    // -height. Example: height 120 and percent 0.75 start at -30 and end at -120.
                    float headerDiff = (1 - value * percent) * getHeaderHeight();
                    mBinding.header.setTranslationY(-headerDiff);
                    float bottomDiff = (1 - value * percent) * getFooterHeight();
                    mBinding.progressPart.setTranslationY(bottomDiff);
                }
            });
            return hideAnimator;
        }

        private int getHeaderHeight() {
            if (headerHeight == 0) {
                headerHeight = mBinding.header.getMeasuredHeight();
            }
            return headerHeight;
        }

        private int getFooterHeight() {
            if (footerHeight == 0) {
                footerHeight = mBinding.progressPart.getMeasuredHeight();
            }
            return footerHeight;
        }

        @Override
        public void run() {
            // The delayed task hides the controls with the same animation as a tap.
            shrinkControlMask();
        }

        public void release() {
            // Only the show animator is cancelled here; the pending hide task is removed before
            // the Handler reference is dropped.
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            mHandler.removeCallbacks(this);
            mHandler = null;
        }
    }
}
