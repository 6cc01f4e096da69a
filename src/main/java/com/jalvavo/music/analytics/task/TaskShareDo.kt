/*
 * Share task publish event; one of three public methods sets the channel and returns the same
 * event for chaining.
 */
package com.jalvavo.music.analytics.task

import com.analytic.Event

/*
    当日任务分享发布事件，type 为具体分享渠道
 */
class TaskShareDo: Event() {

    override fun getEventName(): String {
        return "task_share_do"
    }

    /**
     * Because this is private, only 0, 1 and 2 can be sent; addTwitterType adds type "2".
     */
    private fun addType(type:Int):TaskShareDo{
        addParam("type", type.toString())
        return this
    }

    fun addFacebookType() = addType(FACEBOOK_TYPE)

    fun addWhatsappType() = addType(WHATSAPP_TYPE)

    fun addTwitterType() = addType(TWITTER_TYPE)

    companion object {
        const val FACEBOOK_TYPE = 0
        const val WHATSAPP_TYPE = 1
        const val TWITTER_TYPE = 2
    }
}
