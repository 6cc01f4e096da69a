/*
 * Contract for a guide overlay: its root view, its visibility and a dismiss that reports a
 * Boolean.
 */
package com.jalvavo.music.module.user.task.guide

import android.view.View

interface ITaskStep {
    fun getContentView(): View
    fun isShowing(): Boolean
    fun cancel(): Boolean
}
