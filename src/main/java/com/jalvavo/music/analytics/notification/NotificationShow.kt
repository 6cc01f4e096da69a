/*
 * Notification show event with chainable setters for a numeric type and a name.
 */
package com.jalvavo.music.analytics.notification

import com.analytic.Event

class NotificationShow: Event(){

    override fun getEventName(): String {
        return "notification_activity_show"
    }

    fun addType(id:Int):NotificationShow{
        addParam("type",id.toString())
        return this
    }

    fun addName(name:String): NotificationShow {
        // An empty name adds no "name" parameter.
        if(name.isNotEmpty()){
            addParam("name",name)
        }
        return this
    }
}
