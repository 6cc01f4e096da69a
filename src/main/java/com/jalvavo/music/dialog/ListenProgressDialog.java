/*
 * Task dialog for the enabled "ListenMusicVideo" task. The points per reward and the upper limit
 * come from TaskManager and are handed to TaskNormalDialog as a DialogNormalTaskModel. The bottom
 * button closes it.
 */
package com.jalvavo.music.dialog;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.TaskNormalDialog;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

public class ListenProgressDialog extends TaskNormalDialog {

    private DialogNormalTaskModel model;

    public ListenProgressDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public DialogNormalTaskModel getModel() {
        // Without an enabled task, both points and limit stay empty strings, and the texts are
        // still built.
        Task task = TaskManager.getINSTANCE().findEnableTask("ListenMusicVideo");
        String points = "";
        String limit = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
            limit = String.valueOf(task.getUpperLimit());
        }

        String src_text = mContext.getString(R.string.points_format,points);
        String des_text = mContext.getString(R.string.listen_music_des,src_text,limit);
        // A new model is built on every call and kept in the field. src_text is passed separately,
        // alongside the description that already contains it.
        model =  new DialogNormalTaskModel(mContext,mContext.getString(R.string.listen_music_title),
                des_text,src_text,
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
        // The base handler runs first for every click; only the bottom button also dismisses here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bottom:
                dismiss();
                break;
        }
    }
}
