package com.jalvavo.music.module.user.task.guide

import android.app.Activity

import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.resource
import com.jalvavo.music.module.user.task.TaskManager

/**
 * A result step with fixed share-app texts. Its description is formatted with the points of the
 * task found as "ShareApp", read once when the step is constructed.
 */
class ShareAppCompleteStep(activity: Activity, callback: IStep)  : ResultTextTaskStep(activity , getString(R.string.share_app_step_complete) , resource.getString(R.string.share_app_step_complete_desc , TaskManager.INSTANCE.findTask("ShareApp")!!.point) , getString(R.string.got_it_and_proceed) , callback)
