/*
 * A mutable snapshot of a player's state code, current position, total length and buffer
 * percentage, passed through VideoPlayController to the view model. The default constructor starts
 * at NOT_READY with zero progress. The is* checks compare only the state code.
 */
package com.jalvavo.music.module.video;

public class VideoState {
    /**
     * State codes are plain ints, and the setters do not check them against this set.
     */
    public static final int NOT_READY = -1;
    public static final int FINISHED = 0;
    public static final int PLAYING = 1;
    public static final int PAUSE = 2;
    public static final int BUFFERING = 3;
    public static final int INSERTED = 5;

    private int currentState;
    private int current;
    private int total;
    private float bufferPercent;

    public VideoState() {
        this(NOT_READY, 0, 0, 0F);
    }

    public VideoState(int currentState, int current, int total, float bufferPercent) {
        this.currentState = currentState;
        this.current = current;
        this.total = total;
        this.bufferPercent = bufferPercent;
    }

    /**
     * Updates the progress values without touching the state code.
     */
    public void setProgress(int current, int total, float bufferPercent) {
        this.current = current;
        this.total = total;
        this.bufferPercent = bufferPercent;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(float bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    /**
     * True for PLAYING or BUFFERING, which VideoPlayController treats as playing when it toggles
     * pause or resumes.
     */
    public boolean isBufferingOrPlaying() {
        return currentState == PLAYING || currentState == BUFFERING;
    }

    public boolean isPlaying() {
        return currentState == PLAYING;
    }

    public boolean isPlayFinished() {
        return currentState == FINISHED;
    }

    public boolean isPlayPause() {
        return currentState == PAUSE;
    }

}
