/*
 * Estimates the vertical scroll offset of a LinearLayoutManager list and reports each scroll to
 * three empty hooks for subclasses: onScrollUp or onScrollDown, then onScrolledDistance. The
 * estimate counts row 0 at its own measured height and assumes every later row is as tall as the
 * first visible row.
 */
package com.jalvavo.music.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PositionScrollListener extends RecyclerView.OnScrollListener {
    
    private volatile int scrollDistance;
    
    private final LinearLayoutManager layoutManager;
    
    private int headerHeight = 0;
    
    public PositionScrollListener(RecyclerView recyclerView) {
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int temp = getScrollYDistance();
        // Up is reported only when the offset shrank by at least 10 pixels. Smaller decreases and
        // all increases go to onScrollDown.
        if (scrollDistance - temp >= 10) {
            onScrollUp(recyclerView, dx, dy, temp);
        } else {
            onScrollDown(recyclerView, dx, dy, temp);
        }
        
        scrollDistance = temp;
        onScrolledDistance(recyclerView, dx, dy, scrollDistance);
    }
    
    public int getScrollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(position);
        // An empty list has no first visible view, so there is no offset to measure.
        if (firstVisibleView == null) {
            return 0;
        }
        int itemHeight = firstVisibleView.getHeight();
        
        // Row 0's height is captured the first time it is visible and then kept. Until then it
        // counts as 0.
        if (position == 0 && headerHeight == 0) {
            headerHeight = itemHeight;
        }
        // For example, with a header of 200, rows of 100, and first visible position 3 with top
        // -40, the offset is 2 * 100 + 200 + 40 = 440.
        return position == 0 ? -firstVisibleView.getTop()
                : (position - 1) * itemHeight + headerHeight - firstVisibleView.getTop();
    }
    
    public void onScrollUp(RecyclerView recyclerView, int dx, int dy, int scrollDistance) {
    
    }
    
    public void onScrollDown(RecyclerView recyclerView, int dx, int dy, int scrollDistance) {
    
    }
    
    public void onScrolledDistance(RecyclerView recyclerView, int dx, int dy, int scrollDistance) {
    
    }
}
