/*
 * Shows the notification-read task card in the big-image layout, filled from the task
 * findEnableTask returns for "NotificationRead"; the bottom button only closes the dialog.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

public class NotifyTaskDialog extends TaskBigImgDialog {
    private DialogNormalTaskModel model;

    public NotifyTaskDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public  DialogNormalTaskModel getModel(){
        // Called by the base onCreate once mBinding exists, which setBigImg needs. A missing task
        // leaves points empty, so the points text is formatted with a blank value.
        Task task = TaskManager.getINSTANCE().findEnableTask("NotificationRead");
        String points = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
        }
        String src_text = mContext.getString(R.string.points_format,points);
        String des_text = mContext.getString(R.string.notify_task_des,src_text);
        model = new DialogNormalTaskModel(mContext,
                mContext.getString(R.string.Interact_notifications),
                des_text,
                src_text,
                mContext.getString(R.string.notify_task_btn));
        setBigImg(R.drawable.dialog_task_notification);

        return model;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds the bottom button to the close listener that super.initView sets.
        mBinding.btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the close icon; here the bottom button just dismisses.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bottom:
                dismiss();
                break;
        }
    }
}
