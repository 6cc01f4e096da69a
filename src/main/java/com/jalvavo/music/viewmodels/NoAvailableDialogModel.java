/*
 * Context-bound model for a dialog that stores a View.OnClickListener handed in through
 * setListener.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class NoAvailableDialogModel extends ViewModel {

    private View.OnClickListener mListener;


    public NoAvailableDialogModel(Context context) {
        super(context);
    }


    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }
}
