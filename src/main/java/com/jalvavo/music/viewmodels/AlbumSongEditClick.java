/*
 * Declares click handlers for play next, add to queue, add to playlist and delete, each taking a
 * Context.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

public class AlbumSongEditClick {

    public void onPlayNextClick(Context context){}

    public void onAddToQueueClick(Context context){}

    public void onAddToPlayList(Context context){}

    public void onSongDelete(Context context){}
}
