/*
 * Names the daily share task completion event, with no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    当日任务分享完成事件
 */
class TaskShareGet: Event() {

    override fun getEventName(): String {
        return "task_share_get"
    }

}
