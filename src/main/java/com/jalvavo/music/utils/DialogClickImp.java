/*
 * Callbacks for an item action dialog. Each receives the selected items, and the implementer
 * decides what the action does.
 */
package com.jalvavo.music.utils;

import java.util.List;

public interface DialogClickImp<T> {
    void onAddToPlaylistClick(List<T> list);

    void onRemoveMusicClick(List<T> list);

    void onDeleteMusicClick(List<T> list);

    void onEditClick(List<T> list);

    void onDeletePlaylitClick(List<T> list);


    void onAddToQueueClick(List<T> list);

    void onPlayNextClick(List<T> list);

}
