/*
 * Clips everything the children draw to a rounded rectangle with an 8 dp radius. The path is
 * rebuilt from the current size each time the children are drawn.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children are clipped to its bounds with rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8 dp in pixels, so density 2 gives 16 px.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    /**
     * Clipping in dispatchDraw covers the children, which are drawn in this step. The layout's own
     * background is drawn earlier and stays square-cornered.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The save and restore pair keeps the clip from reaching the foreground and scrollbars,
        // which are drawn after the children.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
