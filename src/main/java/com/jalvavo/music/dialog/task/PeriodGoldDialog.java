/*
 * Shows the "GoldTimer" task card in TaskNormalDialog's layout, filled from the task
 * findEnableTask returns; unlike the big-image dialogs it sets no image.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

public class PeriodGoldDialog extends TaskNormalDialog {
    private DialogNormalTaskModel model;

    public PeriodGoldDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public  DialogNormalTaskModel getModel(){
        // Runs from the base onCreate to build the bound model. If no task is found, points stays
        // empty and the texts are formatted around a blank.
        Task task = TaskManager.getINSTANCE().findEnableTask("GoldTimer");
        String points = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
        }
        String src_text = mContext.getString(R.string.points_format,points);
        String des_text = mContext.getString(R.string.dialog_period_gold_text2,src_text);
        model = new DialogNormalTaskModel(mContext,
                mContext.getString(R.string.Hourly_rewards_v2),
                des_text,
                src_text,
                mContext.getString(R.string.Got_it));

        return model;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick covers the close icon, so only the bottom button is matched here, and it
        // dismisses.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bottom:
                dismiss();
                break;
        }
    }
}
