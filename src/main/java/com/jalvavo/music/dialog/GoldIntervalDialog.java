/*
 * Shows a dialog that states how many points the enabled "GoldTimer" task awards, with the points
 * phrase highlighted inside the description. onCreate does all the setup: it reads the task from
 * TaskManager, builds the text, wires both buttons to the single onClick and sizes the window.
 * Either button just closes the dialog.
 */
package com.jalvavo.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.TextUtils;

import music.commonui.utils.DimensionUtils;

public class GoldIntervalDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public GoldIntervalDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The dialog needs an Activity context; any other context throws right after the
        // superclass has been built.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context must be valid activity");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_period_gold);
        View iv_close = findViewById(R.id.iv_close);
        View btn_bottom = findViewById(R.id.btn_bottom);
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        Task task = TaskManager.getINSTANCE().findEnableTask("GoldTimer");
        // This stays empty when no enabled task is found, so the formatted string is shown without
        // a number.
        String points = "";
        if (task != null) {
            points = String.valueOf(task.getPoint());
        }
        String src_text = mContext.getString(R.string.points_format, points);
        // The points phrase is put into the full description and then colored where it appears, so
        // both calls must use the same src_text.
        SpannableString spannableString = TextUtils.setColorSpan(mContext.getString(R.string.dialog_period_gold_text2, src_text), src_text,
                R.color.timer_picker_text_selected);
        tv_des.setText(spannableString);
        iv_close.setOnClickListener(this);
        btn_bottom.setOnClickListener(this);
        if (getWindow() != null) {
            getWindow().setDimAmount(0.75f);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width is 85% of the screen width from DimensionUtils; for example, 1080 px gives
            // 918 px after the cast truncates.
            lp.width = (int) (DimensionUtils.WIDTH_PIXELS * 0.85f);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
