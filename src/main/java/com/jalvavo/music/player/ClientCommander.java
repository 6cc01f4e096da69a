/*
 * Builds Messenger messages that command the player service and sends them to the service's
 * messenger, and also supplies static helpers for action intents. ClientPlayer creates it with the
 * local reply messenger, then calls setMessenger with the service messenger once bound.
 * setMessenger immediately sends a bind message so the service learns where to reply. Each
 * outgoing message carries that reply messenger in replyTo and a what code from the constants
 * below, with any payload in a Bundle under the DATA_ keys. While no service messenger is set,
 * messages are dropped silently.
 */
package com.jalvavo.music.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;

import music.commonlibrary.datasource.bean.DbMusic;

public class ClientCommander {
    /**
     * 由用户来改变播放器的状态，client --> server
     */
    private static final int BASE = 0;
    public static final int BIND = BASE + 0;
    public static final int PLAY = BASE + 1;
    public static final int PAUSE = BASE + 2;
    public static final int STOP = BASE + 3;

    public static final int OBTAIN_DURATION = BASE + 4;
    public static final int OBTAIN_CURRENT_DURATION = BASE + 5;
    public static final int OBTAIN_STATE = BASE + 6;

    public static final int SEEK = BASE + 7;
    public static final int RELEASE = BASE + 9;

    /**
     * Play-list commands carry no payload except REMOVE_MUSIC and REMOVE_MUSICS. These put one
     * DbMusic, or an ArrayList of them, under DATA_PLAY_DATA, the same key PLAY uses for a single
     * track.
     */
    public static final int PLAY_LIST_CHANGED = BASE + 20;
    public static final int PLAY_MUSIC_INFO_CHANGED = BASE + 21;
    public static final int SHUFFLE_PLAY_LIST = BASE + 22;
    public static final int UNSHUFFLE_PLAY_LIST = BASE + 23;
    public static final int CLEAR_PLAY_LIST = BASE + 24;
    public static final int REMOVE_MUSIC = BASE + 25;
    public static final int REMOVE_MUSICS = BASE + 26;


    //Bundle 数据 key
    public static final String DATA_PLAY_DATA = "play_data";
    /**
     * DATA_PLAY_FRESH and DATA_PLAY_CURRENT travel only with PLAY, holding the fresh flag and
     * sendPlayMessage's duration argument. DATA_DURATION carries the SEEK target.
     */
    public static final String DATA_PLAY_FRESH = "play_fresh";
    public static final String DATA_PLAY_CURRENT = "play_data_current";
    public static final String DATA_DURATION = "duration";

    /**
     * Reply messenger passed in by ClientPlayer and set as replyTo on the messages. mMessenger
     * below is the service side: it is null until bound and is cleared again on disconnect or a
     * dead binder.
     */
    private Messenger mServerCommander;
    private Messenger mMessenger;

    ClientCommander(Messenger mServerCommander) {
        this.mServerCommander = mServerCommander;
    }

    /**
     * A non-null messenger triggers the bind message at once, so the service gets the reply
     * address before any later command. Passing null just stops sending.
     */
    void setMessenger(Messenger mMessenger) {
        this.mMessenger = mMessenger;
        if (mMessenger != null) {
            sendBindMessage();
        }
    }

    Messenger getMessenger() {
        return mMessenger;
    }

    /* 将接收回复用的 Messenger 告知 Service */
    private void sendBindMessage(){
        // Message.obtain() leaves what at 0, which equals BIND, so no explicit what is set here.
        Message msg = Message.obtain();
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    /**
     * The duration argument is stored under DATA_PLAY_CURRENT, not DATA_DURATION, which only SEEK
     * uses.
     */
    void sendPlayMessage(DbMusic data, boolean fresh, long duration) {
        Message msg = Message.obtain();
        msg.what = PLAY;
        msg.replyTo = mServerCommander;
        Bundle b = new Bundle();
        // Sets the class loader this bundle uses to resolve DbMusic when it unparcels the track.
        b.setClassLoader(DbMusic.class.getClassLoader());
        b.putParcelable(DATA_PLAY_DATA, data);
        b.putBoolean(DATA_PLAY_FRESH, fresh);
        b.putLong(DATA_PLAY_CURRENT, duration);
        msg.setData(b);
        sendMessage(msg);
    }

    void sendPauseMessage() {
        Message msg = Message.obtain();
        msg.what = PAUSE;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendStopMessage() {
        Message msg = Message.obtain();
        msg.what = STOP;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendReleaseMessage() {
        Message msg = Message.obtain();
        msg.what = RELEASE;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    /**
     * The OBTAIN_ requests carry no payload; the answer comes back asynchronously through the
     * replyTo messenger, not as a return value.
     */
    void sendDurationMessage(){
        Message msg = Message.obtain();
        msg.what = OBTAIN_DURATION;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendCurrentDurationMessage(){
        Message msg = Message.obtain();
        msg.what = OBTAIN_CURRENT_DURATION;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    /**
     * The bundle holds only a long, so no class loader is set here.
     */
    void sendSeekMessage(long duration){
        Message msg = Message.obtain();
        msg.what = SEEK;
        msg.replyTo = mServerCommander;

        Bundle b = new Bundle();
        b.putLong(DATA_DURATION,duration);
        msg.setData(b);

        sendMessage(msg);
    }

    void sendStateMessage() {
        Message msg = Message.obtain();
        msg.what = OBTAIN_STATE;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendPlayListChangedMessage() {
        Message msg = Message.obtain();
        msg.what = PLAY_LIST_CHANGED;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendShufflePlayList() {
        Message msg = Message.obtain();
        msg.what = SHUFFLE_PLAY_LIST;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendUnShufflePlayList() {
        Message msg = Message.obtain();
        msg.what = UNSHUFFLE_PLAY_LIST;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendClearPlayList() {
        Message msg = Message.obtain();
        msg.what = CLEAR_PLAY_LIST;
        msg.replyTo = mServerCommander;
        sendMessage(msg);
    }

    void sendRemoveMusic(DbMusic music){
        Message msg = getMessage(REMOVE_MUSIC);

        Bundle b = new Bundle();
        b.setClassLoader(DbMusic.class.getClassLoader());
        b.putParcelable(DATA_PLAY_DATA, music);
        msg.setData(b);

        sendMessage(msg);
    }

    void sendRemoveMusics(ArrayList<DbMusic> musics){
        Message msg = getMessage(REMOVE_MUSICS);

        Bundle b = new Bundle();
        b.setClassLoader(DbMusic.class.getClassLoader());
        b.putParcelableArrayList(DATA_PLAY_DATA,musics);
        msg.setData(b);

        sendMessage(msg);
    }

    void sendCurrentMusicChanged(){
        sendMessage(getMessage(PLAY_MUSIC_INFO_CHANGED));
    }

    /**
     * Shared builder for payload-free commands; it does the same obtain, what and replyTo steps
     * that the older send methods write inline.
     */
    private Message getMessage(int what){
        Message msg = Message.obtain();
        msg.what = what;
        msg.replyTo = mServerCommander;
        return msg;
    }

    /**
     * Sends are one-way and never throw. With no service messenger, the message is dropped. A
     * DeadObjectException clears the messenger, so later commands are dropped until ClientPlayer
     * rebinds and calls setMessenger again. Other RemoteExceptions are only printed, and the
     * messenger is kept.
     */
    private void sendMessage(Message msg) {
        try {
            if (mMessenger != null) {
                mMessenger.send(msg);
            }
        } catch (RemoteException e) {
            if (e instanceof DeadObjectException){
                mMessenger = null;
            }
            e.printStackTrace();
        }
    }

    /**
     * 播放的之类型的 Action*/
    public static final String ACTION_PLAY_NEXT = "action_play_next";
    public static final String ACTION_PLAY_PREVIOUS = "action_play_previous";
    public static final String ACTION_PLAY_RESUME = "action_play_resume";
    public static final String ACTION_PLAY_PAUSE = "action_play_pause";
    public static final String ACTION_PLAY_TOGGLE = "action_play_toggle";

    /**
     * Builds an intent by action only, limited to this app's package; MediaButtonEventHelper
     * passes these to startService.
     */
    private static Intent getIntent(Context context , String action){
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(action);
        return intent;
    }

    public static Intent getNextIntent(Context context){
        return getIntent(context , ACTION_PLAY_NEXT);
    }

    public static Intent getPreviousIntent(Context context){
        return getIntent(context,ACTION_PLAY_PREVIOUS);
    }

    public static Intent getPlayIntent(Context context){
        return getIntent(context,ACTION_PLAY_RESUME);
    }

    public static Intent getPauseIntent(Context context){
        return getIntent(context,ACTION_PLAY_PAUSE);
    }

    public static Intent getToggleIntent(Context context){
        return getIntent(context,ACTION_PLAY_TOGGLE);
    }
}
