package com.jalvavo.music.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Material-style circular progress: an arc between a start and an end trim, turned by a rotation,
 * with an optional arrow head at its end. While started it spins continuously.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {

    private static final int LARGE = 0;
    private static final int DEFAULT = 1;

    private static final int CIRCLE_DIAMETER = 40;
    private static final int CIRCLE_DIAMETER_LARGE = 56;
    private static final float STROKE_WIDTH = 2.5f;
    private static final float STROKE_WIDTH_LARGE = 3f;

    private final View mParent;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final Path mArrow = new Path();
    private int[] mColors = new int[]{0xFF000000};
    private int mSize;
    private float mStrokeWidth;
    private float mStartTrim;
    private float mEndTrim;
    private float mRotation;
    private float mSpin;
    private float mArrowScale;
    private boolean mShowArrow;
    private ValueAnimator mAnimator;

    public MaterialProgressDrawable(Context context, View parent) {
        mParent = parent;
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        updateSizes(DEFAULT);
    }

    public void updateSizes(int size) {
        if (size == LARGE) {
            mSize = (int) (CIRCLE_DIAMETER_LARGE * mDensity);
            mStrokeWidth = STROKE_WIDTH_LARGE * mDensity;
        } else {
            mSize = (int) (CIRCLE_DIAMETER * mDensity);
            mStrokeWidth = STROKE_WIDTH * mDensity;
        }
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidateSelf();
    }

    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
            invalidateSelf();
        }
    }

    public void setStartEndTrim(float startAngle, float endAngle) {
        mStartTrim = startAngle;
        mEndTrim = endAngle;
        invalidateSelf();
    }

    public void setArrowScale(float scale) {
        mArrowScale = scale;
        invalidateSelf();
    }

    public void setProgressRotation(float rotation) {
        mRotation = rotation;
        invalidateSelf();
    }

    public void showArrow(boolean show) {
        mShowArrow = show;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = mStrokeWidth;
        mArcBounds.set(bounds);
        mArcBounds.inset(inset, inset);
        float start = (mStartTrim + mRotation) * 360f + mSpin;
        float sweep = (mEndTrim - mStartTrim) * 360f;
        mPaint.setColor(mColors[0]);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(mArcBounds, start, sweep, false, mPaint);
        if (mShowArrow && mArrowScale > 0) {
            float radius = mArcBounds.width() / 2f;
            double end = Math.toRadians(start + sweep);
            float x = (float) (mArcBounds.centerX() + radius * Math.cos(end));
            float y = (float) (mArcBounds.centerY() + radius * Math.sin(end));
            float half = 3 * mStrokeWidth * mArrowScale / 2f;
            mArrow.reset();
            mArrow.moveTo(x - half, y);
            mArrow.lineTo(x + half, y);
            mArrow.lineTo(x, y + half);
            mArrow.close();
            canvas.save();
            canvas.rotate(start + sweep - 90, x, y);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mArrow, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 360f);
            mAnimator.setDuration(1332);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mSpin = (float) animation.getAnimatedValue();
                    invalidateSelf();
                    mParent.invalidate();
                }
            });
        }
        mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mSpin = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }
}
