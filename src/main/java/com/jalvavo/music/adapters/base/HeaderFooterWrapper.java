/*
 * Shows a list of fixed header views above the rows of an inner adapter. Positions below
 * getHeadersCount() are headers, and every later position maps to inner position minus that count.
 * An observer registered on the inner adapter forwards each change shifted by the same count.
 * Header view types encode the header index, so onCreateViewHolder can get back the view to wrap.
 * setAdapter must run before any non-header row is asked for, because getItemViewType,
 * onCreateViewHolder and onBindViewHolder call the inner adapter without a null check.
 */
package com.jalvavo.music.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows fixed header views above the rows of an inner adapter. Changes reported by
 * the inner adapter are passed on shifted by the number of headers.
 */
public class HeaderFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets view type TYPE_HEADER_BASE + i. The inner adapter's own types must stay
     * outside 100000 up to 100000 plus the header count, or onCreateViewHolder would treat them as
     * headers.
     */
    private static final int TYPE_HEADER_BASE = 100000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private RecyclerView.Adapter mInnerAdapter;

    /**
     * Registered on the inner adapter by setAdapter. Example with 2 headers: an inner insert at 0
     * of 3 rows becomes notifyItemRangeInserted(2, 3) on this adapter.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Each of the itemCount rows is reported as its own move. With 1 header, a move from 0
            // to 4 of 2 rows sends (1, 5) and then (2, 6).
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i + getHeadersCount(), toPosition + i + getHeadersCount());
            }
        }
    };

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Passing the same adapter again only refreshes the list, so the observer is never
        // registered twice.
        if (mInnerAdapter == adapter) {
            notifyDataSetChanged();
            return;
        }
        if (mInnerAdapter != null) {
            // Detaching from the old adapter stops its later changes from being forwarded into
            // this list.
            mInnerAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mInnerAdapter = adapter;
        if (mInnerAdapter != null) {
            mInnerAdapter.registerAdapterDataObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // A full refresh is needed because a new header shifts every inner row down by one.
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Example: position 1 with two headers gives type 100001.
            return TYPE_HEADER_BASE + position;
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = viewType - TYPE_HEADER_BASE;
        // The range check makes sure only encoded header types are handled here. Example: type
        // 100001 gives index 1, while an ordinary inner type such as 0 gives a negative index and
        // goes to the inner adapter.
        if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
            View header = mHeaderViews.get(headerIndex);
            // A view can have only one parent, so the header is detached from any earlier parent
            // before RecyclerView adds it again.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass just holds the
            // header view.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers are never bound. Their content is whatever the caller put in the view before
        // addHeaderView.
        if (!isHeader(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    @Override
    public int getItemCount() {
        // With no inner adapter, only the headers are counted.
        return getHeadersCount() + (mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount());
    }
}
