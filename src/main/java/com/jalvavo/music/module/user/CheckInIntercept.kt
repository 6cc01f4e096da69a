/*
 * Gates the check-in task. It shows a login hint dialog tagged "CheckIn" when a live Activity can
 * be reached, and always reports the action as blocked. It later sends the deferred check-in
 * through TaskRequester.
 */
package com.jalvavo.music.module.user

import android.app.Activity
import android.content.Context
import com.jalvavo.music.dialog.LoginHintDialog
import com.jalvavo.music.module.user.task.TaskRequester
import java.lang.ref.WeakReference

/**
 * description：签到任务总入口
 *
 */

class CheckInIntercept : Intercept {

    override fun onIntercept(context: WeakReference<Context?>): Boolean {
        val activity = context.get()
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            LoginHintDialog(activity, "CheckIn").show()
        }
        // Returns true even when no dialog was shown, so LazyLoginIntercept still records the task
        // for addOfflinePoint.
        return true
    }

    override fun onAddOfflinePoint() {
        TaskRequester.checkIn(null)
    }
}
