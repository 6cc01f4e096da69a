/*
 * Base for task cards that use the dialog_task_normal data-binding layout. onCreate inflates the
 * binding, binds the model from the overridable getModel, sets the content and then calls
 * initView. Subclasses build their model in getModel and extend initView and onClick, calling
 * super so the close icon keeps dismissing. show centers the window at 90 percent of the screen
 * width.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogTaskNormalBinding;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

import music.commonui.utils.DimensionUtils;

public class TaskNormalDialog  extends Dialog implements View.OnClickListener{
    protected Context mContext;
    private int width;
    /**
     * Null until onCreate; it is assigned before getModel and initView run, so both may use it.
     */
    protected DialogTaskNormalBinding mBinding;

    public TaskNormalDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TaskNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),getLayoutId(),null,false);
        mBinding.setModel(getModel());
        setContentView(mBinding.getRoot());
        initView();
    }
    /**
     * The base version returns no model, so the layout is bound with null.
     */
    public  DialogNormalTaskModel getModel(){
        return null;
    };
    private int getLayoutId() {
        return R.layout.dialog_task_normal;
    }
    public void initView(){
        width = DimensionUtils.WIDTH_PIXELS;
        mBinding.ivClose.setOnClickListener(this);
    }

    /**
     * Marks the first match of str1 within str2 red; for "5 pts" in "Get 5 pts" the span runs from
     * 4 to 9.
     */
    private SpannableStringBuilder getRedText(String str1, String str2) {
        int index = str2.indexOf(str1);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(colorSpan, index, index + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void show() {
        // super.show triggers onCreate on first show, so initView sets width before it is used
        // here; a width of 1080 pixels gives 972.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) ((double)width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        int padding = Utils.dp2px(mContext,20);
        getWindow().getDecorView().setPadding(padding,padding,padding,padding);

        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
