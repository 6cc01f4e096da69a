/*
 * Task entry with the key Awaken. After the base click handling, its item button opens the friends
 * tab activity with the arguments 0 and 2.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.letters.RoutingUtils;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import org.jetbrains.annotations.NotNull;

public class AwakenTask extends TaskUIInfo {
    public AwakenTask() {
        // The button label is empty, unlike tasks that pass a Bind or Share string.
        super("Awaken", GlobleKt.getString(
            R.string.Inform_your_friends),
            R.drawable.icon_task_inform_friends,
            "",
            MusicApplication.context.getString(R.string.Inform_your_friends));
    }

    @Override
    protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {
            @Override public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);
                // Uses the fragment's context, so the fragment must still be attached when the
                // button is clicked.
                RoutingUtils.startFriendsTabActivityByType(fragment.getContext(), 0, 2);
            }
        };
    }
}
