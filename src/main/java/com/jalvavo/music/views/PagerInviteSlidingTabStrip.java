package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvavo.music.databinding.SlidingInviteTabItemBinding;
import com.jalvavo.music.viewmodels.InvitePageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip of the invite pages: text tabs bound to sliding_invite_tab_item, each with a red badge
 * that callers switch on and off.
 */
public class PagerInviteSlidingTabStrip extends PagerSlidingTabStrip {

    private final List<InvitePageViewModel> mInviteModels = new ArrayList<>();

    public PagerInviteSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerInviteSlidingTabStrip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrent(int position) {
        if (mPager != null && position >= 0 && position < getChildCount()) {
            mPager.setCurrentItem(position, false);
            onPageSelected(position);
        }
    }

    public void setRedBadgeShow(int position, boolean show) {
        if (position >= 0 && position < mInviteModels.size()) {
            mInviteModels.get(position).mIsShowRedBadge.set(show);
        }
    }

    @Override
    protected void clearTabs() {
        mInviteModels.clear();
    }

    @Override
    protected View createTab(int position, boolean selected) {
        SlidingInviteTabItemBinding binding = SlidingInviteTabItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        InvitePageViewModel model = new InvitePageViewModel(getContext(), selected ? 1f : 0f,
                mProvider.getTextId(position), mProvider.getNorImageId(position), mProvider.getSelectImageId(position));
        binding.setModel(model);
        binding.executePendingBindings();
        mInviteModels.add(model);
        return binding.getRoot();
    }

    @Override
    protected void setTabProcess(int position, float process) {
        mInviteModels.get(position).mAlipha.set(process);
    }

    @Override
    protected void setTabSelected(int position, boolean selected) {
    }
}
