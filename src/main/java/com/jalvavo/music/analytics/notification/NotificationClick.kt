/*
 * Builds the notification click event with a numeric type and an optional name, each setter
 * returning the same event for chaining.
 */
package com.jalvavo.music.analytics.notification

import com.analytic.Event
import com.appsflyer.AppsFlyerLib
import com.jalvavo.music.MusicApplication

class NotificationClick: Event(){

    override fun getEventName(): String {
        // Every call to getEventName also sends this event to AppsFlyer with no values, once per
        // call.
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "notification_activity_click", null)
        return "notification_activity_click"
    }

    fun addType(id:Int): NotificationClick {
            addParam("type",id.toString())
        return this
    }
    fun addName(name:String): NotificationClick {
        if(name.isNotEmpty()){
            addParam("name",name)
        }
        return this
    }
}
