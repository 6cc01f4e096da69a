/*
 * Clips an image view to a rectangle with rounded corners. The corner size comes from the first
 * attribute of the SimpleImageView styleable when it is set, and is 4dp otherwise. onLayout caches
 * the view size, and onDraw rebuilds a path from it on every draw, clips the canvas to that path
 * and then lets the image draw inside.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.jalvavo.music.R;

public class SimpleImageView extends AppCompatImageView {
    private int width;
    private int height;
    /**
     * Field initializers run after the superclass constructor, so getResources is available here;
     * at a density of 2, 4dp gives 8 px.
     */
    private int currRound = dp2px(4);
    private Path path;

    public SimpleImageView(Context context) {
        super(context);
        path = new Path();
    }

    public SimpleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleImageView, defStyleAttr, 0);
        currRound = a.hasValue(0) ? a.getDimensionPixelSize(0, currRound) : currRound;
        a.recycle();
        path = new Path();
    }

    public SimpleImageView(Context context, @Nullable AttributeSet attrs) {
        // The delegated constructor already set path; this assignment replaces it.
        this(context, attrs, 0);
        path = new Path();
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached because onDraw builds the path from these values.
        width = getWidth();
        height = getHeight();
        Log.i("viewsize",width+"  "+height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve with its control point at the true corner. For an 8 px
        // round on a 100 by 60 view, the top edge runs from (8,0) to (92,0) and then bends down to
        // (100,8).
        path.reset();
        path.moveTo(currRound, 0);
        path.lineTo(width - currRound, 0);
        path.quadTo(width, 0, width, currRound);
        path.lineTo(width, height - currRound);
        path.quadTo(width, height, width - currRound, height);
        path.lineTo(currRound, height);
        path.quadTo(0, height, 0, height - currRound);
        path.lineTo(0, currRound);
        path.quadTo(0, 0, currRound, 0);
        // Clipping before super.onDraw keeps image pixels outside the path from being drawn. The
        // background is drawn by draw() before onDraw, so it is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
