/*
 * Carries no state or behavior beyond the base ViewModel, which it builds from the given context.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class ItemVideoFoot extends ViewModel {

    public ItemVideoFoot(Context context) {
        super(context);
    }
}
