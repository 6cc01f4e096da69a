/*
 * Serves as the base for guide steps that overlay the activity. show adds the subclass's content
 * view to the window's android.R.id.content container and marks the step showing; cancel removes
 * that view and reports true.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import android.view.ViewGroup

abstract class TaskStep(val activity: Activity) : ITaskStep {

    var showing = false
    private val rootViewGroup: ViewGroup by lazy {
        // Resolved lazily on the first show or cancel, so the activity's window must already have
        // its content view by then.
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) as ViewGroup
    }

    override fun cancel(): Boolean {
        rootViewGroup.removeView(getContentView())
        showing = false
        return true
    }

    open fun show() {
        val contentView = this.getContentView()
        // A clickable view consumes touches, so taps on the overlay do not fall through to the
        // views underneath.
        contentView.isFocusable = true
        contentView.isClickable = true
        rootViewGroup.addView(contentView)
        showing = true
    }

    override fun isShowing(): Boolean {
        return showing
    }
}
