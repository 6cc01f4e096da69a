/*
 * Album tab of the library. onCreateView inflates the binding, loads the albums through a fresh
 * AlbumListModel and registers for EventBus events. Each AlbumUpdatedEvent, delivered on the main
 * thread, repeats the same load, so the grid follows the scanned music. Events arrive only while
 * the view exists, from onCreateView until onDestroyView.
 */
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.datasource.event.AlbumUpdatedEvent;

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
        // Loading runs before registration, so the first list comes from this call and not from an
        // event.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_list, container, false);
        initData();
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    void initData() {
        // The fragment is handed over before loading, because the adapter built on completion
        // takes it from the model.
        AlbumListModel albumListModel = new AlbumListModel(getContext());
        albumListModel.setFragment(this);
        // Each load builds a new model; nothing is kept from the previous one.
        albumListModel.getAlbumListForDataBinding(getContext(), binding);
    }

    /**
     * A scan that changed the albums reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMusicDataChange(AlbumUpdatedEvent event) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView, so a recreated view registers again
        // without being registered twice.
        EventBus.getDefault().unregister(this);
    }
}
