/*
 * Masks an image view to a rounded rectangle or a circle by layered compositing. draw first opens
 * an offscreen layer and paints the shape into it. It then opens a second layer whose paint uses
 * SRC_IN, lets the view draw into that layer, and restores it, so the content is kept only where
 * the shape has coverage. Radius and circle mode come from the styleable, and onLayout sizes the
 * rectangle that both layers and the shape use.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalvavo.music.R;

public class SimpleRoundImageView extends AppCompatImageView {
    private final RectF mRectF = new RectF();
    /**
     * Corner radius in pixels: 80 when the attribute is absent, and setRectRadius changes it and
     * redraws.
     */
    private float radius = 80;

    private final Paint paintA = new Paint();
    private final Paint paintB = new Paint();
    public boolean isCircle = false;
    /**
     * Public copies of the last laid-out width and height; they stay 0 until the first layout.
     */
    public float genWith;
    public float genHeight;
    public SimpleRoundImageView(Context context) {
        this(context,null);
    }

    public SimpleRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundImageView, defStyleAttr, 0);
        radius = a.hasValue(0) ? a.getDimensionPixelSize(0, 80) : 80;
        // Circle mode is on only when the second attribute is present and true.
        isCircle = a.hasValue(1) && a.getBoolean(1, false);
        a.recycle();
        init(context);
    }

    private void init(Context mContext) {
        paintA.setAntiAlias(true);
        paintA.setColor(Color.parseColor("#141414"));
        // SRC_IN keeps source pixels only where the destination already has coverage, which turns
        // the shape painted in the first layer into a mask.
        paintA.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paintB.setAntiAlias(true);
        paintB.setColor(0xFFE3E3E3);
    }

    public void setRectRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        genWith=width;
        genHeight=height;
        mRectF.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(mRectF, paintB, Canvas.ALL_SAVE_FLAG);
        if (isCircle) {
            // The diameter equals the width, so on a view shorter than it is wide the circle is
            // cut off by the layer's top and bottom edges.
            canvas.drawCircle(mRectF.centerX(), mRectF.centerY(), mRectF.width() / 2, paintB);
        } else {
            canvas.drawRoundRect(mRectF, radius, radius, paintB);
        }
        canvas.saveLayer(mRectF, paintA, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
