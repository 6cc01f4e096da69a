/*
 * Pairs one RecyclerView row view with its ItemSearchListBinding. The binding is supplied after
 * construction through setBinding; until then getBinding returns null for this holder.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemSearchListBinding;

public class ItemSearchListHolder extends RecyclerView.ViewHolder {

    private ItemSearchListBinding binding;
    public ItemSearchListHolder(View itemView) {
        super(itemView);
    }

    public ItemSearchListBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemSearchListBinding binding) {
        this.binding = binding;
    }
}
