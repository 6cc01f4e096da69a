/*
 * Hosts a drawable indicator, sizes it to the area inside the padding and ties its animation to
 * whether the view can be seen. The animation starts on show, and also on attach or on a
 * visibility change while the view is visible and attached. It stops on hide, on detach and on any
 * visibility change that hides the view. The view is the drawable's callback, so the drawable's
 * invalidations redraw it. onMeasure uses the indicator's intrinsic size, or a 48 dp square when
 * it has none.
 */
package com.jalvavo.music.views.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that shows an animated loading indicator (five scaling bars unless another indicator is
 * set). show makes it visible and runs the animation; hide stops it and removes the view from the
 * layout.
 */
public class AVLoadingIndicatorView extends View {

    private LineScaleIndicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIndicator(new LineScaleIndicator());
    }

    /**
     * The previous indicator is stopped and unhooked first, so it no longer animates or redraws
     * this view.
     */
    public void setIndicator(LineScaleIndicator indicator) {
        if (mIndicator != null) {
            mIndicator.stop();
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        // Being the callback lets invalidateSelf in the drawable reach this view. verifyDrawable
        // must also accept the drawable for that redraw to happen.
        mIndicator.setCallback(this);
        updateIndicatorBounds();
        requestLayout();
        invalidate();
        // The animation starts at once only if the view could already show it. Otherwise it starts
        // later, on attach or on a visibility change.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            mIndicator.start();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        mIndicator.start();
    }

    public void hide() {
        mIndicator.stop();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Without this, the indicator's invalidations would be ignored, because View only accepts
        // its own background and foreground drawables here.
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.max(0, mIndicator.getIntrinsicWidth());
        int h = Math.max(0, mIndicator.getIntrinsicHeight());
        // The default indicator reports no intrinsic size (-1, clamped to 0). It therefore falls
        // back to a 48 dp square, for example 144 px at density 3, with the padding added.
        if (w == 0 || h == 0) {
            float density = getResources().getDisplayMetrics().density;
            w = (int) (48 * density);
            h = (int) (48 * density);
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIndicatorBounds();
    }

    private void updateIndicatorBounds() {
        // The bounds exclude the padding. Before layout the width is 0, so the bounds stay empty
        // or inverted until onSizeChanged sets them again.
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mIndicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            mIndicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mIndicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is null until the constructor's setIndicator call, so a callback that arrives
        // earlier returns at once.
        if (mIndicator == null) {
            return;
        }
        // The changed view may be an ancestor, so both the incoming visibility and this view's own
        // visibility must be VISIBLE.
        if (visibility == VISIBLE && getVisibility() == VISIBLE && isAttachedToWindow()) {
            mIndicator.start();
        } else {
            mIndicator.stop();
        }
    }
}
