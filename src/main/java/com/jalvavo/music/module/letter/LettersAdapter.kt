/*
 * Feeds a RecyclerView with letter item models plus one trailing footer row, whose look follows a
 * private loading state. Items bind themselves through executeBinding, while onbindTo draws the
 * footer from LoadingInfo. Once attached, the adapter watches scrolling. When the list comes to
 * rest with the footer in view, it marks a load as pending and posts loadMore a second later. The
 * caller then reports the outcome through setLoadingIdle, setLoadingEnd or setLoadingFailed, which
 * clear the pending flag and rebind the footer; until then no further load is triggered.
 */
package com.jalvavo.music.module.letter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvavo.music.R
import com.jalvavo.music.databinding.ItemFooterViewBinding
import com.jalvavo.music.module.letter.item.BaseLettersItemModel
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter
import com.jalvavo.music.views.holder.BaseHolder
import com.jalvavo.music.views.holder.ContentHolder
import com.jalvavo.music.views.holder.OnBindDataListener
import music.commonlibrary.utils.CommonLog

class LettersAdapter(dataList: List<BaseLettersItemModel>) : BaseAdapter<BaseHolder<ViewDataBinding>, BaseLettersItemModel>() {

    private var mOnLoadStateClickListener: OnLoadStateClickListener? = null

    /**
     * TYPE_FOOTER marks the last row whenever data exists; every other row is TYPE_ITEM.
     */
    private val TYPE_FOOTER = 2000
    private val TYPE_ITEM = 100
    private var mRecyclerView: RecyclerView? = null

    init {
        mData = dataList

    }

    fun setOnLoadStateClickListener(listener: OnLoadStateClickListener) {
        mOnLoadStateClickListener = listener
    }

    /**
     * Both view types use ContentHolder and differ only in layout, so onbindTo tells them apart by
     * the binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent?.context)
        return if (viewType == TYPE_FOOTER)
            ContentHolder(DataBindingUtil.inflate(inflater, R.layout.item_footer_view, parent, false), this)
        else
            ContentHolder(DataBindingUtil.inflate(inflater, R.layout.item_letters, parent, false), this)
    }

    /**
     * The footer is reset first: all three state views are hidden and the spinner is stopped, then
     * only the view matching the current state is shown, so nothing from an earlier bind lingers.
     * Idle and loading both show the loading view, and the spinner is started even when
     * isShowLoadProgress hides it.
     */
    override fun onbindTo(holder: BaseHolder<ViewDataBinding>?, model: BaseLettersItemModel?) {
        val mBinding = holder?.mBinding
        if (mBinding is ItemFooterViewBinding) {
            val footerViewBinding = mBinding
            val state = mLoadingInfo.state
            // The click lambdas read the listener field when clicked, so a listener set later is
            // still used, but footers bound before any listener was set get no handlers.
            if (mOnLoadStateClickListener != null) {
                footerViewBinding.loadMoreEnd.setOnClickListener { v -> mOnLoadStateClickListener?.onLoadEndClick() }
                footerViewBinding.loadMoreLoading.setOnClickListener { v -> mOnLoadStateClickListener?.onLoadingClick() }
                footerViewBinding.loadMoreFailed.setOnClickListener { v -> mOnLoadStateClickListener?.onLoadErrorClick() }
            }
            if (mLoadingInfo.mIsLoadEnable) {
                footerViewBinding.root.visibility = View.VISIBLE
            } else {
                footerViewBinding.root.visibility = View.VISIBLE
            }

            footerViewBinding.loadMoreLoading.visibility = View.GONE
            footerViewBinding.loadMoreEnd.visibility = View.GONE
            footerViewBinding.loadMoreFailed.visibility = View.GONE
            footerViewBinding.videoListProgress.stop()

            if (state == LoadingInfo.STATUS_IDLE || state == LoadingInfo.STATUS_LOADING) {
                footerViewBinding.loadMoreLoading.visibility = View.VISIBLE
                if (mLoadingInfo.isShowLoadProgress) {
                    footerViewBinding.videoListProgress.visibility = View.VISIBLE
                } else {
                    footerViewBinding.videoListProgress.visibility = View.GONE
                }
                footerViewBinding.videoListProgress.start()
            } else if (state == LoadingInfo.STATUS_END) {
                footerViewBinding.loadMoreEnd.visibility = View.VISIBLE
            } else if (state == LoadingInfo.STATUS_FAIL) {
                footerViewBinding.loadMoreFailed.visibility = View.VISIBLE
            }

        } else {
            model?.executeBinding(holder?.mBinding)
        }
    }

    interface LoadMoreDataListener {
        fun loadMore()
    }

    /**
     * Mutable load state shared by checkLoad, the setLoading methods and the footer bind.
     * isLoading blocks repeated triggers, and state picks which footer view is shown.
     */
    private class LoadingInfo {
        var isLoading = false
        var mIsLoadEnable = true // 是否能加载更多
        var state = STATUS_IDLE
        var isShowLoadProgress = true // 显示圆形进度

        companion object {
            val STATUS_IDLE = 1
            val STATUS_LOADING = 2
            val STATUS_FAIL = 3
            val STATUS_END = 4
        }
    }

    /**
     * With 5 items, itemCount is 6, so position 5 satisfies 1 + 5 == 6 and becomes the footer. An
     * empty list has neither rows nor a footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (footerCount > 0 && footerCount + position == itemCount) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return if (mData.size > 0) mData.size + footerCount else 0
    }

    private val footerCount: Int
        get() = if (mData.size > 0) 1 else 0

    /**
     * Positions at or past the data size are the footer, which is bound with a null model.
     */
    override fun onBindViewHolder(holder: BaseHolder<ViewDataBinding>, position: Int) {
        if (position >= mData.size) {
            holder.bindTo(null)
        } else {
            val model = mData[position]
            holder.bindTo(model)
        }
    }


    fun add(position: Int, model: BaseLettersItemModel) {
        mData.add(position, model)
        notifyItemInserted(position)
    }

    /**
     * Walks the list with a running index and removes only the first model whose _ITEM_ID equals
     * id. If nothing matches, the list and the view are left untouched.
     */
    fun removeByItemModelID(id: String) {
        val iterator = mData.listIterator()
        var index = -1
        while (iterator.hasNext()) {
            val next = iterator.next()
            index++
            if (id == next._ITEM_ID) {
                notifyItemRemoved(index)
                iterator.remove()
                return
            }
        }
    }

    /**
     * Appending to an empty list refreshes everything, because the footer appears together with
     * the first rows. Otherwise only the new range is announced: 10 existing items plus 5 new ones
     * notifies positions 10 to 14.
     */
    fun add(data: List<BaseLettersItemModel>) {
        val starPosition = mData.size
        mData.addAll(data)
        if (starPosition == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(starPosition, data.size)
        }
    }


    /**
     * Removes every model whose itemType matches, then refreshes the whole list, since the removed
     * rows can sit anywhere.
     */
    fun clearDataByType(type: Int) {
        val iterator = mData.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.itemType == type) iterator.remove()
        }
        notifyDataSetChanged()
    }

    fun clearAll() {
        mData.clear()
        notifyDataSetChanged()
    }


    /**
     * Same notification rule as add(List): a full refresh when the list was empty, otherwise just
     * the one new position.
     */
    fun insertLast(data: BaseLettersItemModel) {
        val starPosition = mData.size
        mData.add(data)
        if (starPosition == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(starPosition, 1)
        }
    }


    private val mLoadingInfo = LoadingInfo()
    fun setLoadMoreListener(loadMoreListener: LoadMoreDataListener) {
        mLoadMoreListener = loadMoreListener
    }

    private var mLoadMoreListener: LoadMoreDataListener? = null

    /**
     * Load checks run only on scroll state changes, not on every scrolled pixel.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                CommonLog.d("LettersAdapter", "onScrollStateChanged " + newState)
                checkLoad(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Only LinearLayoutManager is supported; any other layout manager makes this throw when
     * scrolling stops.
     */
    fun checkLoad(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断是否滚动到底部
            val layoutManager = mRecyclerView?.layoutManager

            val lastVisiblePosition: Int
            if (layoutManager is LinearLayoutManager) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            } else {
                throw Exception("not implement!")
            }

            // Needs laid-out children, the last visible row at or past the footer position,
            // loading enabled and no load pending. With 20 items plus the footer, itemCount is 21,
            // so position 20 or higher qualifies.
            if (layoutManager.childCount > 0
                    && lastVisiblePosition >= layoutManager.itemCount - footerCount
                    && layoutManager.itemCount >= layoutManager.childCount
                    && mLoadingInfo.mIsLoadEnable
                    && !mLoadingInfo.isLoading) {
                // The flags are set before the delayed call, so idle events arriving within the
                // delay do not queue a second load. The footer is not rebound here.
                mLoadingInfo.isLoading = true
                mLoadingInfo.state = LoadingInfo.STATUS_LOADING
                if (mLoadMoreListener != null) {
                    // The load fires one second later through the view's message queue. Without a
                    // listener, isLoading stays true until a setLoading reset clears it.
                    mRecyclerView?.postDelayed({ mLoadMoreListener?.loadMore() }, 1000)
                }
            }
        }
    }


    /**
     * Rebinds only the footer position; with no data footerCount is 0 and the range is empty.
     * Unlike the other setters, this leaves isLoading unchanged.
     */
    fun setLoading() {
        mLoadingInfo.state = LoadingInfo.STATUS_LOADING
        notifyItemRangeChanged(itemCount - footerCount, footerCount)
    }

    /**
     * Clearing isLoading is what lets the next scroll to the bottom trigger loadMore again.
     */
    fun setLoadingIdle() {
        mLoadingInfo.isLoading = false
        mLoadingInfo.state = LoadingInfo.STATUS_IDLE
        notifyItemRangeChanged(itemCount - footerCount, footerCount)
    }

    fun setLoadingEnd() {
        mLoadingInfo.isLoading = false
        mLoadingInfo.state = LoadingInfo.STATUS_END
        notifyItemRangeChanged(itemCount - footerCount, footerCount)
    }

    fun setLoadingFailed() {
        mLoadingInfo.isLoading = false
        mLoadingInfo.state = LoadingInfo.STATUS_FAIL
        notifyItemRangeChanged(itemCount - footerCount, footerCount)
    }

    fun setLoadEnable(enable: Boolean) {
        mLoadingInfo.mIsLoadEnable = enable
        notifyItemChanged(itemCount)
    }

    /**
     * Takes effect at the next footer bind, since nothing is notified here.
     */
    fun setCanShowProgress(enable: Boolean) {
        mLoadingInfo.isShowLoadProgress = enable
    }


    /**
     * Every callback has an empty default, so callers override only the clicks they need.
     */
    abstract class OnLoadStateClickListener {
        open fun onLoadingClick() {

        }

        open fun onLoadEndClick() {

        }

        open fun onLoadErrorClick() {

        }

    }
}
