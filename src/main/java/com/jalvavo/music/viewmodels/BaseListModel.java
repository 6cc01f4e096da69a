/*
 * A base view model for list screens. It holds the hosting fragment given to setFragment for
 * subclasses, and its constructor is protected.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;

public class BaseListModel extends ViewModel {

    protected SupportFragment mSupportFragment;

    protected BaseListModel(Context context) {
        super(context);
    }

    public void setFragment(SupportFragment fragment) {
        mSupportFragment = fragment;
    }
}
