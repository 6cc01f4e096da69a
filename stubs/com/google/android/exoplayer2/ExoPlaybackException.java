// Stand-in for ExoPlayer 2's ExoPlaybackException: carries the android.media.MediaPlayer failure.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
