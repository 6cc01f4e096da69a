/*
 * Gates the incentive video task. It shows a login hint dialog tagged "ExcitingVideo" when a live
 * Activity can be reached, always reports the action as blocked, and later calls
 * TaskRequester.addPeriodicVideo.
 */
package com.jalvavo.music.module.user

import android.app.Activity
import android.content.Context
import com.jalvavo.music.dialog.LoginHintDialog
import com.jalvavo.music.module.user.task.TaskRequester
import java.lang.ref.WeakReference

/**
 * description：视频激励任务总入口
 *
 */

class ExcitingVideoIntercept : Intercept {

    override fun onIntercept(context: WeakReference<Context?>): Boolean {
        val activity = context.get()
        // No dialog opens if the weak reference was cleared or the Activity is finishing or
        // destroyed.
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            LoginHintDialog(activity, "ExcitingVideo").show()
        }
        return true
    }

    override fun onAddOfflinePoint() {
        TaskRequester.addPeriodicVideo(null)
    }
}
