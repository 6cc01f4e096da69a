/*
 * Wake-up prompt on SimpleIvDialog with no title: the title text is null, and the view is hidden
 * once the base setup has run. Showing the dialog and pressing its bottom button each send an
 * analytics event. The bottom button also opens the friends tab through RoutingUtils.
 */
package com.jalvavo.music.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.base.SimpleIvDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.letters.RoutingUtils;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class WarmWakeUpDialog extends SimpleIvDialog {

    private SupportFragment mFragment;

    public WarmWakeUpDialog(@NonNull Context context,SupportFragment supportFragment) {
        super(context);
        mFragment = supportFragment;
    }

    @Override
    public void onBottomClick() {
        // The context comes from the fragment passed in at construction, not from the dialog
        // itself.
        RoutingUtils.startFriendsTabActivityByType(mFragment.getContext(), 0, 2);
        AnaltyticsImpl.sendEvent("task_dialog_wakeup_click");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The show event is sent only after super.show() returns.
        AnaltyticsImpl.sendEvent("task_dialog_wakeup_show");
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public CharSequence setTitle() {
        return null;
    }

    @Override
    public void onCreateInit() {
        super.onCreateInit();
        // This must come after super.onCreateInit(), which assigns mTvTitle; before that call the
        // field is still null.
        mTvTitle.setVisibility(View.GONE);
    }

    @Override
    public CharSequence setDescription() {
        return getString(R.string.dialog_content_warm_wakeup);
    }

    @Override
    public int setTopIvIconRes() {
        return R.drawable.ic_exchange_confirm;
    }

    @Override
    public CharSequence setBottomText() {
        return mContext.getString(R.string.got_it);
    }
}
