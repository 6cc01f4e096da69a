/*
 * Wraps an optional share callback: success passes straight through, while failure first shows a
 * cancelled or failed toast and then forwards the same arguments.
 */
package com.jalvavo.music.module.share

import com.jalvavo.music.R
import com.jalvavo.music.showShortToast

class FailedShareCallBackProxy(val callback: OnShareCallBack?) : OnShareCallBack {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailed(cancel: Boolean, e: Exception) {
        if(cancel)
            showShortToast(R.string.share_canceled)
        else
            showShortToast(R.string.share_failed)
        callback?.onFailed(cancel, e)
    }
}
