package com.jalvavo.music.dialog.invite;

import android.content.Context;

import com.jalvavo.music.R;

/**
 * Offered after an invite was shared: share the app with more friends for more coins.
 */
public class MoreCoinFriendsDialog extends MoreCoinShareDialog {

    public MoreCoinFriendsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.icon_task_share_app;
    }

    @Override
    protected int getTitleRes() {
        return R.string.share_app_step_title;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.share_app_step_desc;
    }
}
