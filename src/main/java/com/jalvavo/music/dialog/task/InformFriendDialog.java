/*
 * Task dialog on TaskNormalDialog that looks up the enabled "GoldTimer" task in getModel and whose
 * bottom button only dismisses it.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

public class InformFriendDialog extends TaskNormalDialog{

    private DialogNormalTaskModel model;

    public InformFriendDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public DialogNormalTaskModel getModel() {
        Task task = TaskManager.getINSTANCE().findEnableTask("GoldTimer");
        if(task != null)
        {
            String desc = String.valueOf(task.getPoint());
        }
        return model;
    }

    @Override
    public void initView() {
        super.initView();
        // Sets this dialog as the bottom button's listener so onClick below receives it after the
        // base class's own handling.
        mBinding.btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.btn_bottom:
                dismiss();
                break;
        }
    }


}
