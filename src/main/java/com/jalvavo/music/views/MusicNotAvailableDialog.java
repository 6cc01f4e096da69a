package com.jalvavo.music.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogNotAvailableBinding;

/**
 * Tells the user that a song's file can no longer be played. The remove button runs the caller's
 * listener; cancel just closes the dialog.
 */
public class MusicNotAvailableDialog {

    private final AlertDialog.Builder mBuilder;
    private final DialogNotAvailableBinding mBinding;
    private Dialog mDialog;

    public MusicNotAvailableDialog(Context context) {
        // Inflated without a parent; the builder takes the root as the dialog's whole content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_not_available, null, false);
        mBuilder = new AlertDialog.Builder(context);
        mBuilder.setView(mBinding.getRoot());
        mBinding.tvContent.setText(R.string.music_error_not_available);
        mBinding.btnCancel.setText(R.string.dialog_cancel);
        mBinding.btnRemove.setText(R.string.dialog_delete_button_text);
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public MusicNotAvailableDialog setOnDialogClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener. A remove click does not close the dialog unless the
        // listener calls dismiss().
        mBinding.btnRemove.setOnClickListener(listener);
        return this;
    }

    public void showDialog() {
        // Built on the first show and reused, so later calls reopen the same dialog with the same
        // listeners.
        if (mDialog == null) {
            mDialog = mBuilder.create();
            mDialog.setCanceledOnTouchOutside(true);
        }
        mDialog.show();
    }

    public void dismiss() {
        // Before the first show there is nothing to close.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
