/*
 * Shows the listen-music task card in the big-image layout, filled from the task that
 * findEnableTask returns for "ListenMusicVideo", and posts ListenMusicTaskClickEvent when the
 * bottom button is tapped.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.event.ListenMusicTaskClickEvent;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

import de.greenrobot.event.EventBus;

public class ListenMusicDialog extends TaskBigImgDialog {
    private DialogNormalTaskModel model;

    public ListenMusicDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public  DialogNormalTaskModel getModel(){
        // The base onCreate calls this after mBinding is inflated, so setBigImg below can reach
        // the binding. With no task found, points and limit stay empty and the formatted texts
        // carry blanks.
        Task task = TaskManager.getINSTANCE().findEnableTask("ListenMusicVideo");
        String points = "";
        String limit = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
            limit  = String.valueOf(task.getUpperLimit());
        }
        String src_text = mContext.getString(R.string.points_format,points);
        String des_text = mContext.getString(R.string.listen_music_des,src_text,limit);
        model = new DialogNormalTaskModel(mContext,
                mContext.getString(R.string.listen_music_title),
                des_text,
                src_text,
                mContext.getString(R.string.Got_it));
        setBigImg(R.drawable.dialog_task_listen_music);

        return model;
    }

    @Override
    public void initView() {
        super.initView();
        // The close icon listener comes from super.initView; this adds the bottom button, which
        // onClick below handles.
        mBinding.btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick handles the close icon, and this switch only the bottom button, which
        // posts the event and then closes the dialog.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bottom:
                EventBus.getDefault().post(new ListenMusicTaskClickEvent());
                dismiss();
                break;
        }
    }
}
