/*
 * Gates the timed gold-coin reward. It shows a login hint dialog tagged "GoldTimer" when a live
 * Activity can be reached, always reports the action as blocked, and later asks the
 * IntervalGoldManager singleton to add coins.
 */
package com.jalvavo.music.module.user

import android.app.Activity
import android.content.Context
import com.jalvavo.music.dialog.LoginHintDialog
import com.jalvavo.music.helper.IntervalGoldManager
import java.lang.ref.WeakReference

/**
 * description：金币定时任务总入口
 *
 */

class IntervalGoldIntercept : Intercept {

    override fun onIntercept(context: WeakReference<Context?>): Boolean {
        val activity = context.get()
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            LoginHintDialog(activity, "GoldTimer").show()
        }
        return true
    }

    override fun onAddOfflinePoint() {
        IntervalGoldManager.getInstance().addCoins(null)
    }
}
