/*
 * Shows the share-content task card in the big-image layout, filled from the task findEnableTask
 * returns for "ShareContent", and posts ShareMusicTaskClickEvent when its bottom button is tapped.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.event.ShareMusicTaskClickEvent;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

import de.greenrobot.event.EventBus;

public class ShareContentDialog extends TaskBigImgDialog {
    private DialogNormalTaskModel model;

    public ShareContentDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public  DialogNormalTaskModel getModel(){
        // Called from the base onCreate after mBinding exists, which setBigImg needs. Points and
        // the upper limit stay empty when no task is found.
        Task task = TaskManager.getINSTANCE().findEnableTask("ShareContent");
        String points = "";
        String maxPointsPerDay = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
            maxPointsPerDay = task.getUpperLimit();
        }
        String src_text = mContext.getString(R.string.points_format,points);
        // share_content_des takes the formatted points text and the limit, in that order.
        String des_text = mContext.getString(R.string.share_content_des,src_text,maxPointsPerDay);
        model = new DialogNormalTaskModel(mContext,
                mContext.getString(R.string.share_content_title),
                des_text,
                src_text,
                mContext.getString(R.string.Share));
        setBigImg(R.drawable.dialog_task_share_music);

        return model;
    }

    @Override
    public void initView() {
        super.initView();
        // super.initView sets the close listener; this adds the bottom button.
        mBinding.btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick handles the close icon; the bottom button posts the event and then
        // dismisses.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bottom:
                EventBus.getDefault().post(new ShareMusicTaskClickEvent());
                dismiss();
                break;
        }
    }
}
