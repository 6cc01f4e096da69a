/*
 * A countdown view showing the time left until an end point on the SystemClock.elapsedRealtime
 * clock. Callers set the end with setBaseTime and call start; ticking then runs only while the
 * window is visible, driven by a Runnable that reposts itself, and stop or detachment cancels it.
 * Each tick writes the remaining time into the child text view and notifies the tick listener.
 * Reaching zero switches to the DONE state, which swaps the background and text and notifies the
 * state listener.
 */
package com.jalvavo.music.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public class ChronometerView extends RelativeLayout {

    private static final String TAG = ChronometerView.class.getSimpleName();
    private long mBaseTime; // Countdown end time on the elapsedRealtime clock
    private boolean mVisible;
    /**
     * True while the tick Runnable is meant to keep reposting; updateTimeRunning compares against
     * it so the Runnable is never posted twice.
     */
    private boolean mRunning;
    /**
     * True after start and false after stop; ticking needs this and mVisible both true.
     */
    private boolean mIsStop;
    private TextView mTimeView;

    private Drawable mCountdownIcon; //Icon during countdown
    private Drawable mCountdownOverIcon; //Icon after countdown

    private OnStateListener mOnStateListener;
    private CharSequence mStateDoneText; // Text display when countdown down.
    private long mNow;

    private @State int mState;
    /*
     * Remaining countdown time, updated on each tick.
     */
    private long mRemainingTime = SystemClock.elapsedRealtime();
    public interface OnChronometerTickListener {
        void onChronometerTick(ChronometerView chronometer);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int CHECKING = 0;
        int DONE = 2;
        int RUNNING = 3;
    }

    public interface OnStateListener {
        void onCaptureState(@State int state);
    }

    public ChronometerView(Context context) {
        this(context, null);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChronometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainRes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChronometerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainRes(context, attrs, defStyleAttr);
    }

    private void obtainRes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices 0 and 1 are the first two attributes of the ChronometerView styleable, giving
        // the countdown and finished icons; missing ones fall back to the bundled drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChronometerView, defStyleAttr, 0);

        mCountdownIcon = a.getDrawable(0);
        mCountdownOverIcon = a.getDrawable(1);

        a.recycle();

        if (mCountdownIcon == null) {
            mCountdownIcon = context.getDrawable(R.drawable.bg_countdown);
        }

        if (mCountdownOverIcon == null) {
            mCountdownOverIcon = context.getDrawable(R.drawable.bg_countdown_over);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The text view must be a child with this id; while it is missing, ticks still reach the
        // tick listener but no time is shown and no state changes.
        mTimeView = (TextView) findViewById(R.id.tv_chronometer_time);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        updateTimeRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVisible = false;
        updateTimeRunning();
    }

    /**
     * Acts only when the running condition flips, so repeated calls post nothing extra; the first
     * text update is immediate and the next comes 500 ms later.
     */
    public void updateTimeRunning() {
        final boolean running = mVisible && mIsStop;
        if (running != mRunning) {
            if (running) {
                updateTimeText();
                postDelayed(mTickRunnable, 500);
            } else {
                removeCallbacks(mTickRunnable);
            }
            mRunning = running;
        }
    }

    private final Runnable mTickRunnable = new Runnable() {

        @Override
        public void run() {
            // Reposts every 1000 ms while mRunning holds; once it is false the chain ends.
            if (mRunning) {
                updateTimeText();
                ChronometerView.this.postDelayed(mTickRunnable, 1000);
            }
        }
    };

    private synchronized void updateTimeText() {
        mNow = SystemClock.elapsedRealtime();
        if (null != mTimeView) {
            // Clamped at 0, so an end time already past shows DONE at once instead of a negative
            // time.
            long time = mBaseTime - mNow;

            if (time <= 0)
                time = 0;

            mRemainingTime = time;

            if (mRemainingTime <= 0) {
                setCurrentState(State.DONE);
                // When reached from the tick Runnable this ends the repost chain, since the
                // Runnable checks the flag first.
                mRunning = false;
            } else {
                mTimeView.setText(millisToShortDHMS(mRemainingTime));
            }
        }
        dispatchChronometerTick();
    }

    /**
     * Returns the value stored by the last tick; it is not recomputed here.
     */
    public long getRemainingTime() {
        return mRemainingTime;
    }

    public void start() {
        mIsStop = true;
        updateTimeRunning();
    }

    public void stop() {
        mIsStop = false;
        updateTimeRunning();
    }

    /**
     * Read on the next tick, so setting it before start lets the first update show the right time.
     */
    public void setBaseTime(long baseTime) {
        this.mBaseTime = baseTime;
    }

    /**
     * The listener hears the change before the visuals update; DONE uses the finished icon and
     * other states the countdown icon, every state but RUNNING clears the text, and DONE then
     * shows the done text when one is set.
     */
    public void setCurrentState(@State int state) {
        mState = state;
        if (null != mOnStateListener)
            mOnStateListener.onCaptureState(state);
        if (null != mTimeView) {
            Drawable drawable;
            if (state == State.DONE) {
                drawable = mCountdownOverIcon;
            } else {
                drawable = mCountdownIcon;
            }
            mTimeView.setBackground(drawable);

            if (state != State.RUNNING) {
                mTimeView.setText(null);
            }

            if (state == State.DONE && null != mStateDoneText) {
                mTimeView.setText(mStateDoneText);
            }
        }
    }

    public int getState() {
        return mState;
    }

    public void setStateDoneText(CharSequence stateDoneText) {
        this.mStateDoneText = stateDoneText;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.mOnStateListener = onStateListener;
    }

    // Convert millisecond to formated time MM:SS, or HH:MM:SS from one hour up
    public static String millisToShortDHMS(long duration) {
        String res;
        // Hours, minutes and seconds are remainders within the next larger unit, but the long form
        // prints total hours so days fold into it: 3,725,000 ms gives 01:02:05, 125,000 ms gives
        // 02:05, and 90,000,000 ms (25 h) gives 25:00:00.
        long days       = TimeUnit.MILLISECONDS.toDays(duration);
        long hours      = TimeUnit.MILLISECONDS.toHours(duration) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(duration));
        long minutes    = TimeUnit.MILLISECONDS.toMinutes(duration) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        if (days == 0 && hours == 0)
            res = String.format("%02d:%02d", minutes, seconds);
        else
            res = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration), minutes, seconds);

        return res;
    }

    public TextView getTimeView() {
        return mTimeView;
    }

    private OnChronometerTickListener mOnChronometerTickListener;

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        mOnChronometerTickListener = listener;
    }

    /**
     * Runs on every text update, including the one that reaches zero.
     */
    public void dispatchChronometerTick() {
        if (mOnChronometerTickListener != null) {
            mOnChronometerTickListener.onChronometerTick(this);
        }
    }
}
