/*
 * RecyclerView holder that keeps a row view and its ItemSearchMoreTypeLayoutBinding. The
 * constructor receives only the view, so the binding stays null until setBinding is called later.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemSearchMoreTypeLayoutBinding;

public class ItemSearchMoreHolder extends RecyclerView.ViewHolder {

    private ItemSearchMoreTypeLayoutBinding binding;
    public ItemSearchMoreHolder(View itemView) {
        super(itemView);
    }

    public ItemSearchMoreTypeLayoutBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemSearchMoreTypeLayoutBinding binding) {
        this.binding = binding;
    }
}
