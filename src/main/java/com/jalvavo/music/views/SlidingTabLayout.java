package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of one tab in a sliding tab strip. The process is how far the tab is selected, from 0
 * (not selected) to 1 (selected); the tab fades between half and full opacity with it and counts
 * as selected from the half-way point, so selector drawables and colours follow the swipe.
 */
public class SlidingTabLayout extends LinearLayout {

    private float mProcess;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProcess(float process) {
        // Input outside 0..1 is clamped, so 1.3 acts as 1 and -0.2 acts as 0.
        mProcess = Math.max(0f, Math.min(1f, process));
        // Alpha runs from 0.5 to 1. A process of 0.5 gives 0.75.
        setAlpha(0.5f + 0.5f * mProcess);
        // Exactly 0.5 already counts as selected.
        setSelected(mProcess >= 0.5f);
    }
}
