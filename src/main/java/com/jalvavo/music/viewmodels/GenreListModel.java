/*
 * Loads the genre list from the music database and shows it in a grid through data binding,
 * switching between the list and an empty-content view. getGenreListForDataBinding fetches the
 * list asynchronously. On a non-empty result it builds a new GenreListAdapter and rebinds this
 * model, so the "adapter" binding attribute picks the adapter up.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.jalvavo.music.databinding.FragmentGenreListBinding;
import com.jalvavo.music.fragments.AlbumListAdapter;
import com.jalvavo.music.fragments.GenreListAdapter;
import com.jalvavo.music.fragments.GenreListFragment;
import com.jalvavo.music.views.GridRecycleView;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.utils.IDataObtain;

public class GenreListModel extends BaseListModel {
    public GenreListAdapter mAdapter;
    public List<DbGenres> mGenresData = new ArrayList<>();
    public ObservableBoolean isListEmpty = new ObservableBoolean();
    private GenreListFragment mSupportFragment;

    public GenreListModel(Context context) {
        super(context);
        // Starts as empty, so the empty state shows until the first load completes.
        isListEmpty.set(true);
    }

    /**
     * mAdapter stays null until data arrives, so the null check lets the first binding pass leave
     * the grid untouched.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(GridRecycleView recyclerView, AlbumListAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void setFragment(GenreListFragment fragment) {
        this.mSupportFragment = fragment;
    }

    public void getGenreListForDataBinding(Context context, final FragmentGenreListBinding binding) {
        MusicDataObtain.getInstance(context).getGenreRxJava(new IDataObtain.IDBResCallback<List<DbGenres>>() {
            @Override
            public void complete(List<DbGenres> dbGenres) {
                if (dbGenres == null || dbGenres.size() == 0) {
                    binding.albumList.setVisibility(View.GONE);
                    binding.nullContent.setVisibility(View.VISIBLE);
                    isListEmpty.set(true);
                } else {
                    binding.albumList.setVisibility(View.VISIBLE);
                    binding.nullContent.setVisibility(View.GONE);
                    isListEmpty.set(false);
                    mGenresData = dbGenres;
                    mAdapter = new GenreListAdapter();
                    // setFragment must run before the load completes, or the adapter receives a
                    // null fragment.
                    mAdapter.setFragment(mSupportFragment);
                    mAdapter.setGenresData(mGenresData);
                    // Rebinding here is what carries the new adapter to the view; an empty result
                    // never rebinds.
                    binding.setGenreList(GenreListModel.this);
                }
            }
        });
    }

}
