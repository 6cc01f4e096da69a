/*
 * Describes the task row with id "ShareIncome". It passes a localized title, an icon, an action
 * label and a record title to TaskUIInfo. It also supplies a ShareIncomeTaskItemModel as the item
 * model that TaskUIInfo.getItemModel builds and caches.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.ShareIncomeTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

public class ShareIncomeTask extends TaskUIInfo {
    public ShareIncomeTask() {
        super("ShareIncome", MusicApplication.context.getString(R.string.Show_off_my_income), R.drawable.icon_task_share_income,
                MusicApplication.context.getString(R.string.Share), GlobleKt.getString(R.string.Show_off_my_income));
    }

    @Override
    protected TaskItemModel createItemModel(SupportFragment parent) {
        return new ShareIncomeTaskItemModel(parent, this);
    }
}
