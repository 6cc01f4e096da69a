/*
 * Names the newbie task item click event, with no parameters.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    任务赚钱—新手任务—点击item内容
 */
class TaskNewbieClick: Event() {

    override fun getEventName(): String {
        return "task_newbie_click"
    }

}
