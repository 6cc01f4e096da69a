/*
 * A mutable snapshot of playback: the state constant, current and total progress values, a buffer
 * percentage and the play intent. The query methods derive from state and intent alone.
 */
package jalvavo.com.player.player;

import jalvavo.com.player.player.MusicPlayer.State;

/**
 * 播放状态机
 */
public class MusicState {

    /**
     * These match MusicPlayer's constants, so values checked against MusicPlayer.State mean the
     * same thing here.
     */
    public static final int STATE_IDLE = 0x00;
    public static final int STATE_PREPARING = 0x01;
    public static final int STATE_READY = 0x02;
    public static final int STATE_END = 0x04;

    private int currentState;

    private long current;

    private long total;

    private float bufferPercent;

    private boolean playIntent;

    /**
     * Starts idle with zero progress, and since playIntent is never set here, with no play intent.
     */
    public MusicState() {
        this(STATE_IDLE, 0, 0, 0f);
    }

    /**
     * The int progress values are widened into the long fields, and playIntent stays false.
     */
    public MusicState(@State int currentState, int current, int total, float bufferPercent) {
        this.currentState = currentState;
        this.current = current;
        this.total = total;
        this.bufferPercent = bufferPercent;
    }

    public void setProgress(int current,int total,float bufferPercent) {
        this.current = current;
        this.total = total;
        this.bufferPercent = bufferPercent;
    }

    @State
    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(@State int currentState) {
        this.currentState = currentState;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public float getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(float bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    /**
     * Needs both the ready state and the intent. Ready but paused gives false, and so does
     * buffering with intent, which isBuffering reports instead.
     */
    public boolean isPlaying() {
        return currentState == STATE_READY && playIntent;
    }

    /**
     * True only in STATE_END; an idle or never-started state does not count as finished.
     */
    public boolean currentFinished() {
        return currentState == STATE_END;
    }

    public boolean isBuffering() {
        return currentState == STATE_PREPARING;
    }

    public boolean getPlayIntent() {
        return playIntent;
    }

    public void setPlayIntent(boolean playIntent) {
        this.playIntent = playIntent;
    }
}
