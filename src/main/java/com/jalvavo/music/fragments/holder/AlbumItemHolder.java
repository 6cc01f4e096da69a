/*
 * Holds one recycled RecyclerView row view together with its AlbumListItemBinding. The binding
 * stays null until setBinding is called, because the constructor only stores the view.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.AlbumListItemBinding;

public class AlbumItemHolder extends RecyclerView.ViewHolder {

    private AlbumListItemBinding binding;

    public AlbumItemHolder(View itemView) {
        super(itemView);
    }

    public AlbumListItemBinding getBinding() {
        return binding;
    }

    public void setBinding(AlbumListItemBinding binding) {
        this.binding = binding;
    }


}
