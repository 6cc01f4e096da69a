package com.jalvavo.music.fragments;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the library grid adapters; rows are bound through BindViewHolder.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // BindViewHolder is package-private and abstract, so concrete subclasses can only be
        // written in this package.
        BindViewHolder(holder, position);
    }

    abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position);
}
