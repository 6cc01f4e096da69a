package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Root of one tab in the invite tab strip; it follows the selection process like the library
 * tabs.
 */
public class SlidingInviteTabLayout extends SlidingTabLayout {

    /**
     * Only the constructors are declared here. setProcess and the selection behaviour come from
     * SlidingTabLayout.
     */
    public SlidingInviteTabLayout(Context context) {
        super(context);
    }

    public SlidingInviteTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingInviteTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
