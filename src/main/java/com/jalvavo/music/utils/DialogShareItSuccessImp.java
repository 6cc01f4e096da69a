/*
 * Callbacks for closing or acknowledging the dialog shown after sharing succeeds.
 */
package com.jalvavo.music.utils;

public interface DialogShareItSuccessImp {
    void onSuccessCloseClick();

    void onGotIt();
}
