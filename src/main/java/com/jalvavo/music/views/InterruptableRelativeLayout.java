/*
 * The RelativeLayout counterpart of InterruptableFrameLayout. A flag set through
 * setInterruptTouchEvent decides, on each event, whether touches are kept from the children.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterruptableRelativeLayout extends RelativeLayout {

    private boolean interruptTouch;

    public InterruptableRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public InterruptableRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptableRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterruptableRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked on every event, not only ACTION_DOWN. Setting the flag during a gesture cancels
        // the children's part of it and sends the rest to this layout's own onTouchEvent.
        return interruptTouch;
    }

    public void setInterruptTouchEvent(boolean interrupt){
        interruptTouch = interrupt;
    }
}
