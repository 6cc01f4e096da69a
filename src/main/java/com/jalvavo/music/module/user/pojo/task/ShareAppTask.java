/*
 * Share-app task entry whose item model subscribes to EventBus as soon as it is created. It also
 * offers a static check of whether the current user has any ShareApp record.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.user.task.ShareAppTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import de.greenrobot.event.EventBus;

public class ShareAppTask extends TaskUIInfo {
    public ShareAppTask() {
        super("ShareApp", MusicApplication.context
                .getString(R.string.Share_with_friends),
            R.drawable.icon_task_share_app,
            MusicApplication.context.getString(R.string.Share),
            MusicApplication.context.getString(R.string.Share_with_friends));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {

        ShareAppTaskItemModel shareAppTaskItemModel =
            new ShareAppTaskItemModel(fragment, this);
        // The model is registered before it is returned, so it can receive posted events right
        // away. Each call registers a new instance, and nothing here unregisters it.
        EventBus.getDefault().register(shareAppTaskItemModel);
        return shareAppTaskItemModel;
    }

    /**
     * False when there is no current user. Otherwise true once any ShareApp record exists for the
     * user's HiId, regardless of date.
     */
    public static boolean isEverShared() {
        final UserBen currentUser = UserManager.getInstance().getUserBen();
        return currentUser != null && !TaskManager.getINSTANCE()
            .getTaskRecord(currentUser.getHiId(),
                "ShareApp").isEmpty();
    }
}
