/*
 * Share outcome callback; failure handling defaults to doing nothing.
 */
package com.jalvavo.music.module.share

interface OnShareCallBack {
    fun onSuccess()
    fun onFailed(cancel: Boolean, e: Exception){}
}
