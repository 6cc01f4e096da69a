/*
 * Names the listen task completion event, which has no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    night listen 的完成事件
 */
class TaskListenGet: Event() {

    override fun getEventName(): String {
        return "task_listen_get"
    }

}
