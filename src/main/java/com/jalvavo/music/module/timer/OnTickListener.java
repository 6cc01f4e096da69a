/*
 * Receives countdown progress as remaining milliseconds on each tick, and then a final finish
 * call.
 */
package com.jalvavo.music.module.timer;

public interface OnTickListener {
    void onTick(long millisUntilFinished);
    void onFinish();
}
