/*
 * RecyclerView adapter for the task list that uses one of two item layouts. Items of type
 * CheckInTaskItemModel get item_login_task and all other items get item_task. Each holder is built
 * with this adapter, and onbindTo puts the model into whichever binding class the holder has.
 * updateData swaps the whole list and redraws every row.
 */
package com.jalvavo.music.viewmodels.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemLoginTaskBinding;
import com.jalvavo.music.databinding.ItemTaskBinding;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.viewmodels.user.task.CheckInTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class TaskAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, TaskItemModel> {


    private List<TaskItemModel> mDataList;
    private Context context;

    private static final int ITEM_VIEW_TYPE_DEFAULT = 0;
    private static final int ITEM_VIEW_TYPE_CHECK_IN = 1;

    public TaskAdapter(List<TaskItemModel> mDataList, Context context) {
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(List<TaskItemModel> dataList) {
        this.mDataList = dataList;
        // Replaces the list reference rather than copying it, so later changes to the caller's
        // list show up on the next refresh.
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_VIEW_TYPE_CHECK_IN
                ? new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_login_task, parent, false), this)
                : new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_task, parent, false), this);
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
        // Returns 1 for check-in items and 0 otherwise; onCreateViewHolder picks the layout from
        // this value.
        return mDataList.get(position) instanceof CheckInTaskItemModel ? ITEM_VIEW_TYPE_CHECK_IN : ITEM_VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, TaskItemModel model) {
        // The binding class shows which layout was inflated. The cast to CheckInTaskItemModel
        // matches because item_login_task is only inflated for those items.
        if (viewDataBindingBaseHolder.mBinding instanceof ItemTaskBinding) {
            ((ItemTaskBinding) (viewDataBindingBaseHolder.mBinding)).setModel(model);
        } else if (viewDataBindingBaseHolder.mBinding instanceof ItemLoginTaskBinding) {
            ((ItemLoginTaskBinding) (viewDataBindingBaseHolder.mBinding)).setModel((CheckInTaskItemModel) model);
        }
    }

    public List<TaskItemModel> getmDataList() {
        return mDataList;
    }
}
