/*
 * Task item model that opens the friends tab screen with arguments 3 and 0. It counts the task as
 * complete once the current user has a bound email.
 */
package com.jalvavo.music.viewmodels.user.task

import android.view.View
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo

class EmailBindTaskItemModel(fragment: SupportFragment, taskUIInfo: TaskUIInfo) : TaskItemModel(fragment, taskUIInfo) {

    override fun onButtonClick(view: View) {
        RoutingUtils.startFriendsTabActivityByType(fragment.context, 3,
                0)
    }

    override fun isTaskComplete(): Boolean {
        // Completion is read live from UserManager on every call rather than taken from the task
        // info.
        return !UserManager.isEmpty(UserManager.getInstance().userBen?.bindEmail)
    }
}
