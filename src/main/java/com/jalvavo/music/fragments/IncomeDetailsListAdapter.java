/*
 * Shows a list of point-history entries in a RecyclerView. setmPointHisList sorts the given
 * entries by their natural order and keeps at most the first 30. onBindViewHolder then fills each
 * data-bound row with the signed point change, the description, a task icon and a time string
 * relative to now.
 */
package com.jalvavo.music.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemIncomeHislistBinding;
import com.jalvavo.music.fragments.holder.ItemScoreHistoryListHolder;
import com.jalvavo.music.models.beans.PointHisList;
import com.jalvavo.music.models.beans.UserPointsHistoryBean;
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IncomeDetailsListAdapter extends RecyclerView.Adapter{
    private List<UserPointsHistoryBean> mIncomeHistoryList;
    private Context  mContext;
    private UserPointsHistoryBean incomeHistoryBean;
    private PointHisList mPointHisList;
    public SearchViewModel model;
    public SearchFragment searchFragment;

    public IncomeDetailsListAdapter(Context context) {
        mContext = context;
        mIncomeHistoryList = new ArrayList<>();
    }
    /**
     * Stores the given list as the backing list and sorts it in place with Collections.sort, so
     * the caller's list is reordered too. A null or empty list is stored as is and not sorted,
     * which leaves getItemCount at 0.
     */
    public void setmPointHisList(ArrayList<UserPointsHistoryBean> pointHisList) {
        mIncomeHistoryList = pointHisList;
        if (mIncomeHistoryList==null|| mIncomeHistoryList.size()==0)
            return;
        Collections.sort(mIncomeHistoryList);
        // keep only the first 30 entries
        if (mIncomeHistoryList.size() > 30){
            // subList returns a view backed by the sorted list, so a list of 45 entries shows only
            // indexes 0 to 29.
            mIncomeHistoryList = mIncomeHistoryList.subList(0,30);
        }
    }

    public void setFragment(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public int getItemCount() {
        // The null check is needed because setmPointHisList may store a null list.
        return mIncomeHistoryList==null?0:mIncomeHistoryList.size();
    }

    public void setSearchViewModel(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the binding is kept
        // on the holder so binding a row needs no view lookups.
        ItemIncomeHislistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_income_hislist,parent, false);
        ItemScoreHistoryListHolder holder = new ItemScoreHistoryListHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final UserPointsHistoryBean bean = mIncomeHistoryList.get(position);
        ((ItemScoreHistoryListHolder)holder).getBinding().setScore(bean);
        // Positive values get an explicit plus sign, so 5 shows "+5", while 0 and -3 print as "0"
        // and "-3".
        if (bean.Point>0){
            ((ItemScoreHistoryListHolder)holder).getBinding().addPoint.setText("+"+bean.Point);
        }else {
            ((ItemScoreHistoryListHolder)holder).getBinding().addPoint.setText(""+bean.Point);
        }
        TaskUIInfo taskUIInfo;
        // Any reason that contains this phrase maps to the single "Exchange Product" task entry;
        // every other reason is looked up verbatim.
        if (bean.Reason.contains("Exchange Product")){
            taskUIInfo = TaskManager.getTaskUIInfo("Exchange Product");
        }else {
            taskUIInfo = TaskManager.getTaskUIInfo(bean.Reason);
        }
        ((ItemScoreHistoryListHolder)holder).getBinding().tvTitle.setText(bean.Desc);
        // Reasons with no matching task entry fall back to the share-income icon.
        if (taskUIInfo != null) {
            ((ItemScoreHistoryListHolder)holder).getBinding().ivType.setImageResource(taskUIInfo.getIcon());
        } else {
            ((ItemScoreHistoryListHolder)holder).getBinding().ivType.setImageResource(R.drawable.icon_task_share_income);
        }
        String timeStr = Utils.getTimeStr(mContext,bean.UtcTimeSec,System.currentTimeMillis());
        ((ItemScoreHistoryListHolder)holder).getBinding().tvTime.setText(timeStr);
    }
}
