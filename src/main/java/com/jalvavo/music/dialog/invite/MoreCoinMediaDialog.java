package com.jalvavo.music.dialog.invite;

import android.content.Context;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.base.SimpleIvDialog;

/**
 * Last of the "more coins" dialogs: go on and share music. The bottom button is for the caller;
 * closing does nothing more.
 */
public class MoreCoinMediaDialog extends SimpleIvDialog {

    public MoreCoinMediaDialog(Context context) {
        super(context);
    }

    @Override
    public CharSequence setBottomText() {
        return getString(R.string.Share);
    }

    @Override
    public CharSequence setDescription() {
        return getString(R.string.share_content_desc);
    }

    @Override
    public CharSequence setTitle() {
        return getString(R.string.share_content_title);
    }

    @Override
    public int setTopIvIconRes() {
        return R.drawable.dialog_task_share_music;
    }

    @Override
    public void onBottomClick() {
    }

    @Override
    public void onCloseClick() {
    }
}
