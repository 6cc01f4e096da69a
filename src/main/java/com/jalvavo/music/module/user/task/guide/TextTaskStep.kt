/*
 * Turns a layout, given directly or inflated from a resource id, into a task step whose title and
 * desc text views are looked up once at construction and whose whole layout is the content view.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jalvavo.music.R

open class TextTaskStep(activity: Activity) : TaskStep(activity) {

    protected lateinit var layout : View
    protected lateinit var titleTextView: TextView
    protected lateinit var descTextView : TextView

    constructor(id : Int,activity: Activity):this(View.inflate(activity,id,null),activity)

    constructor(layout : View,activity: Activity) : this(activity){
        this.layout = layout
        requestInitTextPart()
    }

    /**
     * Needs layout assigned first, or the lateinit read throws.
     */
    protected fun requestInitTextPart(){
        titleTextView = layout.findViewById<View>(R.id.title) as TextView
        descTextView = layout.findViewById<View>(R.id.desc) as TextView
    }

    override fun getContentView(): View {
        return layout
    }


}
