/*
 * Feeds a RecyclerView with friend rows and, whenever there is at least one row, a single trailing
 * footer that shows load-more status. When scrolling settles with the footer in view, it marks a
 * load as in progress and, if a LoadMoreDataListener is set, calls it one second later. The caller
 * then appends rows with addData and reports the outcome through setLoadingIdle, setLoadingEnd or
 * setLoadingFailed, each of which rebinds only the footer. The shared LoadingInfo holds the enable
 * switch and the state the footer renders. Its loading flag keeps a second request from starting
 * until one of those setters clears it.
 */
package com.jalvavo.music.viewmodels.friends;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemFooterViewBinding;
import com.jalvavo.music.databinding.ItemFriendsBinding;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class FriendsItemAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, FriendsItemModel> {
    private static final String TAG = FriendsItemAdapter.class.getSimpleName();
    private        RecyclerView mRecyclerView;
    /**
     * View-type ids with distinct values, so getItemViewType can tell the footer apart from a
     * friend row.
     */
    private static final int TYPE_ITEM = 100;
    private static final int TYPE_FOOTER = 2000;
    /**
     * Shared load state, read by the footer bind and the scroll trigger and written by the
     * setLoading methods and setLoadEnable.
     */
    private        LoadingInfo             mLoadingInfo           = new LoadingInfo();
    private        Context                 mContext;
    private        OnLoadStateClickListener mOnLoadStateClickListener;
    private        LoadMoreDataListener mLoadMoreListener;

    /**
     * The list reference is kept, not copied, so addData and reset change the caller's list as
     * well.
     */
    public FriendsItemAdapter(List<FriendsItemModel> itemModelList) {
        mData = itemModelList;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured once, from the first parent that creates a holder.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ViewDataBinding binding;
        ContentHolder holder = null;
        // Both view types use ContentHolder and differ only in the inflated layout; onbindTo later
        // tells them apart by binding class.
        if (viewType == TYPE_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_friends, parent, false);
            holder = new ContentHolder(binding, this);
        } else if (viewType == TYPE_FOOTER) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_footer_view, parent, false);
            holder = new ContentHolder(binding, this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position: with 20 rows getItemCount is 21, so only
        // position 20 satisfies 1 + 20 == 21.
        if (getFooterCount() > 0) {
            return ((getFooterCount() + position) == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        // Positions past the data belong to the footer, which has no model and is bound with null.
        if (position >= mData.size()) {
            holder.bindTo(null);
        } else {
            FriendsItemModel model = (FriendsItemModel) mData.get(position);
            holder.bindTo(model);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, footer included, so the load-more footer appears only once
        // data has arrived.
        return mData.size() > 0 ? mData.size() + getFooterCount() : 0;
    }

    /**
     * Either 0 or 1: there is one footer whenever there is data.
     */
    private int getFooterCount() {
        return mData.size() > 0 ? 1 : 0;
    }

    /**
     * Fills a holder's binding according to its class. A friend row just receives its model, while
     * the footer ignores the model and renders mLoadingInfo instead.
     */
    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, FriendsItemModel model) {
        if (viewDataBindingBaseHolder.mBinding instanceof ItemFriendsBinding) {
            ((ItemFriendsBinding) viewDataBindingBaseHolder.mBinding).setModel(model);
        }
        if (viewDataBindingBaseHolder.mBinding instanceof ItemFooterViewBinding) {
            final ItemFooterViewBinding footerViewBinding = (ItemFooterViewBinding) viewDataBindingBaseHolder.mBinding;
            final int state = mLoadingInfo.getState();
            // Click handlers are attached only when a listener is set, so a listener registered
            // later takes effect on the footer's next bind.
            if (mOnLoadStateClickListener != null) {
                footerViewBinding.loadMoreEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnLoadStateClickListener.onLoadEndClick();
                    }
                });
                footerViewBinding.loadMoreLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnLoadStateClickListener.onLoadingClick();
                    }
                });
                footerViewBinding.loadMoreFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnLoadStateClickListener.onLoadErrorClick();
                    }
                });
            }

            // The enable switch hides the whole footer; the state below picks which child is shown
            // inside it.
            if (mLoadingInfo.mIsLoadEnable) {
                footerViewBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                footerViewBinding.getRoot().setVisibility(View.GONE);
            }
            // All three children are hidden first, so a rebound footer never keeps the view from
            // its previous state. The switch then shows exactly one for a known state.
            footerViewBinding.loadMoreLoading.setVisibility(View.GONE);
            footerViewBinding.loadMoreEnd.setVisibility(View.GONE);
            footerViewBinding.loadMoreFailed.setVisibility(View.GONE);
            switch (state) {
                case LoadingInfo.STATUS_END:
                    footerViewBinding.loadMoreEnd.setVisibility(View.VISIBLE);
                    break;
                case LoadingInfo.STATUS_FAIL:
                    footerViewBinding.loadMoreFailed.setVisibility(View.VISIBLE);
                    break;
                // Idle shares the loading view, so the footer already reads as loading before a
                // request starts. The scroll trigger sets LOADING without rebinding the footer.
                case LoadingInfo.STATUS_LOADING:
                case LoadingInfo.STATUS_IDLE:
                    footerViewBinding.loadMoreLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
    public void setLoadMoreListener(LoadMoreDataListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Registers the load-more trigger on the attached RecyclerView; it runs only when scrolling
     * settles, not on every scroll step.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    int lastVisibleItemPosition = 0;
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                        // the last visible position is the largest over all spans
                        for (int position : into) {
                            if (position > lastVisibleItemPosition) {
                                lastVisibleItemPosition = position;
                            }
                        }
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    }
                    // Fires only when four things hold. At least one child must be laid out. The
                    // footer position must be visible: with 20 rows plus the footer, itemCount is
                    // 21, so the last visible position must be at least 20. There must be more
                    // items than laid-out children, so a list that fits on screen never triggers.
                    // Loading must be enabled.
                    if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - getFooterCount() && layoutManager.getItemCount() > layoutManager.getChildCount() && mLoadingInfo.mIsLoadEnable) {
                        // The loading flag blocks repeat requests while one is pending. END blocks
                        // them until setLoadingIdle or setLoadingFailed replaces that state.
                        if (!mLoadingInfo.isLoading() && mLoadingInfo.getState() != LoadingInfo.STATUS_END) {
                            mLoadingInfo.setIsLoading(true);

                            mLoadingInfo.setState(LoadingInfo.STATUS_LOADING);
                            if (mLoadMoreListener != null) {
                                // The listener runs one second later on the view's handler.
                                // Without a listener the state still becomes LOADING and stays so
                                // until a setLoading call.
                                mRecyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLoadMoreListener.loadMore();

                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    public void addData(List<FriendsItemModel> apiData) {
        // The old size is where the new rows start, right before the footer.
        int starPosition = mData.size();
        mData.addAll(apiData);
        // Coming from empty, the footer appears along with the rows, so the whole set is
        // refreshed. Otherwise rows are inserted before the footer: with 10 rows, adding 5 inserts
        // at 10 to 14 and moves the footer to 15.
        if (starPosition == 0) {
            notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(starPosition, apiData.size());
        }

    }

    /**
     * Clearing makes getItemCount 0, so the footer disappears too; the load state is left
     * unchanged.
     */
    public void reset() {
        if (this.mData != null) {
            this.mData.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Each outcome setter clears the loading flag so the trigger can fire again, stores the state,
     * and rebinds only the footer position. With 20 rows that is position 20, count 1; with no
     * rows the range is empty.
     */
    public void setLoadingIdle() {
        mLoadingInfo.setIsLoading(false);
        mLoadingInfo.setState(LoadingInfo.STATUS_IDLE);
        notifyItemRangeChanged(getItemCount() - getFooterCount(), getFooterCount());
    }

    /**
     * END keeps the scroll trigger from firing on later scrolls until another state is set.
     */
    public void setLoadingEnd() {
        mLoadingInfo.setIsLoading(false);
        mLoadingInfo.setState(LoadingInfo.STATUS_END);
        notifyItemRangeChanged(getItemCount() - getFooterCount(), getFooterCount());
    }

    /**
     * FAIL does not block the trigger, so the next settled scroll with the footer visible requests
     * again.
     */
    public void setLoadingFailed() {
        mLoadingInfo.setIsLoading(false);
        mLoadingInfo.setState(LoadingInfo.STATUS_FAIL);
        notifyItemRangeChanged(getItemCount() - getFooterCount(), getFooterCount());
    }

    /**
     * Turning loading off hides the footer and stops the scroll trigger; it does not affect a
     * request already in progress.
     */
    public void setLoadEnable(boolean loadEnable) {
        mLoadingInfo.mIsLoadEnable = loadEnable;
        this.notifyItemRangeChanged(getItemCount() - getFooterCount(), getFooterCount());
    }

    public void setOnLoadStateClickListener(OnLoadStateClickListener onLoadStateClickListener) {
        mOnLoadStateClickListener = onLoadStateClickListener;
    }

    /**
     * Two pieces of state are kept apart: mIsLoading guards against duplicate requests, while
     * mLoadStatues is what the footer shows.
     */
    private static class LoadingInfo {
        public static final int STATUS_IDLE    = 0x01;
        public static final int STATUS_LOADING = 0x02;
        public static final int STATUS_FAIL    = 0x03;
        public static final int STATUS_END     = 0x04;
        /**
         * Public and written directly by setLoadEnable. It starts true, so load-more works without
         * any setup.
         */
        public  boolean mIsLoadEnable = true;
        private boolean mIsLoading;
        private int     mLoadStatues  = STATUS_IDLE;

        public int getState() {
            return mLoadStatues;
        }

        public void setState(int state) {
            mLoadStatues = state;
        }

        public void setIsLoading(boolean isLoading) {
            this.mIsLoading = isLoading;
        }

        public boolean isLoading() {
            return mIsLoading;
        }
    }

    /**
     * An abstract class with empty defaults, so a caller overrides only the clicks it needs.
     */
    public static abstract class OnLoadStateClickListener {
        public void onLoadingClick() {
        }

        public void onLoadEndClick() {
        }

        public void onLoadErrorClick() {
        }
    }

    /**
     * Called from the scroll trigger. Only a setLoading method clears the loading flag set before
     * this call, so until one is called no further request fires.
     */
    public interface LoadMoreDataListener {
        void loadMore();
    }
}
