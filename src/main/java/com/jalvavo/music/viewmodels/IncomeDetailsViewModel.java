/*
 * Backs the income details screen, which shows the user's current, today's and accumulated points
 * plus a points history list. The constructor starts both requests at once. setSettingBinding must
 * run before the history request answers, because all three history callbacks use mBinding.
 * refresh sends both requests again. A share that adds points triggers a refresh, and the exchange
 * button leaves for the awards store.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.jalvavo.music.activities.user.AwardsStoreActivity;
import com.jalvavo.music.analytics.TaskIncomeExchangeEvent;
import com.jalvavo.music.databinding.FragmentIncomeDetailsBinding;
import com.jalvavo.music.fragments.IncomeDetailsFragment;
import com.jalvavo.music.fragments.IncomeDetailsListAdapter;
import com.jalvavo.music.models.beans.UserPoints;
import com.jalvavo.music.models.beans.UserPointsHistoryBean;
import com.jalvavo.music.module.user.IncomeShareCallback;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.IncomeHistoryShareUtil;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.ArrayList;

import music.commonlibrary.analytics.AnaltyticsImpl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class IncomeDetailsViewModel extends ViewModel {
    /**
     * These are bound to the layout as strings and show "0" until the points request succeeds.
     */
    public ObservableField<String> currentPoints = new ObservableField<>();
    public ObservableField<String> accumulativePoints = new ObservableField<>();
    public ObservableField<String> todayPoints = new ObservableField<>();
    private IncomeDetailsFragment mFragment;
    private FragmentActivity mActivity;
    private FragmentIncomeDetailsBinding mBinding;

    private IncomeDetailsListAdapter adapter;
    public IncomeHistoryShareUtil playShare;

    public IncomeDetailsViewModel(Context context) {
        super(context);
        currentPoints.set("0");
        accumulativePoints.set("0");
        todayPoints.set("0");
        getTopPointData();
        getPointsHistoty();
        adapter = new IncomeDetailsListAdapter(context);
    }

    /**
     * Needs setSettingBinding first, since mFragment is set only there. The fragment starts the
     * store activity after its host activity has been told to finish.
     */
    public void onExchangeClicked(View v) {
        mFragment.getActivity().finish();
        Intent intent = new Intent(mContext, AwardsStoreActivity.class);
        mFragment.startActivity(intent);
        AnaltyticsImpl.getEvent(TaskIncomeExchangeEvent.class).sendEvent();
    }

    public void onShowIncomeClicked(View v) {
        showShareItDialog();
    }

    public void refresh() {
        getTopPointData();
        getPointsHistoty();
    }


    /**
     * Stores the binding and its hosts for later callbacks. Nested scrolling is turned off so the
     * list scrolls with its parent.
     */
    public void setSettingBinding(FragmentIncomeDetailsBinding binding, final IncomeDetailsFragment fragment, FragmentActivity _mActivity) {
        this.mBinding = binding;
        this.mFragment = fragment;
        this.mActivity = _mActivity;
        //Disable RecycleView Scroll
        mBinding.incomeDetailsList.setNestedScrollingEnabled(false);
    }

    private void getTopPointData() {
        // Both failure paths are empty, so the three counters keep their previous values, "0" on a
        // first load.
        TaskRequester.getUserPoints(new UserCallback<UserPoints>() {
            @Override
            public void onServerFailed(@NotNull String type, @NotNull String msg) {
            }

            @Override
            public void onSuccess(UserPoints userPoints) {
                // The numeric fields are turned into strings so the ObservableFields can feed text
                // views.
                currentPoints.set(String.valueOf(userPoints.Points));
                todayPoints.set(String.valueOf(userPoints.TodayPoints));
                accumulativePoints.set(String.valueOf(userPoints.AccumulativePoints));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void getPointsHistoty() {
        TaskRequester.getScoreHistory(new UserCallback<ArrayList<UserPointsHistoryBean>>() {
            @Override
            public void onServerFailed(@NotNull String type, @NotNull String msg) {
                mBinding.loading.setVisibility(View.GONE);
                // The server's own message is shown to the user.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ArrayList<UserPointsHistoryBean> pointHisList) {
                // The loading view is hidden once the request completes, on success or failure.
                mBinding.loading.setVisibility(View.GONE);
                // A null list leaves the adapter's current data on screen. On success the adapter
                // is refreshed and then attached to the list again.
                if (pointHisList != null ) {
                    adapter.setmPointHisList(pointHisList);
                    adapter.notifyDataSetChanged();
                    mBinding.incomeDetailsList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBinding.loading.setVisibility(View.GONE);
            }
        });

    }


    /**
     * show share dialog
     *
     */
    public void showShareItDialog() {

        // A new share helper is made on each call. Its points callback calls refresh, which
        // fetches both the totals and the history again.
        playShare = new IncomeHistoryShareUtil(mFragment, new IncomeShareCallback() {
            @Override
            public void onAddPoiontSuccess() {
                refresh();
            }
        });

        playShare.showShareItDialog();
    }
}
