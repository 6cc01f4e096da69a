/*
 * Turns the AbsLoginHintDialog into a login-reward prompt: it fills the inherited views with a
 * title, an image and the "NewbieGuide" task points, and its bottom button opens LoginActivity.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.dialog.base.AbsLoginHintDialog;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;

public class RedPagerDialog extends AbsLoginHintDialog implements View.OnClickListener {
    private Context mContext;

    public RedPagerDialog(Context context) {
        super(context);
        mContext = context;
    }

    public RedPagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void initValue() {
        // super.initValue runs first, so the settings below override whatever the base applies;
        // only tv1 and tv2 stay visible, and tv3 and tv4 are hidden.
        super.initValue();
        tv1.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        tv2.setVisibility(View.VISIBLE);
        iv1.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_lazy_login));
        tv1.setText(getTitleString());
        btnBottom.setText(GlobleKt.getString(R.string.claim));
        Task task = TaskManager.getINSTANCE().findEnableTask("NewbieGuide");
        String points = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
        }
        // The points, empty if findEnableTask returns null, go into the claim_more pattern through
        // String.format, and Html.fromHtml turns any markup in the result into styled text.
        tv2.setText(Html.fromHtml(String.format(GlobleKt.getString(R.string.claim_more),points)));
    }

    private CharSequence getTitleString() {
        return GlobleKt.getString(R.string.claim_login_reward);
    }

    @Override
    public void onBottomClick() {
        super.onBottomClick();
        // Opens the login screen with the stored context, then closes this dialog.
        LoginActivity.JumpLoginActivity(mContext,true);
        dismiss();
    }
}
