/*
 * An image view that clips its drawing to a path with the two top corners rounded by a 2 dp radius
 * and the bottom corners square. The size is cached at each layout, and the clip applies only when
 * both sides exceed 12 px.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class HelfRoundImageView extends AppCompatImageView {


    float width, height;
    private final int Raido = dp2px(2);

    public HelfRoundImageView(Context context) {
        super(context);
    }

    public HelfRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelfRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width > 12 && height > 12) {
            Path path = new Path();
            path.moveTo(Raido, 0);
            path.lineTo(width - Raido, 0);
            path.quadTo(width, 0, width, Raido);
            path.lineTo(width, height);
            // These quadTo calls put their control and end points on the current point, so they
            // add nothing and leave the bottom corners sharp.
            path.quadTo(width,  height, width,  height);
            path.lineTo(0,  height);
            path.quadTo(0,  height, 0,  height);
            path.lineTo(0, Raido);
            path.quadTo(0, 0, Raido, 0);
            canvas.clipPath(path);

        }
        super.onDraw(canvas);
    }
    /**
     * Converts using this view's display metrics. It is called from a field initializer, which
     * runs after the super constructor has set up resources.
     */
    private int dp2px(float dpvalue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpvalue, getResources().getDisplayMetrics());
    }
}
