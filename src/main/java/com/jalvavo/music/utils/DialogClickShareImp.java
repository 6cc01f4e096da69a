/*
 * Extends the action dialog callbacks with a share action for selected items.
 */
package com.jalvavo.music.utils;

import java.util.List;

public interface DialogClickShareImp<T> extends DialogClickImp<T> {
    void onShareMusicClick(List<T> list);

}
