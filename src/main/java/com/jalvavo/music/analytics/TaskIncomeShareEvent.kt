/*
 * Analytics event with a chainable type parameter; its codes differ from TaskAwakeShareEvent,
 * where type_whatsapp is 0, not 1.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class TaskIncomeShareEvent : Event() {

    companion object {
        const val type_facebook = 0
        const val type_whatsapp = 1
        const val type_twitter = 2
    }

    override fun getEventName(): String {
        return "task_income_share"
    }

    fun addType(type:Int):TaskIncomeShareEvent{
        addParam("type", type.toString())
        return this
    }

}
