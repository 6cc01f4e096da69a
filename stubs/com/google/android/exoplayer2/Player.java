// Stand-in for ExoPlayer 2's Player: its playback states and event listener.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Only two callbacks here; ExoPlayer's listener also reports timeline, track and loading
     * changes.
     */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }

    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }
}
