/*
 * Polls an IPlayer's position on a Handler loop, calling onDurationChanged every 200 ms between
 * startTrack and stopTrack.
 */
package jalvavo.com.player.player;

import android.os.Handler;

/**
 * 监听播放进度
 */
public abstract class DurationWatcher implements Runnable {

    private Handler mHandler = new Handler();
    private IPlayer mPlayer;

    /**
     * 刷新频率
     */
    private static final int FRESH_FREQUENCY = 200;

    public abstract void onDurationChanged(long duration);

    public DurationWatcher(IPlayer player) {
        this.mPlayer = player;
    }

    @Override
    public void run() {
        onDurationChanged(mPlayer.getCurrentDuration());
        mHandler.postDelayed(this, FRESH_FREQUENCY);
    }

    public void startTrack() {
        // Removing pending runs first stops repeated startTrack calls from running parallel loops,
        // and the first tick is posted with no delay.
        mHandler.removeCallbacks(this);
        mHandler.post(this);
    }

    public void stopTrack() {
        mHandler.removeCallbacks(this);
    }

}
