/*
 * Task entry with the key NotificationRead. After the base click handling, its button opens a new
 * NotifyTaskDialog on the fragment's activity.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.NotifyTaskDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 点击通知栏的Task
 */

public class NotificationReadTask extends TaskUIInfo {
    public NotificationReadTask() {
        super("NotificationRead", MusicApplication.context
                .getString(R.string.Interact_notifications),
            R.drawable.icon_task_notification_click,
            MusicApplication.context.getString(R.string.Share),
            MusicApplication.context.getString(R.string.Interact_notifications));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {

            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);
                // Builds a new dialog on every click, attached to the hosting activity. The
                // fragment must still have an activity when the button is clicked.
                new NotifyTaskDialog(fragment.getActivity()).show();
            }
        };
    }
}
