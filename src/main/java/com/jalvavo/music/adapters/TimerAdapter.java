/*
 * Lists Timer items with one data-bound row each and passes a tapped timer and its index to an
 * outside listener. Taps less than 500 ms apart are dropped. The last accepted tap time is static,
 * so every TimerAdapter instance shares the same throttle.
 */
package com.jalvavo.music.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewTimerItemBinding;
import com.jalvavo.music.models.beans.Timer;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class TimerAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, Timer> {
    private List<Timer> mList;
    private Context mContext;
    
    public TimerAdapter(Context context, List<Timer> timers) {
        // The list is kept by reference, and a null list shows no rows.
        mList = timers;
        mContext = context;
    }
    
    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder<>(
                DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(mContext), R.layout.view_timer_item, parent, false), this);
    }
    
    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mList.get(position));
    }
    
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, final Timer model) {
        ViewTimerItemBinding binding = (ViewTimerItemBinding) viewDataBindingBaseHolder.mBinding;
        binding.setModel(model);
        binding.viewTimerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curClickTime = System.currentTimeMillis();
                // For example, with taps at 1000 and 1300 ms, the second tap is ignored because
                // 300 < 500, and lastClickTime stays at 1000.
                if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curClickTime;
                    if (mItemClicklistener != null) {
                        // The index comes from indexOf, so it is the position of the first equal
                        // timer, or -1 if the timer is no longer in the list.
                        mItemClicklistener.onItemClick(model, mList.indexOf(model));
                    }
                }
            }
        });
    }
    private OnListItemClickListener mItemClicklistener;
    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.mItemClicklistener = listener;
    }

    public interface OnListItemClickListener {

        public void onItemClick(Timer item, int position);

    }
}
