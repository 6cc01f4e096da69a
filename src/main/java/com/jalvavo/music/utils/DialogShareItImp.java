/*
 * Callbacks for choosing a share target or closing the share dialog.
 */
package com.jalvavo.music.utils;

public interface DialogShareItImp {
    void onTwitterShare();

    void onWhatsappShare();

    void onFacebookShare();

    void onCloseClick();
}
