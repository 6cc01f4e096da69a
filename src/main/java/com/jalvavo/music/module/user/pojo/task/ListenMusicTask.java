/*
 * Task entry with the key ListenMusicVideo. After the base click handling, its button opens a new
 * ListenMusicDialog on the fragment's activity.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.ListenMusicDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 米粒听音乐的ListenMusicTask
 */

public class ListenMusicTask extends TaskUIInfo {
    public ListenMusicTask() {
        super("ListenMusicVideo", MusicApplication.context
                .getString(R.string.play_music_points_v2),
            R.drawable.icon_task_listen_music,
            MusicApplication.context.getString(R.string.Listen),
            MusicApplication.context.getString(R.string.play_music_points_v2));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {

            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);
                // Builds a new dialog on every click, attached to the hosting activity rather than
                // the fragment context. The fragment must still have an activity when the button
                // is clicked.
                new ListenMusicDialog(fragment.getActivity()).show();
            }
        };
    }
}
