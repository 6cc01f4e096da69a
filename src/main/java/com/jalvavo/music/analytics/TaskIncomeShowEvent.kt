/*
 * Analytics event named task_income_show; this class adds no parameters.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class TaskIncomeShowEvent : Event() {

    override fun getEventName(): String {
        return "task_income_show"
    }
}
