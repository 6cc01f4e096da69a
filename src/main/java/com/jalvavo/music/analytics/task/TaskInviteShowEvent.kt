package com.jalvavo.music.analytics.task

import com.analytic.Event

/**
 * The invite page was shown or used; type is how it was entered, state the step reached.
 */
class TaskInviteShowEvent : Event() {

    override fun getEventName(): String {
        return "task_invite_show"
    }

    /**
     * Both params are stored as strings, and each add returns this so calls can be chained.
     */
    fun addType(type: Int): TaskInviteShowEvent {
        addParam("type", type.toString())
        return this
    }

    fun addState(state: Int): TaskInviteShowEvent {
        addParam("state", state.toString())
        return this
    }
}
