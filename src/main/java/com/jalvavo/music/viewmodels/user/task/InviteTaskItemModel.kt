/*
 * Task item model for the invite task. A click logs an invite event, opens the friends tab screen,
 * and clears the red badge if it is showing.
 */
package com.jalvavo.music.viewmodels.user.task

import android.view.View
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask
import music.commonlibrary.analytics.AnaltyticsImpl

class InviteTaskItemModel(fragment: SupportFragment, taskUIInfo: ShareInvitationTask) : TaskItemModel(fragment, taskUIInfo){

    override fun onButtonClick(view: View) {
        AnaltyticsImpl.sendEvent("task_invite_do")
        RoutingUtils.startFriendsTabActivityByType(fragment.context,0,
                0)
        // Only while the badge is visible does the model save the current time as the last invite
        // badge time and hide the badge. With no user config, only the badge flag is cleared.
        if (isShowRedBadge.get()) {
            UserManager.getInstance().userConfig?.let {
                it.lastInviteBadgeTime = System.currentTimeMillis()
                UserManager.getInstance().updateUserConfig(it)
            }
            isShowRedBadge.set(false)
        }
    }
}
