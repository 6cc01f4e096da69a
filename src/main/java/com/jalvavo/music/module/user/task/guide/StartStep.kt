/*
 * Defines the opening step of the newbie guide: a text step with a title, a description and a
 * "let's go" button. The description is formatted with the point value of the "NewbieGuide" task.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import com.jalvavo.music.R
import com.jalvavo.music.getResource
import com.jalvavo.music.getString
import com.jalvavo.music.module.user.task.TaskManager

class StartStep(activity:Activity,callback: IStep):ResultTextTaskStep(activity,
        getString(R.string.start_the_newbie_task), newbieTaskDesc(),getString(R.string.lets_go),callback) {
    companion object {
        /**
         * Sits in the companion because it is evaluated as a superclass constructor argument; the
         * !! throws if TaskManager has no "NewbieGuide" task yet.
         */
        private fun newbieTaskDesc(): String {
            return getResource().getString(R.string.start_the_newbie_task_desc,TaskManager.INSTANCE.findTask("NewbieGuide")!!.point)
        }
    }
}
