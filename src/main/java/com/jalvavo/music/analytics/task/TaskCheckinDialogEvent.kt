/*
 * Check-in dialog event; addState records a state as a decimal string.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

class TaskCheckinDialogEvent: Event() {

    override fun getEventName(): String {
        return "task_checkin_dialog"
    }

    fun addState(state:Int): TaskCheckinDialogEvent{
        // Any Int is accepted, not only the three constants; state_2 is sent as "2".
        addParam("state", state.toString())
        return this
    }

    companion object {
        const val state_0 = 0 //click do it

        const val state_1 = 1 //click get reward

        const val state_2 = 2 //get reward
    }
}
