/*
 * Feeds genre rows to a RecyclerView through data binding. Each holder gets its own binding when
 * it is created, with a click handler and the owning GenreListFragment attached once.
 * onBindViewHolder then only swaps in the genre for the position and forces the bindings to run at
 * once. setFragment must be called before any rows are created, because the fragment reference is
 * copied into each new binding.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.GenreListItemBinding;
import com.jalvavo.music.viewmodels.AlbumItemClick;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbGenres;

public class GenreListAdapter extends RecyclerView.Adapter {

    private GenreListFragment supportFragment;

    private List<DbGenres> mGenresList = new ArrayList<>();

    public void setFragment(GenreListFragment fragment){
        this.supportFragment = fragment;
    }

    /**
     * Keeps the given list itself rather than a copy, and does not notify the RecyclerView, so the
     * caller must trigger a refresh. A null list is allowed and counts as zero items.
     */
    public void setGenresData(List<DbGenres> dataList) {
        mGenresList = dataList;
    }

    @Override
    public int getItemCount() {
        return mGenresList != null ? mGenresList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenreListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.genre_list_item, parent, false);
        binding.setAlbumItemClick(new AlbumItemClick());
        binding.setFragment(supportFragment);
        GenresItemHolder holder = new GenresItemHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 24 is the generated binding id of the genre item variable
        ((GenresItemHolder) holder).getBinding().setVariable(BR.genreData, mGenresList.get(position));
        ((GenresItemHolder) holder).getBinding().executePendingBindings();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach it directly, without looking it up again
     * from the item view.
     */
    public class GenresItemHolder extends RecyclerView.ViewHolder {

        private GenreListItemBinding binding;

        public GenresItemHolder(View itemView) {
            super(itemView);
        }

        public GenreListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(GenreListItemBinding binding) {
            this.binding = binding;
        }
    }
}
