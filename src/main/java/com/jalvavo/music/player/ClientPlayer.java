/*
 * Client-side facade over the music player service. The constructor starts a background looper
 * whose handler receives the service's replies for the IServerMessage callback, wraps it in a
 * ClientCommander, and then starts and binds the service. Each public command first calls
 * bindService and then sends through the commander. Because binding completes asynchronously, a
 * command issued before onServiceConnected is dropped rather than queued. Connection state lives
 * in mServiceConnection and in the commander's messenger, and release is the only path that
 * unbinds.
 */
package com.jalvavo.music.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import jalvavo.com.player.pojo.PlayError;

import java.util.ArrayList;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.CommonLog;

public class ClientPlayer {

    private Context mAppContext;
    private final ClientCommander mCommander;
    /**
     * Non-null while a binding is held or in progress. It is volatile so that binderDied, which
     * runs on a binder thread, sees the value written under the lock.
     */
    private volatile ServiceConnection mServiceConnection;

    public ClientPlayer(Context context ,IServerMessage callback){
        // The application context keeps the player from holding on to an Activity.
        mAppContext = context.getApplicationContext();

        Messenger mMessenger = initServiceCommander(callback);
        mCommander = new ClientCommander(mMessenger);
        bindService();
    }

    /**
     * get a Messenger to send messages to Activity *
     */
    private Messenger initServiceCommander(IServerMessage callback) {
        // Replies are handled on this dedicated thread, so callback methods run off the main
        // thread.
        HandlerThread handlerThread = new HandlerThread(ClientPlayer.class.getName());
        handlerThread.start();
        return new Messenger(new ServerCommandHandler(handlerThread.getLooper(),
                callback == null ? new DefaultListener() : callback));
    }

    private synchronized void bindService() {
        // Binding happens only while no connection is held, so repeated calls from each
        // command do not rebind; a held connection reconnects on its own.
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // The death watch lets the client clear its messenger and try to rebind
                        // when the service's binder dies.
                        service.linkToDeath(new MyDeathRecipient(), 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // setMessenger sends the bind message first and the state request follows, so
                    // the service knows the reply address before answering.
                    mCommander.setMessenger(new Messenger(service));
                    mCommander.sendStateMessage();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mCommander.setMessenger(null);
                    // The held binding reconnects on its own, so bindService only binds again
                    // once no connection is held.
                    bindService();
                }

                class MyDeathRecipient implements IBinder.DeathRecipient {
                    @Override
                    public void binderDied() {
                        // A null connection means release has already unbound, so there is no
                        // rebind.
                        if (mServiceConnection == null) {
                            return;
                        }
                        mCommander.setMessenger(null);
                        bindService();
                    }
                }
            };

            Intent intent = new Intent(mAppContext, MusicPlayerService.class);
            intent.setPackage(mAppContext.getPackageName());
            // The service is started as well as bound so that it keeps running after unbind. On
            // Android O and later this uses startForegroundService, which obliges the service to
            // call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAppContext.startForegroundService(intent);
            } else {
                mAppContext.startService(intent);
            }
            // The extra is added after the start call, so only the bind intent carries it.
            intent.putExtra("multi_process", true);

            // A failed bind clears the connection so the next command retries.
            if (!mAppContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                mServiceConnection = null;
            }
        }
    }

    private synchronized void unbindService() {
        if (mServiceConnection != null) {
            mAppContext.unbindService(mServiceConnection);
            mServiceConnection = null;
            mCommander.setMessenger(null);
        }
    }

    public void play(DbMusic data, boolean fresh, long duration) {
        bindService();
        mCommander.sendPlayMessage(data,fresh,duration);
    }

    public void pause() {
        bindService();
        mCommander.sendPauseMessage();
    }

    public void stop() {
        bindService();
        mCommander.sendStopMessage();
    }

    /**
     * The release message reaches the service only if a connection is already up. unbindService
     * then clears both the connection and the messenger, which also stops binderDied from
     * rebinding.
     */
    public void release(){
        bindService();
        mCommander.sendReleaseMessage();
        unbindService();
    }

    public void requestCurrentDuration() {
        bindService();
        mCommander.sendCurrentDurationMessage();
    }

    public void requestTotalDuration() {
        bindService();
        mCommander.sendDurationMessage();
    }

    public void seekTo(long duration) {
        bindService();
        mCommander.sendSeekMessage(duration);
    }

    /**
     * The state arrives later through the callback, not as a return value.
     */
    public void getPlayState(){
        bindService();
        mCommander.sendStateMessage();
    }

    public void notifyCurrentInfoChanged(){
        bindService();
        mCommander.sendCurrentMusicChanged();
    }

    public void notifyPlayListChanged(){
        bindService();
        mCommander.sendPlayListChangedMessage();
    }

    public void shufflePlayList(){
        bindService();
        mCommander.sendShufflePlayList();
    }

    public void unShufflePlayList(){
        bindService();
        mCommander.sendUnShufflePlayList();
    }

    public void removeMusic(DbMusic music){
        bindService();
        mCommander.sendRemoveMusic(music);
    }

    public void removeMusics(ArrayList<DbMusic> musics){
        bindService();
        mCommander.sendRemoveMusics(musics);
    }

    public Context getContext() {
        return mAppContext;
    }

    /**
     * Fallback used when the constructor gets a null callback; it only logs each event.
     */
    private static class DefaultListener implements IServerMessage {

        @Override
        public void onCurrentDurationObtained(long duration) {
            CommonLog.d("onCurrentDurationObtained : " + duration);
        }

        @Override
        public void onDurationObtained(long duration) {
            CommonLog.d("onDurationObtained : " + duration);
        }

        @Override
        public void onDurationChanged(long current, long total) {
            CommonLog.d("onDurationChanged : " + current);
        }

        @Override
        public void onStateObtained(int state) {
            CommonLog.d("onStateObtained : " + state);
        }

        @Override
        public void onStateChanged(int state, Object extra) {
            CommonLog.d("onStateChanged : " + state);
        }

        @Override
        public void onPlayError(PlayError error) {
            CommonLog.d("onPlayError : " + error.getMsg());
        }

        @Override
        public void onMusicChanged(DbMusic music) {
            CommonLog.d("onMusicChanged : ");
        }

        @Override
        public void onPlayListChanged() {
            CommonLog.d("onPlayListChanged : ");
        }
    }

    public void requestClearPlayList() {
        bindService();
        mCommander.sendClearPlayList();
    }
}
