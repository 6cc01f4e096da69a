/*
 * Names the newbie task done click event, with no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    任务赚钱—新手任务done状态点击
 */
class TaskNewbieGet: Event() {

    override fun getEventName(): String {
        return "task_newbie_get"
    }

}
