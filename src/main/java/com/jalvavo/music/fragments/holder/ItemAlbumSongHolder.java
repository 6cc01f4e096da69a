/*
 * Keeps one RecyclerView row view and its ItemAlbumSongsBinding. Only the view is passed to the
 * constructor; the binding must be attached afterwards through setBinding before getBinding is
 * useful.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemAlbumSongsBinding;

public class ItemAlbumSongHolder extends RecyclerView.ViewHolder {

    private ItemAlbumSongsBinding binding;
    public ItemAlbumSongHolder(View itemView) {
        super(itemView);
    }

    public ItemAlbumSongsBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemAlbumSongsBinding binding) {
        this.binding = binding;
    }
}
