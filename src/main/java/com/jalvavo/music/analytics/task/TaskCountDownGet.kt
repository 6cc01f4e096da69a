/*
 * Names the countdown task completion event, which has no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    countdown的完成事件
 */
class TaskCountDownGet: Event() {

    override fun getEventName(): String {
        return "task_countdown_get"
    }

}
