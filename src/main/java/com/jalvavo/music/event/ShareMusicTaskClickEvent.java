package com.jalvavo.music.event;

/**
 * 点击任务列表 分享音乐 item
 */
public class ShareMusicTaskClickEvent{
    /**
     * Marker event with no payload, posted when the share-music task item is clicked.
     */
    public ShareMusicTaskClickEvent() {
    }
}
