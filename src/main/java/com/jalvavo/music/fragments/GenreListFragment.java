/*
 * Genre tab of the library. Each time the view is created, it inflates the binding, loads the
 * genres through a new GenreListModel and subscribes to EventBus. A GenresUpdatedEvent, handled on
 * the main thread, runs the same load again, so the list keeps up with scans. The subscription
 * ends in onDestroyView, so no reload reaches a view that is gone.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentGenreListBinding;
import com.jalvavo.music.viewmodels.GenreListModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.datasource.event.GenresUpdatedEvent;

/**
 * Library tab that lists the genres.
 */
public class GenreListFragment extends BaseListFragment {

    private FragmentGenreListBinding binding;

    public static GenreListFragment newInstance() {
        Bundle args = new Bundle();
        GenreListFragment fragment = new GenreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first load happens here, before subscribing, rather than waiting for an event.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_genre_list, container, false);
        initData();
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    void initData() {
        // The fragment is handed over before loading, because the adapter built on completion
        // takes it from the model.
        GenreListModel genreListModel = new GenreListModel(getContext());
        genreListModel.setFragment(this);
        // Each call makes its own model, so a reload starts from scratch.
        genreListModel.getGenreListForDataBinding(getContext(), binding);
    }

    /**
     * A scan that changed the genres reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMusicDataChange(GenresUpdatedEvent event) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration in onCreateView, so the next view can register again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
