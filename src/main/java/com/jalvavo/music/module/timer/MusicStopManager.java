/*
 * Holds sleep-timer state in static fields shared by every caller. start records a mode and starts
 * a MusicStopTimer that is created on first use. getStopMode reports 0 once no time remains. A
 * separate persisted flag records whether to stop when the current song finishes.
 */
package com.jalvavo.music.module.timer;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.utils.MusicPre;

public class MusicStopManager {

    public static final int NONE = 0;
    public static final int Type1 = 1;
    public static final int Type2 = 2;
    public static final int Type3 = 3;
    public static final int Type4 = 4;
    public static final int Type5 = 5;
    /**
     * 0 is the same value as NONE.
     */
    private static int StopMode = 0;
    private static MusicStopTimer mTimer;
    private static String PRE_KEY ="stop_when_finish";

    public static void start(int stopMode, long  leftTimeMill) {
        StopMode = stopMode;
        getTimer().startTimer(leftTimeMill);
    }

    public static void cancel() {
        resetOptions();
        if(mTimer != null) {
            mTimer.cancelTimer();
        }
    }

    /**
     * Cancels the timer and drops it, so the next getTimer call creates a fresh one.
     */
    public static void release() {
        cancel();
        mTimer= null;
    }

    private static void resetOptions() {
        StopMode = 0;
    }

    /**
     * Resets the mode on read once the timer has expired; with no timer, the remaining time is 0,
     * so the mode is reset as well.
     */
    public static int getStopMode() {
        if(getRemainTime() <= 0) {
            resetOptions();
        }
        return StopMode;
    }

    private static MusicStopTimer getTimer() {
        if(mTimer == null) {
            mTimer = new MusicStopTimer();
        }
        return mTimer;
    }

    public static void resetListener(OnTickListener listener) {
        getTimer().resetListener(listener);
    }

    public static long getRemainTime() {
        return mTimer == null ? 0 :mTimer.getRemain();
    }

    public static boolean stopWhenMusicFinish() {
        return MusicPre.getIns(MusicApplication.context).getBoolean(PRE_KEY, false);
    }

    public static void setStopWhenMusicFinish(boolean isStopWhenMusicFinish) {
        MusicPre.getIns(MusicApplication.context).putBoolean(PRE_KEY, isStopWhenMusicFinish);
    }

    /**
     * Checks the raw field rather than getStopMode, so an expired timer whose mode has not been
     * read yet still blocks the clear. Returns true only when the flag was cleared.
     */
    public static boolean clearStopWhenMusicFinishFlag() {
        boolean flag = false;
        if(StopMode == 0) {
            setStopWhenMusicFinish(false);
            flag = true;
        }
        return flag;
    }
    
    /**
     * Consumes the persisted flag once: when it is set, the method clears it, cancels any timer
     * and returns true.
     */
    public static boolean checkStopOption() {
        boolean stop = MusicStopManager.stopWhenMusicFinish();
        if (stop) {
            MusicStopManager.setStopWhenMusicFinish(false);
            MusicStopManager.cancel();
        }
        return stop;
    }
}
