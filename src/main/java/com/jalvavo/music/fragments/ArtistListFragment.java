/*
 * Shows the artists in a three-column grid through a data-binding layout, with the list filled by
 * an ArtistListModel. The view is inflated first, then initData builds a model that writes the
 * artists into the binding, and then the fragment registers with the default EventBus. Each
 * ArtistUpdatedEvent rebuilds the model through initData. The subscription is dropped when the
 * view is destroyed.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentArtistListBinding;
import com.jalvavo.music.viewmodels.ArtistListModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.datasource.event.ArtistUpdatedEvent;
import music.commonlibrary.datasource.utils.IOnArtistUpdated;

public class ArtistListFragment extends BaseListFragment {

    private ArtistListModel artistListModel;
    private FragmentArtistListBinding binding;
    private ArtistUpdateListner artistUpdateListner = new ArtistUpdateListner();

    public static ArtistListFragment newInstance() {
        Bundle args = new Bundle();
        ArtistListFragment fragment = new ArtistListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData runs, because the model writes the artist list
        // into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_list, container, false);
        binding.artistList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        initData();
        addArtistListner();
        return binding.getRoot();
    }

    /**
     * Creates a new model on every call, so a refresh replaces the old model instead of updating
     * it. It needs the binding and a context, so it only works once onCreateView has inflated the
     * view.
     */
    @Override
    void initData() {
        artistListModel = new ArtistListModel(getContext());
        artistListModel.getArtistListForDataBinding(getContext(),binding);
        artistListModel.setFragment(this);
    }

    private void addArtistListner(){
        EventBus.getDefault().register(this);
    }

    /**
     * Checks registration first, so unregistering is skipped if registration never happened.
     */
    private void removeArtistListner(){
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because initData touches the view binding. The event's contents are
     * ignored and the whole list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMusicDataChange(ArtistUpdatedEvent iOnArtistUpdated){
        initData();
    }

    private class ArtistUpdateListner implements IOnArtistUpdated{

        @Override
        public void onArtistUpdated() {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeArtistListner();
    }
}
