/*
 * Drives a RecyclerView of user-screen rows held in one mutable list, mData, which the adapter
 * changes in place. Each row's ITEM_TYPE is its view type, which picks one of three layouts.
 * Binding hands the holder's binding object back to the row model through onbindTo. Every mutator
 * edits mData and then sends the matching change notification. The task lookups scan only TASK
 * rows and match on the task id inside their TaskItemModel.
 */
package com.jalvavo.music.module.user.item;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.Iterator;
import java.util.List;

public class UserAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, BaseUserItemModel> {

    public UserAdapter(List<BaseUserItemModel> data) {
        mData = data;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<ViewDataBinding> holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each Type value maps to its own layout, and all three are wrapped in a ContentHolder
        // that is given this adapter.
        switch (viewType) {
            case BaseUserItemModel.Type.TOP:
                holder = new ContentHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_user_top, parent, false), this);
                break;
            case BaseUserItemModel.Type.BANNER:
                holder = new ContentHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_user_banner, parent, false), this);
                break;
            case BaseUserItemModel.Type.TASK:
                holder = new ContentHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_user_task, parent, false), this);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the model's own ITEM_TYPE, so it must be one of the Type values for
        // onCreateViewHolder to find a layout.
        return mData.get(position).ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewBinding, BaseUserItemModel itemModel) {
        // Each row model fills its own layout, so the adapter needs no per-type binding code.
        itemModel.onModelBinding(viewBinding.mBinding);
    }

    /**
     * position must lie between 0 and the current size; the list throws otherwise, before any
     * notification is sent.
     */
    public void add(int position, BaseUserItemModel model) {
        this.mData.add(position, model);
        notifyItemInserted(position);
    }

    public void removeByItemModelID(@NonNull String itemModelId) {
        // position starts at -1 and is raised after each next(), so it always equals the index of
        // the current row; a match at the third row gives 2.
        int position = -1;
        Iterator<BaseUserItemModel> iterator = mData.listIterator();
        while (iterator.hasNext()){
            BaseUserItemModel mDatum = iterator.next();
            position++;
            // Only the first row with the id is removed. When nothing matches, no notification is
            // sent.
            if(itemModelId.equals(mDatum._ITEM_ID)){
                notifyItemRemoved(position);
                iterator.remove();
                break;
            }
        }
    }

    public void add(List<BaseUserItemModel> data) {
        int startPosition = mData.size();
        mData.addAll(data);
        // An empty list gets a full refresh. Otherwise only the new range is announced: with 3
        // rows plus 2 new ones, this calls notifyItemRangeInserted(3, 2).
        if (startPosition == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    /**
     * Removes every row of the given type, then refreshes fully, because the removed positions may
     * be scattered.
     */
    public void clearDataByType(@BaseUserItemModel.Type int ITEM_TYPE) {
        Iterator<BaseUserItemModel> modelIterator = mData.iterator();
        while (modelIterator.hasNext()) {
            BaseUserItemModel itemModel = modelIterator.next();
            if (itemModel.ITEM_TYPE == ITEM_TYPE) {
                modelIterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same rule as add(List) for a single row: a full refresh if the list was empty, else a
     * one-item insert at the old size.
     */
    public void insertLast(BaseUserItemModel data) {
        int startPosition = mData.size();
        mData.add(data);
        if (startPosition == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, 1);
        }
    }

    /**
     * Returns -1 when no task has the id.
     */
    public int getTaskPosition(String id) {
        // The scan covers only TASK rows, and the cast relies on every TASK row being a
        // UserTaskItemModel. The first match wins.
        for (int i = 0; i < mData.size(); i++) {
            BaseUserItemModel itemModel = mData.get(i);
            if (itemModel.ITEM_TYPE == BaseUserItemModel.Type.TASK) {
                UserTaskItemModel userItemModel = (UserTaskItemModel) itemModel;
                TaskItemModel model = userItemModel.getModelData(TaskItemModel.class);
                if (model.getTaskUIInfo().getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    public TaskItemModel findTaskItemModelById(String id) {
        // Same scan as getTaskPosition, but it returns the wrapped TaskItemModel, or null when no
        // task has the id.
        for (int i = 0; i < mData.size(); i++) {
            BaseUserItemModel itemModel = mData.get(i);
            if (itemModel.ITEM_TYPE == BaseUserItemModel.Type.TASK) {
                UserTaskItemModel userItemModel = (UserTaskItemModel) itemModel;
                TaskItemModel model = userItemModel.getModelData(TaskItemModel.class);
                if (model.getTaskUIInfo().getId().equals(id)) {
                    return model;
                }
            }
        }
        return null;
    }

    @Nullable
    public UserTaskItemModel findUserItemModelById(String id) {
        // Same scan again, but it returns the row model itself so callers can act on the row, such
        // as performRootClick.
        for (int i = 0; i < mData.size(); i++) {
            BaseUserItemModel itemModel = mData.get(i);
            if (itemModel.ITEM_TYPE == BaseUserItemModel.Type.TASK) {

                UserTaskItemModel userItemModel = (UserTaskItemModel) itemModel;
                TaskItemModel model = userItemModel.getModelData(TaskItemModel.class);
                if (model.getTaskUIInfo().getId().equals(id)) {
                    return (UserTaskItemModel) itemModel;
                }
            }
        }
        return null;
    }
}
