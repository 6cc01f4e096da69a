/*
 * Adapts a list of search-history entries for a recycler list, inflating the pop history item
 * layout for every row and handing each entry to its holder. The holder is built with this
 * adapter, and onbindTo puts the entry into the layout as its model when the binding is of the
 * history item type.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemSearchPopHistoryBinding;
import com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class PopSearchHistoryAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, SearchHistoryBean> {
    private Context context;
    /**
     * Held by reference, not copied, so getDataList returns the very list the caller passed in and
     * changes to it show up here.
     */
    private List<SearchHistoryBean> mDataList;


    public PopSearchHistoryAdapter(List<SearchHistoryBean> dataList, Context context) {
        this.context = context;
        // A null list is skipped, which leaves mDataList null.
        if (dataList != null)
            mDataList = dataList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every entry gets the same layout whatever getmType reported.
        BaseHolder holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_search_pop_history, parent, false), this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bindTo(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getmType();

    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, SearchHistoryBean model) {
        if (viewDataBindingBaseHolder.mBinding instanceof ItemSearchPopHistoryBinding) {
            ((ItemSearchPopHistoryBinding) viewDataBindingBaseHolder.mBinding).setModel(model);

        }

    }

    public List<SearchHistoryBean> getDataList() {
        return mDataList;
    }
}
