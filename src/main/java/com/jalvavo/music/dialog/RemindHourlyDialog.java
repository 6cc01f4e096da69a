/*
 * Hourly-rewards reminder built on SimpleIvDialog, which supplies the layout and the click
 * routing. This class only fills in the texts and the icon, and opens SettingsFragment through the
 * stored fragment when the bottom button is pressed.
 */
package com.jalvavo.music.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.base.SimpleIvDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.setting.SettingsFragment;

public class RemindHourlyDialog extends SimpleIvDialog {

    private SupportFragment mFragment;

    public RemindHourlyDialog(@NonNull Context context, SupportFragment supportFragment) {
        super(context);
        mFragment = supportFragment;
    }

    @Override
    public void onBottomClick() {
        // SimpleIvDialog.onClick dismisses the dialog after this returns, so one tap both
        // navigates and closes.
        mFragment.start(SettingsFragment.newInstance());
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public CharSequence setTitle() {
        return getString(R.string.hourly_rewards_reminder);
    }

    @Override
    public CharSequence setDescription() {
        return getString(R.string.open_remind);
    }

    @Override
    public int setTopIvIconRes() {
        return R.drawable.ic_dialog_remind_hour;
    }

    @Override
    public CharSequence setBottomText() {
        return mContext.getString(R.string.open_now);
    }
}
