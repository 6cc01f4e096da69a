/*
 * Wraps an AlertDialog whose content is a data-bound layout driven by one CommonDialogModel. The
 * setters write the title, texts and click listener into that model and return this for chaining.
 * The view is inflated and placed on the builder in the constructor, and showDialog turns the
 * builder into a dialog on first use.
 */
package com.jalvavo.music.views;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.CommonDialogBinding;
import com.jalvavo.music.viewmodels.CommonDialogModel;

public class CommonDialog {

    private Context mContext;

    private CommonDialogModel mModel;

    private AlertDialog.Builder alertDialog;

    private Dialog dialog;

    public CommonDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView(){
        alertDialog = new AlertDialog.Builder(mContext);
        // Inflated without a parent because the dialog window becomes its parent once the builder
        // places it.
        CommonDialogBinding mBind = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.common_dialog,null,false);
        mModel = new CommonDialogModel(mContext);
        mBind.setModel(mModel);
        alertDialog.setView(mBind.getRoot());
    }

    public CommonDialog setTitle(int resId){
        mModel.setTitle(resId);
        return this;
    }

    public CommonDialog setDesc(int resId){
        mModel.setDesc(resId);
        return this;
    }

    public CommonDialog setPositiveDesc(int resId){
        mModel.setPositive(resId);
        return this;
    }

    public CommonDialog setPassiveDesc(int resId){
        mModel.setPassiveDes(resId);
        return this;
    }

    public CommonDialog setOnDialogClickListener(OnDialogClickListener listener){
        mModel.setListener(listener);
        return this;
    }

    /**
     * The dialog is created on the first call and reused afterwards; dismiss fails if showDialog
     * was never called.
     */
    public void showDialog(){
        // Set on the builder before create, so it only affects the dialog built on the first call.
        alertDialog.setCancelable(true);
        if (dialog == null) {
            dialog = alertDialog.create();
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Callback pair passed to the model through setOnDialogClickListener.
     */
    public interface OnDialogClickListener{
        void onConfirm();
        void onCancel();
    }
}
