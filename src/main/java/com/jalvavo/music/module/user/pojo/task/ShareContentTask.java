/*
 * Task entry with the key ShareContent. After the base click handling, its button opens a new
 * ShareContentDialog on the fragment's activity.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.ShareContentDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 分享内容的Task
 */

public class ShareContentTask extends TaskUIInfo {
    public ShareContentTask() {
        super("ShareContent", MusicApplication.context
                .getString(R.string.share_the_content_v2),
            R.drawable.icon_task_share_content,
            MusicApplication.context.getString(R.string.Share),
            MusicApplication.context.getString(R.string.share_the_content_v2));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {
            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);

                // Builds a new dialog on every click, attached to the hosting activity. The
                // fragment must still have an activity when the button is clicked.
                new ShareContentDialog(fragment.getActivity()).show();
            }
        };
    }
}
