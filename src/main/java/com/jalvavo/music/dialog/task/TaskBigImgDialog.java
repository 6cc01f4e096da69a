/*
 * Base for task cards that use the dialog_task_bigimg data-binding layout. onCreate inflates the
 * binding, binds the model from getModel, sets the content and calls initView. Subclasses build
 * their model and pick an image in getModel, and they extend initView and onClick, calling super
 * so the close icon keeps working.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogTaskBigimgBinding;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

import music.commonui.utils.DimensionUtils;

public class TaskBigImgDialog  extends Dialog implements View.OnClickListener{
    protected Context mContext;
    private int width;
    /**
     * Assigned in onCreate before getModel and initView run, so subclasses may use it there.
     */
    protected DialogTaskBigimgBinding mBinding;

    public TaskBigImgDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TaskBigImgDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Sets the large image on the bound view; this works only after onCreate has inflated
     * mBinding.
     */
    public void setBigImg(@DrawableRes int img){
        mBinding.ivBigImg.setImageResource(img);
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
     * The base version binds no model; subclasses return their own.
     */
    public  DialogNormalTaskModel getModel(){
        return null;
    };

    private int getLayoutId() {
        return R.layout.dialog_task_bigimg;
    }

    public void initView(){
        width = DimensionUtils.WIDTH_PIXELS;
        mBinding.ivClose.setOnClickListener(this);
    }

    /**
     * Colors the first occurrence of str1 in str2 red, with a span that does not widen when text
     * is inserted at its edges.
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
        // super.show runs onCreate on first show, so initView has set width before it is read
        // below. The window gets 90 percent of it, for example 972 of 1080 pixels.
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
