/*
 * Exception with the fixed message "share cancel" and no other state.
 */
package com.jalvavo.music.module.share

class ShareCancelException : Exception("share cancel"){
}
