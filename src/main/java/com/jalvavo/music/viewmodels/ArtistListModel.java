/*
 * A view model for the artist grid. It loads all artists asynchronously and switches the binding
 * between the grid and the empty-content view. For a non-empty result it builds a new adapter with
 * the stored fragment, then gives the model to the binding so the "adapter" binding attaches it.
 * isListEmpty starts true, so the empty state holds until a load reports artists.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.jalvavo.music.databinding.FragmentArtistListBinding;
import com.jalvavo.music.fragments.ArtistListAdapter;
import com.jalvavo.music.fragments.ArtistListFragment;
import com.jalvavo.music.views.GridRecycleView;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.utils.IDataObtain;

public class ArtistListModel extends BaseListModel {
    private List<DbArtist> artistList;
    public ArtistListAdapter mAdapter;
    public ObservableBoolean isListEmpty = new ObservableBoolean();
    private ArtistListFragment mSupportFragment;

    public ArtistListModel(Context context) {
        super(context);
        isListEmpty.set(true);
    }

    /**
     * mAdapter stays null until a non-empty load completes, so this null check keeps earlier
     * binding passes from clearing the grid's adapter.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(GridRecycleView gridRecycleView, ArtistListAdapter mAdapter) {
        if (mAdapter != null) {
            gridRecycleView.setAdapter(mAdapter);
        }
    }
    /**
     * This overload of the base setFragment writes this class's own mSupportFragment field, which
     * is the field passed to each new adapter.
     */
    public void setFragment(ArtistListFragment fragment) {
        mSupportFragment = fragment;
    }

    public void getArtistListForDataBinding(Context context, final FragmentArtistListBinding bindingObject) {
        MusicDataObtain.getInstance(context.getApplicationContext()).getArtistsRxJava(new IDataObtain.IDBResCallback<List<DbArtist>>() {
            @Override
            public void complete(List<DbArtist> list) {
                // A null result and an empty list are handled the same way: the empty view is
                // shown and no adapter is created.
                if (list == null || list.size() == 0) {
                    bindingObject.artistList.setVisibility(View.GONE);
                    bindingObject.nullContent.setVisibility(View.VISIBLE);
                    isListEmpty.set(true);
                }else {
                    bindingObject.artistList.setVisibility(View.VISIBLE);
                    bindingObject.nullContent.setVisibility(View.GONE);
                    isListEmpty.set(false);
                    artistList = new ArrayList<>();
                    artistList = list;
                    mAdapter = new ArtistListAdapter();
                    mAdapter.setFragment(mSupportFragment);
                    mAdapter.setArtistData(artistList);
                    bindingObject.setArtistModel(ArtistListModel.this);
                }
            }
        });
    }
}
