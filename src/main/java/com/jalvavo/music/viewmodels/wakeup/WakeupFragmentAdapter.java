/*
 * Fills the wake-up RecyclerView with one row per user, showing nickname, avatar, last-active
 * time, a three-step progress strip taken from TaskFinishCounts, and a wake-up button. A button
 * tap sends an analytics event, then getWakeUpKey asks the server for a key for that user's SubId.
 * On success, wakeUpClicked passes the key and user to the fragment's share helper. Rows are only
 * ever added, through setUserList. The tap throttle time in oldTime is shared by all rows.
 */
package com.jalvavo.music.viewmodels.wakeup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.analytics.TaskAwakeButtonEvent;
import com.jalvavo.music.databinding.ItemWakeupListBinding;
import com.jalvavo.music.fragments.WakeUpListFragment;
import com.jalvavo.music.fragments.holder.ItemWakeUpListHolder;
import com.jalvavo.music.models.beans.WakeUpKey;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.utils.WakeUpShareUtil;

import java.util.ArrayList;

import music.commonlibrary.analytics.AnaltyticsImpl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class WakeupFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<WakeUpUserInfo> userList;
    private WakeUpListFragment mFragment;
    /**
     * Milliseconds of the last wake-up tap that got through the throttle, counted over all rows; 0
     * until the first one.
     */
    private long oldTime;

    public WakeupFragmentAdapter(WakeUpListFragment fragment) {
        // Taken from the fragment's activity at construction, so the fragment must be attached by
        // then; it is used only to read the time-format string.
        mContext = fragment.getActivity();
        mFragment = fragment;
        userList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each user twice; a null
     * list makes addAll throw.
     */
    public void setUserList(ArrayList<WakeUpUserInfo> list){
        userList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemWakeupListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_wakeup_list, parent, false);
        ItemWakeUpListHolder holder = new ItemWakeUpListHolder(binding.getRoot());
        // The holder keeps the binding so onBindViewHolder reaches the row views directly.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture it; rebinding sets a new listener, so a
        // recycled row always acts on its current user.
        final WakeUpUserInfo wakeUpUserInfo = userList.get(position);
        ((ItemWakeUpListHolder) holder).getBinding().tvTitle.setText(wakeUpUserInfo.SubNickName);
        WakeUpUserInfo.setUserIcon(((ItemWakeUpListHolder) holder).getBinding().ivUserIcon,wakeUpUserInfo.SubNickAvatarUrl);

        // LastReportActive is formatted with the time_format_2 pattern from resources.
        String time = Utils.timeLongToDataStr(wakeUpUserInfo.LastReportActive,mContext.getString(R.string.time_format_2));
        // Counts 0, 1 and 2 show three icons with that many in the lit version; for example, 2
        // lights the first two and leaves the third dark. Each branch sets visibility and image on
        // all four views, because a recycled holder would otherwise keep the previous row's icons.
        switch (wakeUpUserInfo.TaskFinishCounts){
            case 0:
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_1_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_2_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_3_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setImageDrawable(null);
                break;
            case 1:
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_1));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_2_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_3_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setImageDrawable(null);
                break;
            case 2:
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_1));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_2));
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_3_dark));
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setImageDrawable(null);
                break;
            // Reached for 3 and above and also for negative counts; only the zz icon is shown.
            default:
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setVisibility(View.GONE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setVisibility(View.VISIBLE);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar1.setImageDrawable(null);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar2.setImageDrawable(null);
                ((ItemWakeUpListHolder) holder).getBinding().ivMar3.setImageDrawable(null);
                ((ItemWakeUpListHolder) holder).getBinding().ivMarZz.setImageDrawable(GlobleKt.getDrawable(R.drawable.ic_mar_zz));
                break;
        }
        ((ItemWakeUpListHolder) holder).getBinding().tvTime.setText(time);
        ((ItemWakeUpListHolder) holder).getBinding().wakeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent before any check in getWakeUpKey, so taps that are throttled or have no
                // SubId are still logged.
                AnaltyticsImpl.getEvent(TaskAwakeButtonEvent.class).sendEvent();
                getWakeUpKey(wakeUpUserInfo);
            }
        });
    }

    private void getWakeUpKey(final WakeUpUserInfo wakeUpUserInfo) {
        // A row without a SubId requests nothing and leaves oldTime unchanged, so it cannot block
        // taps on other rows.
        if(wakeUpUserInfo==null||TextUtils.isEmpty(wakeUpUserInfo.SubId)){
            return;
        }
        // ignore repeated clicks within 100 ms
        long time = System.currentTimeMillis()-oldTime;
        // With oldTime 1000, a tap at 1080 gives 80 and is dropped, while a tap at 1101 gives 101
        // and goes through, even when it comes from a different row.
        if(oldTime != 0&&time<=100){
            return;
        }
        // Recorded before the request is sent, so the window counts from the tap and not from the
        // server reply.
        oldTime = System.currentTimeMillis();
        TaskRequester.getWakeUpKey(new UserCallback<WakeUpKey>() {
            @Override
            public void onServerFailed(@NotNull String type, @NotNull String msg) {
            }

            @Override
            public void onSuccess(WakeUpKey wakeUpKey) {
                // A null key on success is dropped without any feedback, as are both failure
                // callbacks.
                if(wakeUpKey!=null){
                    wakeUpClicked(wakeUpKey.getKey(), wakeUpUserInfo);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        }, wakeUpUserInfo.SubId);
    }

    @Override
    public int getItemCount() {
        // Includes every appended entry, duplicates among them.
        return userList.size();
    }


    /**
     * Creates the fragment's WakeUpShareUtil on first use and stores it on the fragment, so later
     * taps from any row, and any new adapter, reuse that instance.
     */
    public void wakeUpClicked(String key, WakeUpUserInfo wakeUpUserInfo) {
        if(mFragment.mShareDialogUtil!=null){
            mFragment.mShareDialogUtil.showShareItDialog(key,wakeUpUserInfo);
        }else{
            mFragment.mShareDialogUtil = new WakeUpShareUtil(mFragment);
            mFragment.mShareDialogUtil.showShareItDialog(key,wakeUpUserInfo);
        }
    }
}
