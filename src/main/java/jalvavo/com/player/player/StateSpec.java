/*
 * Packs a player state and a play intent into one int, with the intent in bit 0 and the state in
 * the bits above it.
 */
package jalvavo.com.player.player;

/**
 * 播放状态与播放意图的组合编码
 */
public class StateSpec {

    private static final int PLAY_WHEN_READY = 1;

    private static final int STATE_OFFSET = 1;

    /**
     * READY (2) with intent gives (2 << 1) + 1 = 5, and parseState(5) is 2 while
     * parsePlayIntent(5) is true.
     */
    public static int makeSpec(int state,boolean playWhenReady) {
        return  (state << STATE_OFFSET)
                + (playWhenReady ? PLAY_WHEN_READY : 0)
                ;
    }

    public static int parseState(int stateSpec) {
        return stateSpec >> STATE_OFFSET;
    }

    public static boolean parsePlayIntent(int stateSpec) {
        return (stateSpec & PLAY_WHEN_READY) == PLAY_WHEN_READY;
    }


}
