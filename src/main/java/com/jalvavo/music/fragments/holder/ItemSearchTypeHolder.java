/*
 * Holds a RecyclerView row view along with its ItemSearchTypeLayoutBinding. The binding is
 * attached after construction through setBinding; getBinding returns null before that call is
 * made.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemSearchTypeLayoutBinding;

public class ItemSearchTypeHolder extends RecyclerView.ViewHolder {

    private ItemSearchTypeLayoutBinding binding;
    public ItemSearchTypeHolder(View itemView) {
        super(itemView);
    }

    public ItemSearchTypeLayoutBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemSearchTypeLayoutBinding binding) {
        this.binding = binding;
    }
}
