/*
 * Task entry with the key InvitationGrandFather that shows the sub-invite title, icon and an Enter
 * button. It keeps the base item model for clicks.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;

/**
 * Description: 我的上级邀请码任务
 */

public class InvitationOwnerParentTask extends TaskUIInfo {
    public InvitationOwnerParentTask() {
        super("InvitationGrandFather", MusicApplication.context
                .getString(R.string.subinvite_friend),
            R.drawable.icon_task_subinvite,
            MusicApplication.context.getString(R.string.Enter),
            MusicApplication.context.getString(R.string.subinvite_friend));
    }
}
