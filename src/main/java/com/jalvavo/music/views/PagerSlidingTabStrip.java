package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvavo.music.databinding.SlidingTabItemBinding;
import com.jalvavo.music.viewmodels.library.LibraryPageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width tabs for a ViewPager whose adapter is a TextTabProvider. Each tab is a
 * sliding_tab_item bound to its own page model; swiping moves the selection process from one tab
 * to the next, and the selected tab shows its selected icon.
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Text and the normal and selected icon of each page.
     */
    public interface TextTabProvider {
        int getTextId(int position);

        int getNorImageId(int position);

        int getSelectImageId(int position);
    }

    protected ViewPager mPager;
    protected TextTabProvider mProvider;
    private final List<LibraryPageViewModel> mTabModels = new ArrayList<>();
    private final List<SlidingTabItemBinding> mTabBindings = new ArrayList<>();

    public PagerSlidingTabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PagerSlidingTabStrip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(this);
        }
        mPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        mProvider = (TextTabProvider) adapter;
        removeAllViews();
        clearTabs();
        int current = pager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = createTab(i, i == current);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(this);
        onPageSelected(current);
    }

    protected void clearTabs() {
        mTabModels.clear();
        mTabBindings.clear();
    }

    protected View createTab(int position, boolean selected) {
        SlidingTabItemBinding binding = SlidingTabItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        LibraryPageViewModel model = new LibraryPageViewModel(getContext(), selected ? 1f : 0f,
                mProvider.getTextId(position), mProvider.getNorImageId(position), mProvider.getSelectImageId(position));
        binding.setModel(model);
        binding.executePendingBindings();
        mTabModels.add(model);
        mTabBindings.add(binding);
        return binding.getRoot();
    }

    protected void setTabProcess(int position, float process) {
        mTabModels.get(position).mAlipha.set(process);
    }

    protected void setTabSelected(int position, boolean selected) {
        LibraryPageViewModel model = mTabModels.get(position);
        mTabBindings.get(position).icon.setImageResource(selected ? model.mSelectImageId : model.mNorImageId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < getChildCount(); i++) {
            float process = 0f;
            if (i == position) {
                process = 1f - positionOffset;
            } else if (i == position + 1) {
                process = positionOffset;
            }
            setTabProcess(i, process);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            setTabProcess(i, i == position ? 1f : 0f);
            setTabSelected(i, i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
