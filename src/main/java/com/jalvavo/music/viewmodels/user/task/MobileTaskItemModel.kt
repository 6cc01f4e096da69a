/*
 * Task item model that opens the friends tab screen with arguments 2 and 0. It counts the task as
 * complete once the current user has a bound phone.
 */
package com.jalvavo.music.viewmodels.user.task

import android.view.View
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo

class MobileTaskItemModel(fragment: SupportFragment, taskUIInfo: TaskUIInfo) : TaskItemModel(fragment, taskUIInfo) {

    override fun onButtonClick(view: View) {
        RoutingUtils.startFriendsTabActivityByType(fragment.context, 2,
                0)
    }

    override fun isTaskComplete(): Boolean {
        // Completion is read from UserManager on every call, so it changes as soon as the user's
        // bindPhone is set.
        return !UserManager.isEmpty(UserManager.getInstance().userBen?.bindPhone)
    }
}
