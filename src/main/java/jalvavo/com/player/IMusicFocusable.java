/*
 * Callbacks that carry audio-focus changes to the player.
 */
package jalvavo.com.player;

public interface IMusicFocusable {
    /** 获得焦点 */
    void onGainedAudioFocus();

    void onLostAudioFocus(boolean canDuck);

}
