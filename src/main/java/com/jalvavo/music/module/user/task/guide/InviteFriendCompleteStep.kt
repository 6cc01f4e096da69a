/*
 * Final card of the invite guide, showing a share-success message with a Close button. Replacing
 * the button's click handler makes it only dismiss this card.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import com.jalvavo.music.R
import com.jalvavo.music.getResource
import com.jalvavo.music.getString

class InviteFriendCompleteStep(activity: Activity, callback: IStep) : ResultTextTaskStep(activity,
        getResource().getString(R.string.share_successful),
        getString(R.string.share_newbie),
        getString(R.string.Close),
        callback) {
    init {
        // This handler replaces any click listener the parent set on confirmBtn.
        confirmBtn.setOnClickListener {
            cancel()
        }
    }
}
