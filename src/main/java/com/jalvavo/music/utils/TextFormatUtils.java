/*
 * Formats a millisecond duration as minutes and zero-padded seconds for the player.
 */
package com.jalvavo.music.utils;

import java.util.concurrent.TimeUnit;

public class TextFormatUtils {

    /**
     * For 125000 ms: 2 minutes and 125-120=5 seconds give "2:05"; minutes are not capped, so
     * 3725000 ms gives "62:05", and negative durations of a minute or more return null.
     */
    public static String getPlayerFormattedTime(long time) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        if (minutes < 0) {
            return null;
        }
        return String.format("%d:%02d", minutes,
                Math.abs(TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(minutes)));
    }

}
