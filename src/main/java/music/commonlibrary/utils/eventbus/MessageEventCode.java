/*
 * Shared int codes for MessageEvent senders and receivers; each constant has a distinct value from
 * 1 to 6.
 */
package music.commonlibrary.utils.eventbus;

public interface MessageEventCode {

    int PLAYER_SCROLL_TO_TOP = 1;

    int PLAYER_LAYOUT_OPEN = 0x02;
    int PLAYER_LAYOUT_CLOSE = 0x03;
    int PLAYER_LAYOUT_SHARE = 0x04;
    int PLAYER_LAYOUT_VISIBILITY_VISIABLE = 0x05;
    int PLAYER_LAYOUT_VISIBILITY_GONE = 0x06;


}
