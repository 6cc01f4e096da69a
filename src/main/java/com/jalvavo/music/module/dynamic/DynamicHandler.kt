/*
 * Routes an incoming deep link to a processor. The link's last path segment picks a DynamicType,
 * and that type's processor handles the link; dProcessor is the fallback when no type matches or
 * the type has none. A null link, or no processor at all, returns false.
 */
package com.jalvavo.music.module.dynamic

import android.net.Uri

import com.jalvavo.music.activities.base.BaseActivity
import com.jalvavo.music.module.dynamic.processor.DynamicProcessor
import com.jalvavo.music.module.dynamic.type.DynamicType

import music.commonlibrary.utils.CommonLog

open class DynamicHandler(var activity: BaseActivity, var dProcessor: DynamicProcessor?) : DynamicListener {

    override fun onSuccess(link: Uri?, invitationId: String?): Boolean {
        var handle = false
        link?.let { uri ->
            CommonLog.d(uri.toString())

            val dynamic = DynamicType.getDynamic(uri.lastPathSegment ?: "")
            val proc = dynamic?.processor ?: dProcessor
            if (proc != null) {
                handle = proc.handleLink(activity, uri)
            }
        }
        return handle
    }

    override fun onFailure(e: Exception) {
        super.onFailure(e)
    }
}
