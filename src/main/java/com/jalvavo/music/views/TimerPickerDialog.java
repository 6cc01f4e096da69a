/*
 * Wraps an AlertDialog whose content is the data-bound timer picker layout, driven by a
 * TimerPickerModel. Construction creates the builder, binding and model. A caller then sets a
 * listener, which is passed to the model for its cancel and confirm callbacks, and calls
 * showDialog.
 */
package com.jalvavo.music.views;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogTimerPickerBinding;
import com.jalvavo.music.viewmodels.TimerPickerModel;

public class TimerPickerDialog {
    private Context mContext;
    private AlertDialog.Builder alertDialog;
    private TimerPickerModel mModel;
    private Dialog dialog;

    public TimerPickerDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        alertDialog = new AlertDialog.Builder(mContext);
        DialogTimerPickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_timer_picker, null, false);
        mModel = new TimerPickerModel(mContext);
        binding.setModel(mModel);
        // The model is handed the binding as well as being bound to it, so it can reach the
        // layout's views directly.
        mModel.setBinding(binding);
        alertDialog.setView(binding.getRoot());
    }

    /**
     * Returns this so the listener can be set and the dialog shown in one chained call.
     */
    public TimerPickerDialog setOnDialogClickListener(OnDialogClickListener listener) {
        mModel.setListener(listener);

        return this;
    }

    /**
     * The dialog is created on the first call and reused afterwards; the isShowing check keeps a
     * second call from showing it twice.
     */
    public void showDialog() {
        alertDialog.setCancelable(true);
        if (dialog == null) {
            dialog = alertDialog.create();
        }
        if(!dialog.isShowing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Relies on showDialog having run at least once, since dialog is created there.
     */
    public void dismiss() {
        dialog.dismiss();
    }
    /**
     * Callbacks passed through to TimerPickerModel; onConfirm receives a whole number of minutes.
     */
    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm(int minutes);
    }
}
