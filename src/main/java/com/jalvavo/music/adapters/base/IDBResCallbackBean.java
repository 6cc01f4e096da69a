package com.jalvavo.music.adapters.base;

import music.commonlibrary.datasource.utils.IDataObtain;

/**
 * Result of adding songs or videos to a playlist, with the playlist they went to.
 */
public abstract class IDBResCallbackBean implements IDataObtain.IDBResCallback<Integer> {

    /**
     * Both stay zero and null until set; nothing here fills them, so the callback sees only what
     * the caller set before.
     */
    private int playlistId;
    private String playlistName;

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }
}
