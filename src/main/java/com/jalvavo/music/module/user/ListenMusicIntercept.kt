/*
 * Gates the listen-music reward. It shows a login hint dialog tagged "ListenMusicVideo" when a
 * live Activity can be reached, always reports the action as blocked, and later calls
 * ListenMusicCoinManager.addCoins(false, true).
 */
package com.jalvavo.music.module.user

import android.app.Activity
import android.content.Context
import com.jalvavo.music.dialog.LoginHintDialog
import com.jalvavo.music.helper.ListenMusicCoinManager
import java.lang.ref.WeakReference

/**
 * description：听歌任务总入口
 *
 */

class ListenMusicIntercept : Intercept {

    override fun onIntercept(context: WeakReference<Context?>): Boolean {
        val activity = context.get()
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            LoginHintDialog(activity, "ListenMusicVideo").show()
        }
        return true
    }

    override fun onAddOfflinePoint() {
        ListenMusicCoinManager.addCoins(false, true)
    }
}
