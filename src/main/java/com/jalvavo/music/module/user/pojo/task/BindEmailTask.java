/*
 * Task entry with the key BindEmail that shows the bind-email title, icon and a Bind button. Its
 * clicks are handled by EmailBindTaskItemModel rather than an inline model.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.EmailBindTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

/**
 * Description: 绑定Email Task
 */

public class BindEmailTask extends TaskUIInfo {
    public BindEmailTask() {
        super("BindEmail", MusicApplication.context
                .getString(R.string.Bind_Email),
            R.drawable.icon_task_bind_email,
            MusicApplication.context.getString(R.string.Bind),
            MusicApplication.context.getString(R.string.Bind_Email));
    }

    /**
     * Each call builds a new model tied to the given fragment and to this task.
     */
    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new EmailBindTaskItemModel(fragment, this);
    }
}
