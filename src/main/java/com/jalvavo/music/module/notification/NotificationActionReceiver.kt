/*
 * Handles actions on shown notifications. The intent carries the PriorityNotification as a
 * parcelable extra, and the intent's category decides whether its click or delete callback runs.
 */
package com.jalvavo.music.module.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.music.module.notification.item.PriorityNotification
import music.commonlibrary.utils.CommonLog

class NotificationActionReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION = "action_notification_action"
        const val EXTRA_NOTIFICATION_CLASS = "notification_class"
        const val CATEGORY_USE = "use"
        const val CATEGORY_IGNORE = "ignore"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            intent?.let {
                // A missing extra makes the !! below throw; the catch logs this instead of letting
                // the receiver crash.
                val notificationClass = it.getParcelableExtra<PriorityNotification>(EXTRA_NOTIFICATION_CLASS)
                when {
                    // USE is checked first, so an intent with both categories counts as a click.
                    // An intent with neither category is ignored.
                    it.hasCategory(CATEGORY_USE) -> {
                        notificationClass!!.onContentClicked()
                    }
                    it.hasCategory(CATEGORY_IGNORE) -> {
                        notificationClass!!.onDelete()
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            CommonLog.w(e.message ?: "")
        }

    }
}
