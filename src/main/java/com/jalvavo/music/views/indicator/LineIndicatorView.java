/*
 * Draws one horizontal line per page of the attached ViewPager, centred as a row, with the current
 * page's line in the selected colour. The view registers itself as the pager's page-change
 * listener and takes the current page from onPageSelected. It passes every page event on to an
 * optional outer listener, so the caller still receives them. With no pager or no adapter, nothing
 * is drawn.
 */
package com.jalvavo.music.views.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of short lines, one per page of a ViewPager; the line of the current page takes the selected
 * colour and the others the unselected colour.
 */
public class LineIndicatorView extends View implements PageIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * The outer listener receives each page event after this view has handled it.
     */
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private int mSelectedColor = Color.WHITE;
    private int mUnselectedColor = Color.GRAY;

    public LineIndicatorView(Context context) {
        super(context);
    }

    public LineIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        mUnselectedColor = color;
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Removing the listener from the previous pager stops that pager's page changes from
        // moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        // The pager must not be null, because it is used at once.
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // setViewPager must have run first, because the pager is used directly. The pager may also
        // call onPageSelected, which records the same page.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // This only redraws. The line count is read from the adapter again on every draw.
        invalidate();
    }

    private int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 16 * density;
        float gap = 4 * density;
        // The stroke is half the view's height but at least 2 dp, so a thin view still shows its
        // lines.
        mPaint.setStrokeWidth(Math.max(2 * density, getHeight() / 2f));
        // Example: 3 pages at density 2 give 32 px lines with 8 px gaps, 112 px in total. In a 200
        // px wide view the first line starts at x 44.
        float total = count * lineWidth + (count - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentPage ? mSelectedColor : mUnselectedColor);
            canvas.drawLine(x, y, x + lineWidth, y, mPaint);
            x += lineWidth + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
