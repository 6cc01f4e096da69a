/*
 * Builds Messages that report player events and sends them through a Messenger to the other side,
 * where ServerCommandHandler decodes them. Each send method pairs one "what" code with the bundle
 * keys that the handler reads for that code. setMessenger must be called before any message is
 * delivered. Until then, or after the remote side dies, sends are dropped without notice.
 */
package com.jalvavo.music.player;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;

class ServerCommander {
    private Messenger mMessenger;
    /**
     * The codes sit just above BASE, 256: for example 257 is BASE plus 1. ServerCommandHandler
     * compares against these same constants, so both sides change together.
     */
    private static final int BASE = 256;
    public static final int REPLY_DURATION = 257;
    public static final int REPLY_CURRENT_DURATION = 258;
    public static final int REPLY_STATE = 259;
    public static final int STATE_CHANGE = 260;
    public static final int DURATION_CHANGE = 261;
    public static final int PLAY_ERROR = 265;
    public static final int PLAY_MUSIC_CHANGED = 266;
    public static final int PLAY_LIST_CHANGED = 267;

    /**
     * Bundle keys that the handler reads back. Renaming one on this side alone makes the receiver
     * get 0 or null.
     */
    public static final String DATA_STATE = "data_state";
    public static final String DATA_DURATION = "data_duration";
    public static final String DATA_CURRENT_DURATION = "data_current_duration";
    public static final String DATA_PLAY_ERROR = "data_play_error";
    public static final String DATA_NEXT = "data_next_played";

    public void setMessenger(Messenger mMessenger) {
        this.mMessenger = mMessenger;
    }

    public Messenger getMessenger() {
        return mMessenger;
    }

    /**
     * A null messenger drops the message. Any RemoteException is printed. A DeadObjectException
     * means the remote process is gone, so the messenger is cleared and later sends are skipped
     * until setMessenger is called again.
     */
    private void sendMessage(Message message) {
        try {
            if (mMessenger != null) mMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                mMessenger = null;
            }
        }
    }

    void sendDuration(long duration) {
        Message message = Message.obtain();
        message.what = REPLY_DURATION;
        Bundle bundle = new Bundle();
        bundle.putLong(DATA_DURATION, duration);
        message.setData(bundle);
        sendMessage(message);
    }

    void sendCurrentDuration(long duration) {
        Message message = Message.obtain();
        message.what = REPLY_CURRENT_DURATION;
        Bundle bundle = new Bundle();
        bundle.putLong(DATA_CURRENT_DURATION, duration);
        message.setData(bundle);
        sendMessage(message);
    }

    void sendState(int stateSpec) {
        Message message = Message.obtain();
        message.what = REPLY_STATE;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_STATE, stateSpec);
        message.setData(bundle);
        sendMessage(message);
    }

    /**
     * The long is stored under DATA_DURATION, and the handler passes it to onStateChanged as its
     * second argument.
     */
    void sendStateChanged(int stateSpec, long data) {
        Message message = Message.obtain();
        message.what = STATE_CHANGE;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_STATE, stateSpec);
        bundle.putLong(DATA_DURATION, data);
        message.setData(bundle);
        sendMessage(message);
    }

    void sendDurationChange(long current, long duration) {
        Message message = Message.obtain();
        message.what = DURATION_CHANGE;
        Bundle bundle = new Bundle();
        bundle.putLong(DATA_CURRENT_DURATION, current);
        bundle.putLong(DATA_DURATION, duration);
        message.setData(bundle);
        sendMessage(message);
    }

    void sendPlayError(PlayError error) {
        Message message = Message.obtain();
        message.what = PLAY_ERROR;
        Bundle bundle = new Bundle();
        // The receiving handler also sets PlayError's loader before it reads the error.
        bundle.setClassLoader(PlayError.class.getClassLoader());
        bundle.putParcelable(DATA_PLAY_ERROR, error);
        message.setData(bundle);
        sendMessage(message);
    }

    /**
     * No loader is set here. ServerCommandHandler sets DbMusic's loader before it reads DATA_NEXT.
     */
    void sendPlayMusicChanged(DbMusic music) {
        Message message = Message.obtain();
        message.what = PLAY_MUSIC_CHANGED;
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA_NEXT, music);
        message.setData(bundle);
        sendMessage(message);
    }


    /**
     * Carries only the code with no bundle, so no action code reaches the receiver.
     */
    void sendPlayListChanged() {
        Message message = Message.obtain();
        message.what = PLAY_LIST_CHANGED;
        sendMessage(message);
    }
}
