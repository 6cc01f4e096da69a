/*
 * Builds the home screen list from CloudChannel rows, where each channel's style is used as the
 * RecyclerView view type. Style 0 rows become a banner pager backed by HomeBannerViewPageModel and
 * every other style becomes a section row backed by FragmentHomeItemMode. It starts from default
 * channels loaded through Utils, shuffling each channel's topic order once, and setData can later
 * replace the whole list. Each holder keeps the binding and the view model it was created with,
 * and reuses them every time it is bound.
 */
package com.jalvavo.music.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentHomeFirstitemBinding;
import com.jalvavo.music.databinding.ViewpageHomeBannerBinding;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.FragmentHomeItemMode;
import com.jalvavo.music.viewmodels.HomeBannerViewPageModel;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudChannel;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CloudChannel> data= new ArrayList<>();
    public HomeFragmentAdapter(Context context) {
        // Replaces the empty list set at the field with defaults; this can be null, which
        // getItemCount reports as zero rows.
        this.data = Utils.VideoDefaultData(context);
        if (data != null){
            for(CloudChannel cloudChannel : data){
                // The shuffle happens once in the constructor, so each adapter instance shows the
                // default topics in its own random order.
                Collections.shuffle(cloudChannel.data);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // View type 0 comes from getItemViewType returning a channel style of 0, so the banner
        // layout pairs with banner channels.
        if(viewType == 0){
            ViewpageHomeBannerBinding bannerBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.viewpage_home_banner, parent, false);
            viewHolder = new ViewHolder(bannerBinding,
                    new HomeBannerViewPageModel(parent.getContext(), bannerBinding));
        }else {
            viewHolder = new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.fragment_home_firstitem, parent, false), new FragmentHomeItemMode(parent.getContext()));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).onBind(data.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        // Because the style is the view type, a holder is only reused for channels of the same
        // style, which onBind's casts depend on.
        return data.get(position).style;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0: data.size() ;
    }
    /**
     * The list is stored as given, not copied; passing null leaves zero rows.
     */
    public void setData(List<CloudChannel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holds one binding and one view model, created together in onCreateViewHolder and kept for
     * the holder's lifetime.
     */
    class ViewHolder<T extends ViewDataBinding,V extends ViewModel> extends RecyclerView.ViewHolder {
        private T mBinding;
        private V mViewModel;
        public ViewHolder(T binding,V model) {
            super(binding.getRoot());
            mBinding = binding;
            mViewModel = model;
        }

        public void onBind(CloudChannel cloudTopic) {
            // The branch must match the view type the holder was created for, otherwise the casts
            // below throw ClassCastException.
            if(cloudTopic.style ==0) {
                ViewpageHomeBannerBinding bannerBinding = (ViewpageHomeBannerBinding) mBinding;
                HomeBannerViewPageModel homeBannerViewPageModel = (HomeBannerViewPageModel) mViewModel;
                // The banner model receives the channel's topic list with an empty string as its
                // second argument before being attached to the layout.
                homeBannerViewPageModel.setData(cloudTopic.data,"");
                bannerBinding.setModel(homeBannerViewPageModel);
            }else {
                FragmentHomeFirstitemBinding binding =  (FragmentHomeFirstitemBinding) mBinding;
                FragmentHomeItemMode fragmentHomeItemMode = (FragmentHomeItemMode) mViewModel;
                fragmentHomeItemMode.setData(itemView.getContext(),binding,cloudTopic);
            }
        }
    }


}
