package com.jalvavo.music.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogExchangeBinding;
import com.jalvavo.music.dialog.base.AutoHideKeyBoardDialog;

import java.lang.ref.WeakReference;

/**
 * The store's step-by-step exchange dialog. Its DialogExchangeModel (getDialogData) holds the item
 * and the step state; every show starts again at the detail step of the current item.
 */
public class ExchangeDialog extends AutoHideKeyBoardDialog {

    private final DialogExchangeModel mModel;
    private DialogExchangeBinding mBinding;

    public ExchangeDialog(Context context) {
        super(context, R.style.dialog);
        // Passed as a WeakReference, so holding the model does not by itself keep the dialog
        // alive.
        mModel = new DialogExchangeModel(new WeakReference<>(this));
    }

    public DialogExchangeModel getDialogData() {
        return mModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_exchange, null, false);
        // The model is set before setContentView, and mModel.onCreate runs only after the binding
        // exists.
        mBinding.setModel(mModel);
        setContentView(mBinding.getRoot());
        mModel.onCreate(mBinding);
    }

    @Override
    public void show() {
        // Stamped before super.show, so the time is already set when onCreate runs inside the
        // first show.
        mModel.setMDialogCreateTime(SystemClock.elapsedRealtime());
        // onCreate runs inside the first show and resets the steps itself; later shows reset here.
        boolean created = mBinding != null;
        super.show();
        if (created) {
            mModel.resetStep();
        }
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Ninety percent of the screen width, truncated. For example, 1080 px gives 972 px.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            getWindow().setAttributes(lp);
        }
    }
}
