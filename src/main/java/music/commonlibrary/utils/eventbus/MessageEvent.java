/*
 * Carries an int event code, one of the MessageEventCode constants it inherits, plus an optional
 * payload object that can also be set after construction.
 */
package music.commonlibrary.utils.eventbus;

/**
 * 功能描述：EventBus消息传递实现
 */

public class MessageEvent implements MessageEventCode {

    private int mWhat;
    private Object mMsg;

    public void setMsg(Object msg) {
        this.mMsg = msg;
    }

    public int getWhat() {
        return mWhat;
    }

    public MessageEvent(int msgType) {
        this.mWhat = msgType;
    }

    public MessageEvent(int msgType, Object msg) {
        this.mMsg = msg;
        this.mWhat = msgType;
    }

    public Object getMsg() {
        return mMsg;
    }
}
