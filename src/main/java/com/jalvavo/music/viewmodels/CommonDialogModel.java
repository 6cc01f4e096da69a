/*
 * Holds the texts of a two-button dialog as observable fields, with the default description and
 * button labels taken from resources, and forwards button clicks to a listener given by
 * setListener. Each setter takes a string resource id and replaces the matching field.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.CommonDialog;

public class CommonDialogModel extends ViewModel {
    private Context mContext;
    private CommonDialog.OnDialogClickListener mListener;

    public ObservableField<String> mTitle;
    public ObservableField<String> mDesc;
    public ObservableField<String> mPassive;
    public ObservableField<String> mPositive;
    public ObservableBoolean mTitleBool;

    public CommonDialogModel(Context context) {
        super(context);
        mContext = context;
        mTitle = new ObservableField<>();
        mTitleBool = new ObservableBoolean(false);
        mDesc = new ObservableField<>(context.getResources().getString(R.string.dialog_desc));
        mPassive = new ObservableField<>(context.getResources().getString(R.string.dialog_cancel));
        mPositive = new ObservableField<>(context.getResources().getString(R.string.dialog_confirm));
    }

    /**
     * Clicks made before setListener, or with a null listener, are ignored.
     */
    public void onCancelClick() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public void onConfirmClick() {
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    public void setDesc(int descResId) {
        mDesc.set(mContext.getResources().getString(descResId));
    }

    /**
     * mTitleBool is true when the resolved title is empty, so it flags a missing title rather than
     * a present one.
     */
    public void setTitle(int descResId) {
        mTitleBool.set(TextUtils.isEmpty(mContext.getResources().getString(descResId)));
        mTitle.set(mContext.getResources().getString(descResId));
    }


    public void setPassiveDes(int desResId) {
        mPassive.set(mContext.getResources().getString(desResId));
    }

    public void setPositive(int positiveResId) {
        mPositive.set(mContext.getResources().getString(positiveResId));
    }

    public void setListener(CommonDialog.OnDialogClickListener listener) {
        mListener = listener;
    }

}
