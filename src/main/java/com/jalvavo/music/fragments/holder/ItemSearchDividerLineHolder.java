/*
 * RecyclerView holder for a row built from SearchDividerLineLayoutBinding. It stores only the view
 * at construction, so callers attach the binding with setBinding before reading it through
 * getBinding.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.SearchDividerLineLayoutBinding;

public class ItemSearchDividerLineHolder extends RecyclerView.ViewHolder {

    private SearchDividerLineLayoutBinding binding;
    public ItemSearchDividerLineHolder(View itemView) {
        super(itemView);
    }

    public SearchDividerLineLayoutBinding getBinding() {
        return binding;
    }

    public void setBinding(SearchDividerLineLayoutBinding binding) {
        this.binding = binding;
    }
}
