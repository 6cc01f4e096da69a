/*
 * Defines the task row with id "InvitationFather", built from localized invite strings and an
 * invite icon. Its item model is an InviteTaskItemModel, created once through
 * TaskUIInfo.getItemModel. A static check reads the current user and user config from UserManager
 * to tell whether any friend has been invited.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.db.UserConfig;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.viewmodels.user.task.InviteTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

public class ShareInvitationTask extends TaskUIInfo {
    public ShareInvitationTask() {
        super("InvitationFather", MusicApplication.context.getString(R.string.Invite_friends), R.drawable.icon_task_invite,
                MusicApplication.context.getString(R.string.Invite), MusicApplication.context.getString(R.string.Invite_friends));
    }

    @Override
    protected TaskItemModel createItemModel(SupportFragment parent) {
        return new InviteTaskItemModel(parent, this);
    }

    @NotNull
    public static boolean isEverShared() {
        // Returns true only when a user and a config are both loaded and the config counts more
        // than zero friends; a missing user or config gives false.
        UserBen userBen = UserManager.getInstance().getUserBen();
        UserConfig userConfig = UserManager.getInstance().getUserConfig();
        return userBen != null && userConfig != null && userConfig.getFriendsTotal() > 0;
    }
}
