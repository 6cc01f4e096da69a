/*
 * Callbacks through which the player service's replies and events reach the client, covering
 * position, duration, play state, errors, the current track and play-list changes.
 */
package com.jalvavo.music.player;

import jalvavo.com.player.pojo.PlayError;

import music.commonlibrary.datasource.bean.DbMusic;

public interface IServerMessage {
    /**
     * 返回当前进度 */
    void onCurrentDurationObtained(long duration);

    void onDurationObtained(long duration);

    void onDurationChanged(long current, long total);

    void onStateObtained(int state);

    void onStateChanged(int playState, Object extra);

    void onPlayError(PlayError error);

    void onMusicChanged(DbMusic music);

    void onPlayListChanged();
}
