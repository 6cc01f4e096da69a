/*
 * Task item model whose button opens the friends tab screen through RoutingUtils, passing the
 * hosting fragment's context with the fixed arguments 0 and 2.
 */
package com.jalvavo.music.viewmodels.user.task

import android.view.View
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo

class AwakeFriendsTaskItemModel(fragment: SupportFragment, taskUIInfo: TaskUIInfo) : TaskItemModel(fragment, taskUIInfo) {

    override fun onButtonClick(view: View) {
        RoutingUtils.startFriendsTabActivityByType(fragment.context, 0,
                2)
    }
}
