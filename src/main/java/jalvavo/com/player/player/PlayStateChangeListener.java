/*
 * Receives DefaultPlayer's mapped state changes, position ticks with the total length, and
 * playback errors.
 */
package jalvavo.com.player.player;

/**
 * 播放状态改变监听
 */
public interface PlayStateChangeListener {
    void onStateChange(
            int state,
            boolean playWhenReady,
            long duration
    );
    void onDurationChange(
            long duration,
            long totalDuration
    );
    void onError(Exception error);
}
