/*
 * Newbie guide task entry. Its button opens the wallet through the hosting NewUserFragment's
 * model. Completion comes from local task records rather than from the item model's own state.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.NewUserFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 新手指引页任务
 */

public class NewbieGuideTask extends TaskUIInfo {
    public NewbieGuideTask() {
        super("NewbieGuide", MusicApplication.context
                .getString(R.string.Complete_newbie_task),
            R.drawable.icon_task_finish_guide,
            MusicApplication.context.getString(R.string.Share),
            MusicApplication.context.getString(R.string.Complete_newbie_task));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {
            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);
                // Any other fragment type gets only the base click handling.
                if (fragment instanceof NewUserFragment) {
                    ((NewUserFragment) fragment).getModel().performWalletClick();
                }
            }

            // Replaces the base completion rule, so the item shows as done once any NewbieGuide
            // record exists for the current user.
            @Override public boolean isTaskComplete() {
                return NewbieGuideTask.isTaskFinished();
            }
        };
    }

    /**
     * False when there is no current user. Otherwise true once TaskManager holds at least one
     * NewbieGuide record for the user's HiId, with no date limit.
     */
    public static boolean isTaskFinished() {
        UserBen currentUser = UserManager.getInstance().getUserBen();
        return currentUser != null && !TaskManager.getINSTANCE()
            .getTaskRecord(currentUser.getHiId(),
                "NewbieGuide").isEmpty();
    }

}
