/*
 * Task entry with the key BindMobile that shows the bind-mobile title, icon and a Bind button. Its
 * clicks are handled by MobileTaskItemModel rather than an inline model.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.MobileTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

/**
 * Description: 绑定Mobile Task
 */

public class BindMobileTask extends TaskUIInfo {
    public BindMobileTask() {
        super("BindMobile", MusicApplication.context
                .getString(R.string.Bind_Mobile),
            R.drawable.icon_task_bind_mobile,
            MusicApplication.context.getString(R.string.Bind),
            MusicApplication.context.getString(R.string.Bind_Mobile));
    }

    /**
     * Each call builds a new model tied to the given fragment and to this task.
     */
    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new MobileTaskItemModel(fragment, this);
    }
}
