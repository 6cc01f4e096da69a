/*
 * Receives the platform a user picks in a SharePickDialog, along with that dialog.
 */
package com.jalvavo.music.module.user.dialog

interface OnShareClickCallBack {
    fun onFacebookClick(dialog: SharePickDialog?)
    fun onWhatsAppClick(dialog: SharePickDialog?)
}
