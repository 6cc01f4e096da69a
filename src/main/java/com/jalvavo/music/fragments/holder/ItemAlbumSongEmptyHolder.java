/*
 * RecyclerView holder for a row that uses PlayListEmptyBinding. The binding field is public and is
 * also reachable through the accessors, and it remains null until setBinding runs.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.PlayListEmptyBinding;

public class ItemAlbumSongEmptyHolder extends RecyclerView.ViewHolder{

    public PlayListEmptyBinding binding;

    public ItemAlbumSongEmptyHolder(View itemView) {
        super(itemView);
    }

    public PlayListEmptyBinding getBinding() {
        return binding;
    }

    public void setBinding(PlayListEmptyBinding binding) {
        this.binding = binding;
    }
}
