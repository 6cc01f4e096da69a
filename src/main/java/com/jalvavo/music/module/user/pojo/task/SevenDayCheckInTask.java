/*
 * Check-in variant that keeps every CheckIn setting and passes the daily check-in string as its
 * line. It builds the same CheckInTaskItemModel as its parent.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.CheckInTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

public class SevenDayCheckInTask extends CheckInTask {

    public SevenDayCheckInTask() {
        super(GlobleKt.getString(R.string.Daily_check_in));
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new CheckInTaskItemModel(fragment, this);
    }

}
