/*
 * Task entry with the key GoldTimer. After the base click handling, its button forwards to the
 * chronometer click of the hosting NewUserFragment's model.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.NewUserFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

public class CountdownTask extends TaskUIInfo {
    public CountdownTask() {
        super("GoldTimer", MusicApplication.context
                .getString(R.string.Hourly_rewards_v2),
            R.drawable.icon_task_count_down,
            MusicApplication.context.getString(R.string.Share),
            GlobleKt.getString(R.string.Hourly_rewards_v2));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {
            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);
                // Any other fragment gets only the base click handling. The chronometer handler
                // receives a null view.
                if (fragment instanceof NewUserFragment) {
                    ((NewUserFragment) fragment).getModel().onChronometerClick(null);
                }
            }
        };
    }
}
