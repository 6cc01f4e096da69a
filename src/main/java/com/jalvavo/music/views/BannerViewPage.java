package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for banners. After startLoop it moves on one page every few seconds from the page last
 * selected (or set), wrapping from the last page to the first; a touch holds the loop until the
 * finger lifts, and it pauses while the pager is off the window.
 */
public class BannerViewPage extends ViewPager {

    private static final long LOOP_INTERVAL = 4000;

    private boolean mLooping;
    private int mPosition;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((mPosition + 1) % adapter.getCount());
            }
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public BannerViewPage(Context context) {
        super(context);
        init();
    }

    public BannerViewPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });
    }

    /**
     * The page the loop goes on from, as the caller saw it selected.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public void startLoop() {
        mLooping = true;
        removeCallbacks(mLoopRunnable);
        postDelayed(mLoopRunnable, LOOP_INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLooping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startLoop();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }
}
