/*
 * Shows a grid or list of music-video categories, each one a CloudTopic. Every holder creates its
 * own MVCategoryItemMode, attaches it to the layout once in setBinding, and refills it on each
 * bind. setData swaps in a new list without calling notifyDataSetChanged, so the new items appear
 * only after the adapter is refreshed elsewhere.
 */
package com.jalvavo.music.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentMvCategoryItemBinding;
import com.jalvavo.music.viewmodels.MVCategoryItemMode;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class MVCategoryAdapter extends RecyclerView.Adapter<MVCategoryAdapter.ViewHolde> {
    private List<CloudTopic> cloudTopics =new ArrayList<>();
    @Override
    public ViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
       FragmentMvCategoryItemBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.fragment_mv_category_item,parent,false);
        // setBinding has to run before onBind, because it creates the view model that onBind
        // fills.
        return new ViewHolde(binding.getRoot()).setBinding(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolde holder, int position) {
        holder.onBind(cloudTopics.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts the list as given, so the list passed to setData must not be null.
        return cloudTopics.size();
    }

    public void setData(List<CloudTopic> cloudTopics){
        // The list is stored as given, not copied.
        this.cloudTopics = cloudTopics;
    }

    public class ViewHolde extends RecyclerView.ViewHolder{
        FragmentMvCategoryItemBinding binding;
        MVCategoryItemMode mvCategoryItemMode;
        public ViewHolde(View itemView) {
            super(itemView);
        }
        public ViewHolde setBinding(FragmentMvCategoryItemBinding binding) {
            this.binding = binding;
            mvCategoryItemMode = new MVCategoryItemMode(itemView.getContext());
            // The view model is attached to the layout only once here; onBind just passes it new
            // data.
            binding.setTopicItem(mvCategoryItemMode);
            return this;
        }

        public void onBind(CloudTopic cloudTopic) {

            mvCategoryItemMode.setData(binding,cloudTopic);
        }
    }
}
