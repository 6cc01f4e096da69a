/*
 * Bridges system audio-focus callbacks to an IMusicFocusable. The player asks for or gives up
 * music focus through AudioManager, and each focus change is turned into a gained or lost call on
 * the focusable. A lost call carries whether the player may keep playing at a lower volume.
 */
package jalvavo.com.player;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    /** Reference to the system AudioManager. */
    private AudioManager mAM;

    /** Listener for music focus events */
    private IMusicFocusable mFocusable;

    public AudioFocusHelper(Context ctx, IMusicFocusable focusable) {
        mAM = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        mFocusable = focusable;
    }

    /**
     * Asks for lasting focus on the music stream. The result is true only when the system answers
     * GRANTED, so a delayed or failed request reads as false.
     */
    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAM.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A null focusable makes every focus change a no-op.
        if (mFocusable == null) return;

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mFocusable.onGainedAudioFocus();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                mFocusable.onLostAudioFocus(false);
                // falls through

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mFocusable.onLostAudioFocus(false);
                break;

            // Only this case passes canDuck as true, letting the player lower its volume instead
            // of pausing.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mFocusable.onLostAudioFocus(true);
                break;
        }
    }
}
