/*
 * Formats a count of seconds as minutes:seconds with a two-digit seconds part; for example, 125
 * gives 2:05 and 600 gives 10:00.
 */
package com.jalvavo.music.module.video;

public class ProgressParser {
    public static String parseProgress(int time) {
        int seconds = time % 60;
        int min = time / 60;
        return min + ":" + (seconds >= 10 ? seconds : ("0" + seconds));
    }
}
