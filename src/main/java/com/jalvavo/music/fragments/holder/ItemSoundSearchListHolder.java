/*
 * Keeps a RecyclerView row view together with its ItemSoundcloudSearchListBinding. Only the view
 * is given at construction, so the binding must be set afterwards before getBinding returns it.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemSoundcloudSearchListBinding;

public class ItemSoundSearchListHolder extends RecyclerView.ViewHolder {

    private ItemSoundcloudSearchListBinding binding;
    public ItemSoundSearchListHolder(View itemView) {
        super(itemView);
    }

    public ItemSoundcloudSearchListBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemSoundcloudSearchListBinding binding) {
        this.binding = binding;
    }
}
