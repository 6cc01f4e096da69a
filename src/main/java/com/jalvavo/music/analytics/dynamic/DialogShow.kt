/*
 * Names the link dialog show event; addName adds the dialog name and returns the same event for
 * chaining.
 */
package com.jalvavo.music.analytics.dynamic

import com.analytic.Event

class DialogShow: Event(){

    override fun getEventName(): String {
        return "link_dialog_show"
    }

    fun addName(name:String): DialogShow {
        addParam("name",name)
        return this
    }

}
