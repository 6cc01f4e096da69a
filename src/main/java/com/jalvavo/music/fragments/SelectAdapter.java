/*
 * Lists selectable music entries, showing position 0 as a select-all row and every other position
 * as a single item, each bound to a SelectItemModel. onBindViewHolder hands the model at that
 * position to the holder's bindTo. onbindTo sets the model on the row's binding and attaches a
 * click handler. Each click flips the model's select flag and reports the new value to the
 * listener given through setItemClickListener.
 */
package com.jalvavo.music.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewSelectAllItemBinding;
import com.jalvavo.music.databinding.ViewSelectItemBinding;
import com.jalvavo.music.viewmodels.SelectItemModel;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class SelectAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>,SelectItemModel> {

    /**
     * Kept by reference; element 0 is the model for the select-all row.
     */
    private List<SelectItemModel> mDataList;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SELECT_ALL = 0;

    public SelectAdapter(List<SelectItemModel> dataList,Context context){
        mDataList = dataList;
        this.context = context;
    }
    private Context context;

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SELECT_ALL ?
                new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_select_all_item,parent,false),this) :
                new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_select_item,parent,false),this);
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
    }

    /**
     * A null list or a one-element list shows no rows, since that single element would be the
     * select-all row alone. For example, 1 element gives 0 rows and 4 elements give 4.
     */
    @Override
    public int getItemCount() {
        if(mDataList != null && mDataList.size()!=1)
            return mDataList.size();
        return 0;
    }

    /**
     * The class of the binding tells the two layouts apart. The listener must be set before any
     * row is clicked, because the handler calls it without a null check. A select-all click
     * reports only the new flag, while an item click also passes its DbMusic.
     */
    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, final SelectItemModel model) {
        if (viewDataBindingBaseHolder.mBinding instanceof ViewSelectAllItemBinding){
            ViewSelectAllItemBinding allItemBinding = (ViewSelectAllItemBinding) viewDataBindingBaseHolder.mBinding;
            allItemBinding.setModel(model);
            allItemBinding.selectAllItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.select.set(!model.select.get());
                    mListener.onSelectAllClick(model.select.get());
                }
            });
        }else{
            ViewSelectItemBinding selectItemBinding = (ViewSelectItemBinding) viewDataBindingBaseHolder.mBinding;
            selectItemBinding.setModel(model);
            selectItemBinding.selectItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.select.set(!model.select.get());
                    mListener.onItemClick(model.select.get(),model.getMusic());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SELECT_ALL : TYPE_ITEM;
    }

    public void setItemClickListener(OnSelectItemClickListener listener) {
        mListener = listener;
    }

    public interface OnSelectItemClickListener {
        void onSelectAllClick(boolean selectAll);
        void onItemClick(boolean select, DbMusic music);
    }

    private OnSelectItemClickListener mListener;
}
