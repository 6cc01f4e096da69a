/*
 * Declares a view model that adds nothing to the base ViewModel's Context constructor.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class SearchDividerLineModel extends ViewModel {

    public SearchDividerLineModel(Context context) {
        super(context);
    }


}
