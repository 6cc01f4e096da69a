/*
 * Analytics event whose chainable addType stores one of the codes below as the string parameter
 * type.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class TaskAwakeShareEvent : Event() {

    override fun getEventName(): String {
        return "task_awake_share"
    }

    fun addType(type:Int):TaskAwakeShareEvent{
        addParam("type",type.toString())
        return this
    }

    companion object {
        const val type_whatsapp = 0
        const val type_system = 1
        const val type_twitter = 2
    }
}
