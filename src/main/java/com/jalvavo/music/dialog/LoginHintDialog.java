/*
 * Fills the shared login-hint layout for one task and sends the user to log in. The base dialog
 * binds the views in onCreate and then calls initValue, so the view fields are ready there. The
 * bottom button runs onBottomClick, which opens the login screen and then dismisses.
 */
package com.jalvavo.music.dialog;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.dialog.base.AbsLoginHintDialog;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;

/**
 * Shown when a logged-out user starts a task that needs an account: it names the task's reward
 * and its bottom button opens the login screen.
 */
public class LoginHintDialog extends AbsLoginHintDialog {

    private final Context mContext;
    private final String mTaskId;

    public LoginHintDialog(Context context, String taskId) {
        super(context);
        mContext = context;
        mTaskId = taskId;
    }

    @Override
    public void initValue() {
        super.initValue();
        // Only the image, the title, one text line and the button are used here.
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        iv1.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_lazy_login));
        tv1.setText(GlobleKt.getString(R.string.Need_Login));
        // If no enabled task matches the ID, the result is null and the generic login text is
        // shown instead of a points figure.
        Task task = TaskManager.getINSTANCE().findEnableTask(mTaskId);
        if (task != null) {
            tv2.setText(String.format(GlobleKt.getString(R.string.login_hint_task_points), task.getPoint()));
        } else {
            tv2.setText(GlobleKt.getString(R.string.login_to_view));
        }
        btnBottom.setText(GlobleKt.getString(R.string.claim));
    }

    @Override
    public void onBottomClick() {
        super.onBottomClick();
        LoginActivity.JumpLoginActivity(mContext, true);
        dismiss();
    }
}
