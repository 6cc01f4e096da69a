/*
 * Share dialog close event; each type method sets the "type" parameter to "0" or "1" and returns
 * the same event for chaining.
 */
package com.jalvavo.music.analytics.dynamic

import com.analytic.Event

class ShareDialogDismiss: Event(){

    override fun getEventName(): String = "share_dialog_close"

    /*
        弹窗关闭，不分享内容
     */
    fun closeType():ShareDialogDismiss{
        addParam("type", "0")
        return this
    }

    fun playType():ShareDialogDismiss{
        addParam("type", "1")
        return this
    }

}
