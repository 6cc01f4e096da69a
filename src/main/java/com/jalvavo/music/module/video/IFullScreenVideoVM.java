/*
 * Callbacks that FullScreenSwitcher uses to host the player view outside its portrait parent and
 * to hand it back.
 */
package com.jalvavo.music.module.video;

import android.view.View;

public interface IFullScreenVideoVM {
    void toFullScreen(View root);
    void toPortraitScreen(View root);
}
