package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.viewmodels.base.ViewModel;

/**
 * Model of the stand-alone search layout that SearchView inflates; it holds only the context.
 */
public class SearchLayoutModel extends ViewModel {

    /**
     * Adds no state of its own to ViewModel.
     */
    public SearchLayoutModel(Context context) {
        super(context);
    }
}
