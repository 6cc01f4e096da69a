/*
 * Defines the closing card of the check-in guide, a ResultTextTaskStep filled with fixed
 * completion title, description and confirm-button strings that reports to the given IStep
 * callback.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import com.jalvavo.music.R
import com.jalvavo.music.getString

class CheckInCompleteStep(activity: Activity, callback: IStep) : ResultTextTaskStep(activity,
        getString(R.string.check_in_step_complete),
        getString(R.string.check_in_step_complete_desc),
        getString(R.string.got_it_and_proceed),
        callback) {
}
