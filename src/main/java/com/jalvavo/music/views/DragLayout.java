/*
 * Lets the user drag this FrameLayout's children through a ViewDragHelper. Each helper callback is
 * forwarded to the Callback given through setCallback when one is set. Otherwise built-in defaults
 * apply: any child can be captured and follows the finger on both axes with a drag range of 1000.
 * The child is also laid out again at each new position. Touch interception and handling go to the
 * helper, and computeScroll keeps stepping the settle animations the helper starts.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DragLayout extends FrameLayout {
    private static final String TAG = DragLayout.class.getSimpleName();
    private ViewDragHelper mDragHelper;
    private ViewDragHelper.Callback mCallback;

    public DragLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Sensitivity 1.0f keeps the helper's normal touch slop. The callback reads mCallback on
        // every event, so setCallback can change behaviour at any time, even mid-drag.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mCallback != null ? mCallback.tryCaptureView(child, pointerId) : true;
            }
            @Override
            public void onViewDragStateChanged(int state) {
                if(mCallback != null){
                    mCallback.onViewDragStateChanged(state);
                }else{
                    super.onViewDragStateChanged(state);
                }
            }
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if(mCallback != null){
                    mCallback.onViewPositionChanged(changedView,left,top,dx,dy);
                }else{
                    // Without a callback the child is laid out at the helper's new left and top,
                    // keeping its measured size.
                    changedView.layout(left, top, left + changedView.getMeasuredWidth(), top + changedView.getMeasuredHeight());
                }
            }
            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if(mCallback != null){
                    mCallback.onViewCaptured(capturedChild,activePointerId);
                }else{
                    super.onViewCaptured(capturedChild, activePointerId);
                }
            }
            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if(mCallback != null){
                    mCallback.onViewReleased(releasedChild,xvel,yvel);
                }else{
                    super.onViewReleased(releasedChild,xvel,yvel);
                }
            }
            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                // Both edge hooks call super as well as forwarding, in opposite order; the base
                // Callback versions do nothing, so only the forwarding has an effect.
                super.onEdgeTouched(edgeFlags, pointerId);
                if(mCallback != null){
                    mCallback.onEdgeTouched(edgeFlags,pointerId);
                }
            }
            @Override
            public boolean onEdgeLock(int edgeFlags) {
                return mCallback != null ?  mCallback.onEdgeLock(edgeFlags) : super.onEdgeLock(edgeFlags);
            }
            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if(mCallback != null){
                    mCallback.onEdgeDragStarted(edgeFlags, pointerId);
                }
                super.onEdgeDragStarted(edgeFlags, pointerId);
            }
            @Override
            public int getOrderedChildIndex(int index) {
                return mCallback != null ? mCallback.getOrderedChildIndex(index):super.getOrderedChildIndex(index);
            }
            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper count a move past the touch slop as a drag, so
                // the defaults allow dragging on both axes.
                return mCallback != null ? mCallback.getViewHorizontalDragRange(child):1000;
            }
            @Override
            public int getViewVerticalDragRange(View child) {
                return mCallback != null ? mCallback.getViewVerticalDragRange(child):1000;
            }
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning the proposed position unchanged means the default sets no bounds, and
                // a child can be dragged outside the layout.
                return mCallback != null ? mCallback.clampViewPositionHorizontal(child,left,dx):left;
            }
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return mCallback != null ? mCallback.clampViewPositionVertical(child,top,dy):top;
            }
        });
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances a settle the helper started by one step. Redrawing
        // schedules the next computeScroll until it returns false.
        if (mDragHelper.continueSettling(true)) {
            postInvalidate();
        }
    }

    public void setCallback(ViewDragHelper.Callback callback){
        this.mCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a move becomes a drag; once this returns true, the children stop
        // receiving that gesture.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of every gesture that reaches it,
        // even when no child is captured.
        return true;
    }

    public ViewDragHelper getDragHelper(){
        return mDragHelper;
    }
}
