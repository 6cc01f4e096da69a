/*
 * Callbacks for the playback options dialog: power mode, add to play and sleep timer.
 */
package com.jalvavo.music.utils;

import java.util.List;

public interface DialogPlayClickImp<T> {
    void onPowerModeClick();

    void onAddToPlayClick(List<T> list);

    void onSleepTimerClick();

}
