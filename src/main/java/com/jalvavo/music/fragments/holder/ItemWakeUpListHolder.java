/*
 * RecyclerView holder pairing a row view with its ItemWakeupListBinding. The constructor stores
 * only the view, and getBinding returns null until setBinding attaches a binding.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemWakeupListBinding;

public class ItemWakeUpListHolder extends RecyclerView.ViewHolder {

    private ItemWakeupListBinding binding;
    public ItemWakeUpListHolder(View itemView) {
        super(itemView);
    }

    public ItemWakeupListBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemWakeupListBinding binding) {
        this.binding = binding;
    }
}
