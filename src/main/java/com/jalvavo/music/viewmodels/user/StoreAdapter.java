/*
 * Shows a list of StoreBean items in the item_store layout. Each holder is built with this adapter
 * passed in, and onbindTo is where a holder's binding gets its model and the item's percent
 * animation is started.
 */
package com.jalvavo.music.viewmodels.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemStoreBinding;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class StoreAdapter extends BaseAdapter<BaseHolder<ItemStoreBinding>, StoreBean> {
    private List<StoreBean> mDataList;
    private Context context;

    public StoreAdapter(List<StoreBean> dataList, Context context) {
        // The list is stored by reference, so getItemCount and binding always read its current
        // contents.
        mDataList = dataList;
        this.context = context;
    }

    @Override
    public BaseHolder<ItemStoreBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_store, parent, false),
                this);

    }

    @Override
    public void onBindViewHolder(BaseHolder<ItemStoreBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onbindTo(BaseHolder<ItemStoreBinding> viewDataBindingBaseHolder, StoreBean model) {

        viewDataBindingBaseHolder.mBinding.setModel(model);
        // Runs on every bind, including when a recycled holder is given a new item, so the
        // animation restarts each time a row is bound.
        model.startPercentAnimation(viewDataBindingBaseHolder.mBinding.percentView);

    }
}
