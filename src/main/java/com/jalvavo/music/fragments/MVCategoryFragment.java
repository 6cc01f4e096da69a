/*
 * Shows the topics of one cloud channel as a list, with a back arrow and the channel title in the
 * toolbar. The caller places the channel in the static cloudChannel before the view is created.
 * onCreateContentView takes that value and clears the static slot. initData then sorts the
 * channel's topics in place, converts them to home items and binds them to the RecyclerView. Any
 * String posted on the default EventBus pops this screen, from view creation until onDestroy.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.data.home.AbsHomeData;
import com.jalvavo.music.data.home.HomeDataConverter;
import com.jalvavo.music.data.home.HomeItemAdapter;
import com.jalvavo.music.data.home.HomeRecyclerModel;
import com.jalvavo.music.databinding.FragmentMvCategoryBinding;
import com.jalvavo.music.fragments.base.CenterTextToolbarFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Collections;
import java.util.Comparator;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudTopic;

public class MVCategoryFragment extends CenterTextToolbarFragment {
    /**
     * Single-use hand-off slot: it is read and reset to null when the view is created, so a later
     * instance does not pick up a stale channel.
     */
    public static AbsHomeData cloudChannel = null;
    private FragmentMvCategoryBinding binding;
    private AbsHomeData mCloudChannel;
    private HomeRecyclerModel mHomeRecyclerModel;

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCloudChannel = cloudChannel;
        cloudChannel = null;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mv_category, container, false);
        // Registered on each view creation but unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        return binding.getRoot();
    }

    public void initData() {
        // Without a channel, payload or topic list the method returns early, leaving the list
        // empty and the toolbar untitled.
        if (mCloudChannel == null || mCloudChannel.getData() == null || ((CloudChannel)mCloudChannel.getData()).data == null) {
            return;
        }

        // data type 2 is sorted by title, everything else by weight
        if(mCloudChannel.getDataType() == 2) {
            // Sorting mutates the channel's own list, so the new order is also seen by anything
            // else holding that channel.
            Collections.sort(((CloudChannel)mCloudChannel.getData()).data, new Comparator<CloudTopic>() {
                @Override
                public int compare(CloudTopic o1, CloudTopic o2) {
                    // String.compareTo is case-sensitive, so uppercase titles sort before
                    // lowercase ones.
                    return o1.title.compareTo(o2.title);
                }
            });
        }else {
            Collections.sort(((CloudChannel)mCloudChannel.getData()).data, new Comparator<CloudTopic>() {
                @Override
                public int compare(CloudTopic o1, CloudTopic o2) {
                    // Ascending weight: weights 5 and 3 give 2, which places weight 3 first.
                    return o1.weight - o2.weight;
                }
            });
        }

        mHomeRecyclerModel = new HomeRecyclerModel(getContext(), binding, mCloudChannel);

        RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.artist_list);
        recyclerView.setLayoutManager(mHomeRecyclerModel.genLayoutManager());
        recyclerView.setHasFixedSize(true);
        HomeItemAdapter adapter = new HomeItemAdapter(getContext());
        adapter.setData(HomeDataConverter.convertCloudTopic(
                ((CloudChannel)mCloudChannel.getData()).data,
                ((CloudChannel)mCloudChannel.getData()).style,
                ((CloudChannel)mCloudChannel.getData()).title));
        recyclerView.setAdapter(adapter);
        getToolbar().setNavigationOnClickListener(backClickListner);
        setTitle(((CloudChannel)mCloudChannel.getData()).title);
        showBackIcon();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(String name) {
        onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
