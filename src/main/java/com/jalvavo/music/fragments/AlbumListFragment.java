package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentAlbumListBinding;
import com.jalvavo.music.viewmodels.AlbumListModel;

/**
 * Library tab that shows the albums in a grid.
 */
public class AlbumListFragment extends BaseListFragment {

    private FragmentAlbumListBinding binding;

    public static AlbumListFragment newInstance() {
        Bundle args = new Bundle();
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_list, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    void initData() {
        // The fragment is handed over before loading, because the adapter built on completion
        // takes it from the model.
        AlbumListModel albumListModel = new AlbumListModel(getContext());
        albumListModel.setFragment(this);
        albumListModel.getAlbumListForDataBinding(getContext(), binding);
    }
}
