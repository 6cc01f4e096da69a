/*
 * Counts down to mBase as HH:MM:SS. Ticking needs both a start call and attachment to a window.
 * Start and attach each post the tick again, stop and detach remove it, and each tick schedules
 * itself a second later only while both conditions hold. setBase updates the text at once, whether
 * or not the view is ticking.
 */
package com.jalvavo.music.views.task;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text countdown to a base time on the elapsedRealtime clock, shown as HH:MM:SS and never below
 * zero. While started and attached it updates once a second and calls the tick listener after
 * each update.
 */
public class Chronometer extends TextView {

    public interface OnChronometerTickListener {
        void onChronometerTick(Chronometer chronometer);
    }

    private long mBase;
    private boolean mStarted;
    private boolean mAttached;
    private OnChronometerTickListener mListener;

    /**
     * Each run checks the flags again, so a tick already in the queue does nothing after stop or
     * detach.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mStarted && mAttached) {
                updateText();
                if (mListener != null) {
                    mListener.onChronometerTick(Chronometer.this);
                }
                postDelayed(this, 1000);
            }
        }
    };

    public Chronometer(Context context) {
        super(context);
    }

    public Chronometer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Chronometer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBase(long base) {
        mBase = base;
        updateText();
    }

    public long getBase() {
        return mBase;
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        mListener = listener;
    }

    public void start() {
        mStarted = true;
        restartTicking();
    }

    public void stop() {
        mStarted = false;
        removeCallbacks(mTick);
    }

    private void restartTicking() {
        // Removing before posting keeps a single chain of ticks, even when both start and attach
        // call this method.
        removeCallbacks(mTick);
        if (mStarted && mAttached) {
            post(mTick);
        }
    }

    private void updateText() {
        // Integer division truncates, so 1.9 s left shows 00:00:01 and a base in the past shows
        // 00:00:00. Example: 3725 s gives 01:02:05.
        long seconds = Math.max(0, (mBase - SystemClock.elapsedRealtime()) / 1000);
        // Locale.US keeps the digits ASCII. Hours are not wrapped, so more than 99 hours widens
        // that field.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartTicking();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
