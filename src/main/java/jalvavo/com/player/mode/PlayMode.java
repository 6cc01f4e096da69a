/*
 * Lists the three play modes. Each one builds a new processor on every getProcessor call and names
 * the mode after it in the cycle NORMAL, LOOP, LOOP_SINGLE and back to NORMAL.
 */
package jalvavo.com.player.mode;

/**
 * 播放模式
 */
public enum  PlayMode {

    /**
     * 列表播放
     */
    NORMAL {
        @Override
        public  <T> NormalProcessor<T> getProcessor() {
            return new NormalProcessor<>();
        }

        @Override
        public PlayMode getNext() {
            return LOOP;
        }
    },

    /**
     * 单曲循环
     */
    LOOP_SINGLE {
        @Override
        public  <T> LoopSingleProcessor<T> getProcessor() {
            return new LoopSingleProcessor<>();
        }

        @Override
        public PlayMode getNext() {
            return NORMAL;
        }
    },

    /**
     * 列表循环
     */
    LOOP {
        @Override
        public  <T> LoopProcessor<T> getProcessor() {
            return new LoopProcessor<>();
        }

        @Override
        public PlayMode getNext() {
            return LOOP_SINGLE;
        }
    };

    /**
     * 获取播放处理者
     * @param <T> 类型
     * @return 处理者
     */
    public abstract <T> IModeProcessor<T> getProcessor();

    /**
     * The cycle order comes from these overrides, not from the ordinal order that PlayerConfig
     * stores.
     */
    public abstract PlayMode getNext();

}
