/*
 * Gates the share-app task. It shows a login hint dialog tagged "ShareApp" when a live Activity
 * can be reached, always reports the action as blocked, and later sends TaskRequester.shareApp.
 */
package com.jalvavo.music.module.user

import android.app.Activity
import android.content.Context
import com.jalvavo.music.dialog.LoginHintDialog
import com.jalvavo.music.module.user.task.TaskRequester
import java.lang.ref.WeakReference

/**
 * description：分享好友任务总入口
 *
 */

class ShareFriendsIntercept : Intercept {

    override fun onIntercept(context: WeakReference<Context?>): Boolean {
        val activity = context.get()
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            LoginHintDialog(activity, "ShareApp").show()
        }
        return true
    }

    override fun onAddOfflinePoint() {
        TaskRequester.shareApp(null)
    }
}
