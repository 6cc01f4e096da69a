/*
 * A FrameLayout whose touch interception is switched by a flag. While setInterruptTouchEvent(true)
 * is in effect, every gesture is taken from the children.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterruptableFrameLayout extends FrameLayout {

    private boolean interruptTouch;

    public InterruptableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterruptableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterruptableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the flag turns true mid-gesture, the children receive ACTION_CANCEL. The layout then
        // gets the rest of the events in its own onTouchEvent, which this class leaves to
        // FrameLayout.
        return interruptTouch;
    }

    public void setInterruptTouchEvent(boolean interrupt){
        interruptTouch = interrupt;
    }
}
