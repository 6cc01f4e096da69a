/*
 * Receives the deep-link lookup result; the default onFailure only logs the error message.
 */
package com.jalvavo.music.module.dynamic

import android.net.Uri

import music.commonlibrary.utils.CommonLog

interface DynamicListener {

    fun onSuccess(link: Uri?, invitationId: String?): Boolean

    fun onFailure(e: Exception) {
        CommonLog.e("getDynamicLink:onFailure : ${e.message}")
    }
}
