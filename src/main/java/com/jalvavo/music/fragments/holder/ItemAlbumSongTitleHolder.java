/*
 * RecyclerView holder pairing a row view with its ItemAlbumSongTitleBinding. The field is public
 * as well as exposed by the accessors, and it is null until a binding is set.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemAlbumSongTitleBinding;

public class ItemAlbumSongTitleHolder extends RecyclerView.ViewHolder {

    public ItemAlbumSongTitleBinding binding;
    public ItemAlbumSongTitleHolder(View itemView) {
        super(itemView);
    }

    public ItemAlbumSongTitleBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemAlbumSongTitleBinding binding) {
        this.binding = binding;
    }
}
