/*
 * Shared message codes, Bundle keys and action strings for the notification client and service; a
 * key has to be the same on both sides for the Bundle to be read back.
 */
package music.commonlibrary.notification;

public class NotificationConstants {
    /**
     * Values of Message.what switched on by NotificationService's handler; any other code falls
     * through to the default Handler handling.
     */
    public static final int MSG_SEND_NOTIFICATION = 0;
    public static final int MSG_CANCEL_NOTIFICATION = 1;
    public static final int MSG_CANCEL_ALL_NOTIFICATION = 2;

    public static final String KEY_NOTIFICAITON_ENTRY = "NotificaitonEntry";
    public static final String KEY_CLICK_INTENT = "ClickIntent";
    public static final String KEY_DELETE_INTENT = "DeleteIntent";

    public static final String ACTION_PLAY_PREVIOUS = "action_play_previous";
    public static final String ACTION_PLAY_PAUSE = "action_play_pause";
    public static final String ACTION_PLAY_RESUME = "action_play_resume";
    public static final String ACTION_PLAY_NEXT = "action_play_next";
    public static final String ACTION_PLAY_TOGGLE = "action_play_toggle";
    public static final String TOGGLEPAUSE_ACTION = "com.jalvavo.music.togglepause";
    public static final String PREVIOUS_ACTION = "com.jalvavo.music.previous";
    public static final String NEXT_ACTION = "com.jalvavo.musick.next";

    public static class NotificationId {
        public static final int PLAY_ONGOING = 10000;
    }
}
