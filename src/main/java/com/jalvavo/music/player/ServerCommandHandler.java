/*
 * Runs on the given Looper and turns Messages sent by ServerCommander back into calls on a single
 * IServerMessage listener. It matches msg.what against ServerCommander's codes and reads the
 * bundle keys that ServerCommander wrote for each one. Codes it does not know are dropped without
 * notice.
 */
package com.jalvavo.music.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;

class ServerCommandHandler extends Handler {
    private IServerMessage mListener;

    ServerCommandHandler(Looper looper, IServerMessage listener) {
        super(looper);
        mListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data;
        // The chain checks for exact code values, so each code sent by ServerCommander needs a
        // branch here or its message is ignored.
        if (msg.what == ServerCommander.DURATION_CHANGE) {
            data = msg.getData();
            mListener.onDurationChanged(data.getLong(ServerCommander.DATA_CURRENT_DURATION), data.getLong(ServerCommander.DATA_DURATION));
        } else if (msg.what == ServerCommander.STATE_CHANGE) {
            data = msg.getData();
            mListener.onStateChanged(data.getInt(ServerCommander.DATA_STATE), data.getLong(ServerCommander.DATA_DURATION));
        } else if (msg.what == ServerCommander.REPLY_STATE) {
            mListener.onStateObtained(msg.getData().getInt(ServerCommander.DATA_STATE));
        } else if (msg.what == ServerCommander.REPLY_CURRENT_DURATION) {
            mListener.onCurrentDurationObtained(msg.getData().getLong(ServerCommander.DATA_CURRENT_DURATION));
        } else if (msg.what == ServerCommander.REPLY_DURATION) {
            mListener.onDurationObtained(msg.getData().getLong(ServerCommander.DATA_DURATION));
        } else if (msg.what == ServerCommander.PLAY_ERROR) {
            data = msg.getData();
            // A Bundle that came from another process unparcels with a default class loader.
            // Setting PlayError's loader first lets getParcelable find the class and rebuild the
            // object.
            data.setClassLoader(PlayError.class.getClassLoader());
            mListener.onPlayError((PlayError) data.getParcelable(ServerCommander.DATA_PLAY_ERROR));
        } else if (msg.what == ServerCommander.PLAY_MUSIC_CHANGED) {
            data = msg.getData();
            data.setClassLoader(DbMusic.class.getClassLoader());
            mListener.onMusicChanged((DbMusic) data.getParcelable(ServerCommander.DATA_NEXT));
        } else if (msg.what == ServerCommander.PLAY_LIST_CHANGED) {
            // No bundle is read here, because sendPlayListChanged attaches none.
            mListener.onPlayListChanged();
        }
    }
}
