/*
 * Base class for view models; it keeps the Context that subclasses pass to their constructors.
 */
package com.jalvavo.music.viewmodels.base;

import android.content.Context;

public abstract class ViewModel {

    public Context mContext;

    public ViewModel(Context context) {
        mContext = context;
    }
}
