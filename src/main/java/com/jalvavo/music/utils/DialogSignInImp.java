/*
 * Callbacks for the check-in dialog, which receive that dialog on check-in.
 */
package com.jalvavo.music.utils;

import com.jalvavo.music.dialog.task.CheckInDialog;

public interface DialogSignInImp {

    void onCheckInClick(CheckInDialog dialog);

    void onCloseClick();
}
