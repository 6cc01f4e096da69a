/*
 * A minimal home screen view model that holds only its context. setInitialState does nothing.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class HomeViewModel extends ViewModel {
    public HomeViewModel(Context context) {
        super(context);
    }

    protected void setInitialState() {

    }
}
