package com.jalvavo.music.dialog.invite;

import android.content.Context;

import com.jalvavo.music.R;

/**
 * Offered after the app was shared: show off the coins earned for more coins.
 */
public class MoreCoinIncomeDialog extends MoreCoinShareDialog {

    public MoreCoinIncomeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.icon_task_share_income;
    }

    @Override
    protected int getTitleRes() {
        return R.string.Show_off_my_income;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.share_it_content_title;
    }
}
