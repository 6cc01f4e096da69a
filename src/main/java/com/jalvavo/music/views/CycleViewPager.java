package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Banner pager that cycles through its pages on its own from the moment it is built.
 */
public class CycleViewPager extends BannerViewPage {

    public CycleViewPager(Context context) {
        super(context);
        startLoop();
    }

    public CycleViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startLoop();
    }
}
