package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that sets up a vertical linear list itself, so layouts and binding adapters only
 * hand it an adapter; any layout manager set later replaces it.
 */
public class LinearRecyclerView extends RecyclerView {

    public LinearRecyclerView(Context context) {
        super(context);
        initView();
    }

    public LinearRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LinearRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Scroll listener that reports the direction of each scroll step: a positive dy is a scroll
     * up through the list (content moves up), a negative dy a scroll down.
     */
    public abstract static class RecyclerViewScrollDetector extends OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                onScrollUp(recyclerView, dx, dy);
            } else if (dy < 0) {
                onScrollDown(recyclerView, dx, dy);
            }
        }

        public abstract void onScrollUp(RecyclerView recyclerView, int dx, int dy);

        public abstract void onScrollDown(RecyclerView recyclerView, int dx, int dy);
    }
}
