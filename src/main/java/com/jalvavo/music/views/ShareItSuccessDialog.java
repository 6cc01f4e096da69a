/*
 * Shows a fixed layout with a share-success title and a got-it button, and routes clicks on the
 * close icon and on that button to the listener.
 */
package com.jalvavo.music.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.DialogShareItSuccessImp;

/**
 * Confirms a finished share. The close icon and the got-it button are reported to the listener,
 * which decides when the dialog goes away.
 */
public class ShareItSuccessDialog extends Dialog implements View.OnClickListener {

    private DialogShareItSuccessImp mListener;

    public ShareItSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups below, because findViewById searches it.
        setContentView(R.layout.dialog_share_it_success);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.share_successful);
        ((TextView) findViewById(R.id.btn_bottom)).setText(R.string.got_it);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_bottom).setOnClickListener(this);
    }

    public void setListner(DialogShareItSuccessImp listener) {
        mListener = listener;
    }

    /**
     * With no listener, either click simply dismisses the dialog. With a listener, the dialog
     * stays open until the listener acts. Any click that is not on the close icon counts as
     * got-it, and only the bottom button is left to send one.
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            mListener.onSuccessCloseClick();
        } else {
            mListener.onGotIt();
        }
    }
}
