/*
 * Defines the task row with id "InvitationInput", for entering an invitation code, built from
 * localized enter strings and an icon. Its createItemModel override makes TaskUIInfo.getItemModel
 * build and cache a UseInviteTaskItemModel.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.jalvavo.music.viewmodels.user.task.UseInviteTaskItemModel;

public class UseInvitationTask extends TaskUIInfo {
    public UseInvitationTask() {
        super("InvitationInput", MusicApplication.context.getString(R.string.Enter_your_invitation_code), R.drawable.icon_task_enter,
                MusicApplication.context.getString(R.string.Enter), MusicApplication.context.getString(R.string.Enter_invitation_code));
    }

    @Override
    protected TaskItemModel createItemModel(SupportFragment parent) {
        return new UseInviteTaskItemModel(parent,this);
    }
}
