/*
 * Draws a badge centred in the view: a ring whose stroke is 2 dp wide and, inside it, a filled dot
 * a third of the ring's radius, both in the same colour.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round listen-progress badge: an outlined ring with a dot in its middle. The owner registers a
 * MyInterface listener through setListeren.
 */
public class PercentIndicateView extends View {

    public interface MyInterface {
        void poo();
    }

    /**
     * One paint serves both circles, and onDraw switches it from stroke to fill between them, so
     * the ring must be drawn before the dot.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyInterface mListener;

    public PercentIndicateView(Context context) {
        super(context);
    }

    public PercentIndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentIndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListeren(MyInterface listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 2;
        // The stroke is subtracted so the outer edge of the ring, which sits half a stroke beyond
        // the radius, stays inside the view. Example: a 100x60 px view at density 2 gives stroke 4
        // and radius 26.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // A view too small for the stroke draws nothing, so no circle is drawn with a zero or
        // negative radius.
        if (radius <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#FFE5AC59"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The dot keeps the ring's colour. In the example above its radius is about 8.7 px.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius / 3f, mPaint);
    }
}
