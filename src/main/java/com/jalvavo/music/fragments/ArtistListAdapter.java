/*
 * Binds a list of artists to items through data binding. Each created item binding gets a click
 * handler, the owning fragment and a zoom animation on its image. Binding a row sets the artist
 * and applies it at once. The list and the fragment come from setters, so setFragment must run
 * before rows are created. Until setArtistData runs, the item count is 0.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ArtistListItemBinding;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.viewmodels.AlbumItemClick;

import java.util.List;

import music.commonlibrary.datasource.bean.DbArtist;

public class ArtistListAdapter extends BaseListAdapter {
    private List<DbArtist> artistList;
    private ArtistListFragment supportFragment;
    /**
     * Kept by reference, and no change is notified here, so callers must refresh the adapter.
     */
    public void setArtistData(List<DbArtist> list){
        artistList = list;
    }

    public void setFragment(ArtistListFragment fragment){
        supportFragment = fragment;
    }
    @Override
    public ArtistItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArtistListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.artist_list_item, parent, false);
        AlbumItemClick albumItemClick = new AlbumItemClick();
        binding.setAlbumItemClick(albumItemClick);
        AnimationUtils.viewZoomAnim(binding.albumImg);
        binding.setFragment(supportFragment);
        ArtistItemHolder holder = new ArtistItemHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        // artistList starts null, so the count stays 0 until setArtistData runs.
        return artistList != null ? artistList.size() : 0;
    }

    /**
     * The cast holds because onCreateViewHolder only creates ArtistItemHolder instances.
     */
    @Override
    void BindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ArtistItemHolder) holder).getBinding().setVariable(BR.artistData, artistList.get(position));

        ((ArtistItemHolder) holder).getBinding().executePendingBindings();
    }

    /**
     * Inner holder that keeps its row's binding. onCreateViewHolder attaches the binding after
     * construction, so getBinding returns null before that.
     */
    public class ArtistItemHolder extends RecyclerView.ViewHolder {
        private ArtistListItemBinding binding;
        public ArtistItemHolder(View itemView) {
            super(itemView);
        }

        public ArtistListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(ArtistListItemBinding binding) {
            this.binding = binding;
        }
    }
}
