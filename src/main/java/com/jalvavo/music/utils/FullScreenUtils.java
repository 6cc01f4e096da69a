package com.jalvavo.music.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Drives immersive full-screen for one content view and an optional action bar; both are held
 * weakly so this helper never keeps a finished screen alive.
 */
public class FullScreenUtils {

    /**
     * Gap in milliseconds between the action bar change and the system UI flag change, in both
     * directions.
     */
    private static final int UI_ANIMATION_DELAY = 300;

    private WeakReference<View> mRfContentView;
    private WeakReference<ActionBar> mRfBar;

    public void attach(View contentView) {
        mRfContentView = new WeakReference<>(contentView);
        // The short delay lets the view be laid out before the system bars are hidden.
        delayedHide(100);
    }

    public void attach(View contentView, ActionBar actionBar) {
        attach(contentView);
        // The bar is stored after attach(contentView) has already posted a hide 100 ms out, so
        // that hide still sees the bar.
        mRfBar = new WeakReference<>(actionBar);
    }

    public void resume() {
        // Re-applies the hidden state after the screen returns, since the system may have shown
        // the bars in the meantime.
        delayedHide(100);
    }

    public void destroy() {
        // Only the second-stage runnables are removed; a pending mHideRunnable from delayedHide
        // can still run after this.
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.removeCallbacks(mHidePart2Runnable);
    }

    /**
     * Whether or not the system UI should be auto-hidden after
     * {@link #AUTO_HIDE_DELAY_MILLIS} milliseconds.
     */
    private static final boolean AUTO_HIDE = true;

    /**
     * If {@link #AUTO_HIDE} is set, the number of milliseconds to wait after
     * user interaction before hiding the system UI.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Whether or not the system UI is currently visible. This is a cached value
     * from calls to {@link #hide()} and {@link #show()}.
     */
    private boolean mVisible = true;

    private final Handler mHideHandler = new Handler();
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Schedules a call to hide() in delayMillis milliseconds,
     * canceling any previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing first keeps at most one pending hide, so repeated calls restart the timer
        // instead of stacking.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    private void hide() {
        if (mRfBar != null && mRfBar.get() != null)
            mRfBar.get().hide();
        // Hide UI first
        mVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        // The action bar is hidden at once and the system bars 300 ms later; cancelling the show
        // stage first stops a pending show from undoing this hide.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            if (mRfBar != null && mRfBar.get() != null)
                mRfBar.get().show();
        }
    };

    /**
     * Lint is silenced because the layout flags are plain ints and need no API check at runtime.
     */
    @SuppressLint("InlinedApi")
    private void show() {
        // Show the system bar
        if (mRfContentView != null && mRfContentView.get() != null) {
            // Keeps the layout flags but drops the hide flags, so the bars come back while content
            // stays laid out behind them.
            mRfContentView.get().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            // The visible flag changes only when the view is still alive; with a cleared reference
            // it stays as it was.
            mVisible = true;
        }

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        // Cancelling the pending hide stage keeps a late hide from removing the bars just shown.
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar

            // Note that some of these constants are new as of API 16 (Jelly Bean)
            // and API 19 (KitKat). It is safe to use them, as they are inlined
            // at compile-time and do nothing on earlier devices.
            if (mRfContentView != null && mRfContentView.get() != null) {
                // Sticky immersive mode lets a swipe show the bars briefly without clearing these
                // flags.
                mRfContentView.get().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    };
}
