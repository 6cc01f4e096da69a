/*
 * Lists songs passed in as a parcelable list. newInstance stores the list in the arguments;
 * initView builds a SongsViewModel, gives it the binding and creates its adapter from that list.
 * EventBus events then update the model in place: favourite flags come from MusicUpdatedEvent,
 * added or removed songs from MusicChangedEvent. Teardown takes two steps: onDestroyView destroys
 * the model and unsubscribes, then onDestroy unregisters the model's music listener.
 */
package com.jalvavo.music.fragments.library;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentSongsBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.SongsViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.event.MusicChangedEvent;
import music.commonlibrary.datasource.event.MusicUpdatedEvent;

public class SongsFragment extends SupportFragment {
    private FragmentSongsBinding mBinding;
    private SongsViewModel mModel;
    private static final String LIST_DATA = "list_data";

    public static SongsFragment newInstance(ArrayList<DbMusic> list) {
        Bundle args = new Bundle();
        // The list is stored in the arguments so it can be read back when the fragment is rebuilt.
        args.putParcelableArrayList(LIST_DATA, list);
        SongsFragment fragment = new SongsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscribed until onDestroyView, so events are handled only while the view exists.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mModel = new SongsViewModel(getActivity());
        // The binding must be set before createAdapter, which builds the adapter from the list
        // read back from the arguments.
        mModel.setBinding(mBinding);
        mModel.createAdapter(getArguments().<DbMusic>getParcelableArrayList(LIST_DATA));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(MusicUpdatedEvent event) {
        // The song id and its new favourite flag let the model update just that entry.
        mModel.favouriteMusicUpdate(event.getMusicId(), event.isFavourite());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(MusicChangedEvent event) {
        // Type 0 adds and type 1 removes the event's data; other types are ignored.
        switch (event.getType()) {
            case 0:
                mModel.addMusicUpdate(event.getData());
                break;
            case 1:
                mModel.deletedMusicUpdate(event.getData());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mModel is always set once a view has been created, so no null check is needed here.
        mModel.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a fragment destroyed without ever creating its view, when initView never ran and
        // mModel is still null.
        if (mModel != null) {
            mModel.unRegisterMusicListener();
        }
    }
}
