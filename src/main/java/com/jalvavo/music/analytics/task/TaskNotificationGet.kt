/*
 * Names the notification mode task completion event, with no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    打开live notification mode完成事件
 */
class TaskNotificationGet: Event() {

    override fun getEventName(): String {
        return "task_notification_get"
    }

}
