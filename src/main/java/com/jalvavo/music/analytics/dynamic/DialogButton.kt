/*
 * Names the analytics event for a link dialog button, with no parameters.
 */
package com.jalvavo.music.analytics.dynamic

import com.analytic.Event

class DialogButton: Event() {

    override fun getEventName(): String {
        return "link_dialog_button"
    }

}
