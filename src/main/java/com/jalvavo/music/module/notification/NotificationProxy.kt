/*
 * Pairs a built Notification with the PriorityNotification that produced it. Showing it posts the
 * notification, then fires that source's show event.
 */
package com.jalvavo.music.module.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.jalvavo.music.application
import com.jalvavo.music.module.notification.item.PriorityNotification

class NotificationProxy(private val priNotification: PriorityNotification, private val notification: Notification) {

    fun show() {
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every source uses one shared ID, so a new notification replaces any earlier one still
        // showing.
        notificationManager.notify(PriorityNotification.NOTIFICATION_ID, notification)
        /* 发送统计 */
        sendAnalyticEvent()
    }

    /**
     * 统计通知展示的事件
     */
    private fun sendAnalyticEvent() {
        priNotification.showEvent.sendEvent()
    }
}
