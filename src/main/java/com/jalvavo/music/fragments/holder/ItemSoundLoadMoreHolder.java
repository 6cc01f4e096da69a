/*
 * RecyclerView holder for a row built from ItemVideoFootBinding. The binding is not set by the
 * constructor and remains null until it is stored through setBinding.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemVideoFootBinding;

public class ItemSoundLoadMoreHolder extends RecyclerView.ViewHolder {

    private ItemVideoFootBinding binding;
    public ItemSoundLoadMoreHolder(View itemView) {
        super(itemView);
    }

    public ItemVideoFootBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemVideoFootBinding binding) {
        this.binding = binding;
    }
}
