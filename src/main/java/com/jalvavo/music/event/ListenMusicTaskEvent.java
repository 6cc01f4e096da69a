/*
 * Holds no data, so receivers act only on the event's type.
 */
package com.jalvavo.music.event;

public class ListenMusicTaskEvent{

    public ListenMusicTaskEvent() {
    }
}
