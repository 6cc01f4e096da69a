/*
 * Analytics event named task_home_entrance; this class adds no parameters.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class TaskHomeEntranceEvent : Event() {

    override fun getEventName(): String {
        return "task_home_entrance"
    }

}
