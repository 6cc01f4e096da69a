/*
 * Analytics event named task_income_exchange; this class adds no parameters.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class TaskIncomeExchangeEvent: Event() {

    override fun getEventName(): String {
        return "task_income_exchange"
    }
}
