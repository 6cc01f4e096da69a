package com.jalvavo.music.module.user.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the wallet list: a gap below every row but the last.
 */
public class UserItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1), e.g. for a row being removed, gets no gap.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // 8 dp in pixels, truncated. On density 2.0 that is 16 px, on 1.5 it is 12 px.
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        // Every row but the last (count - 1) gets the gap below it. An empty list never reaches
        // here.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? gap : 0);
    }
}
