package com.jalvavo.music.event;

/**
 * 点击任务列表 听音乐 item
 */
public class ListenMusicTaskClickEvent{

    /**
     * Marker event with no payload, posted when the listen-music task item is clicked.
     */
    public ListenMusicTaskClickEvent() {
    }
}
