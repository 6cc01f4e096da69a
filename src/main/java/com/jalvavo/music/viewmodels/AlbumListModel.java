/*
 * Loads albums asynchronously and drives the album list screen through data binding.
 * getAlbumListForDataBinding asks MusicDataObtain for albums. On a non-empty result it builds an
 * AlbumListAdapter tied to the fragment from setFragment and binds this model, which lets the
 * "adapter" binding adapter attach it to the grid. On a null or empty result it shows the empty
 * view instead. setFragment must be called before loading for the adapter to receive the fragment.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.jalvavo.music.databinding.FragmentAlbumListBinding;
import com.jalvavo.music.fragments.AlbumListAdapter;
import com.jalvavo.music.fragments.AlbumListFragment;
import com.jalvavo.music.views.GridRecycleView;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.utils.IDataObtain;

public class AlbumListModel extends BaseListModel {

    private List<DbAlbum> mAlbumData;
    public ObservableBoolean isListEmpty = new ObservableBoolean();

    public AlbumListAdapter mAdapter;

    /**
     * mAdapter stays null until albums load, so a null adapter leaves the view unchanged.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(GridRecycleView recyclerView, AlbumListAdapter adapter){
        if (adapter != null)
            recyclerView.setAdapter(adapter);
    }

    public AlbumListFragment mSupportFragment;

    public AlbumListModel(Context context) {
        super(context);
    }

    public void setFragment(AlbumListFragment fragment){
        mSupportFragment = fragment;
    }

    public void getAlbumListForDataBinding(Context context, FragmentAlbumListBinding binding){
        MusicDataObtain.getInstance(context.getApplicationContext()).getAlbumRxJava(new IDataObtain.IDBResCallback<List<DbAlbum>>() {
            @Override
            public void complete(List<DbAlbum> dbAlbums) {
                // Null and zero-size results both take the empty branch, which sets visibility and
                // isListEmpty together.
                if (dbAlbums != null && dbAlbums.size() != 0){
                    isListEmpty.set(false);
                    binding.albumList.setVisibility(View.VISIBLE);
                    binding.nullContent.setVisibility(View.GONE);
                    mAlbumData = new ArrayList<>();
                    mAlbumData = dbAlbums;
                    mAdapter = new AlbumListAdapter(context);
                    mAdapter.setFragment(mSupportFragment);
                    mAdapter.setAlbumData(mAlbumData);
                    // Binding this model re-evaluates the layout expressions, which passes the new
                    // mAdapter to setAdapter.
                    binding.setAlbumList(AlbumListModel.this);
                } else {
                    binding.albumList.setVisibility(View.GONE);
                    binding.nullContent.setVisibility(View.VISIBLE);
                    isListEmpty.set(true);
                }
            }
        });

    }



}
