/*
 * Drawable that lays five rounded bars across its bounds and sets each bar's height from a phase.
 * While started, a ValueAnimator sweeps the phase from 0 to 1 every second, repeating forever.
 * Each update stores the phase and invalidates the drawable, which reaches the host view through
 * its callback. Until start is called, the bars are drawn at phase 0.
 */
package com.jalvavo.music.views.loadingview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator of five vertical bars that grow and shrink one after another. Subclasses may
 * give it an intrinsic size.
 */
public class LineScaleIndicator extends Drawable implements Animatable {

    private static final int BAR_COUNT = 5;
    private static final long DURATION = 1000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    /**
     * The animator is created on the first start and kept, so later calls to stop and start reuse
     * it.
     */
    private ValueAnimator mAnimator;
    private float mPhase;

    public LineScaleIndicator() {
        mPaint.setColor(0xFFFF5252);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Five bars with a bar-width gap between each pair take nine widths. Bounds 90 px wide
        // give 10 px bars at x 0, 20, 40, 60 and 80.
        float barWidth = bounds.width() / (float) (BAR_COUNT * 2 - 1);
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar runs a sine wave a fifth of a cycle behind the previous one.
            double angle = 2 * Math.PI * (mPhase - i / (float) BAR_COUNT);
            // Height ranges from 40% to 100% of the bounds. At phase 0, bar 0 has sine 0 and scale
            // 0.7, while bar 1, a fifth of a cycle behind, has scale about 0.415.
            float scale = 0.4f + 0.6f * (float) (0.5 + 0.5 * Math.sin(angle));
            float height = bounds.height() * scale;
            float left = bounds.left + i * 2 * barWidth;
            float top = bounds.centerY() - height / 2;
            mBar.set(left, top, left + barWidth, top + height);
            // A corner radius of half the bar width rounds the ends fully.
            canvas.drawRoundRect(mBar, barWidth / 2, barWidth / 2, mPaint);
        }
    }

    @Override
    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(DURATION);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPhase = (float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
        }
        // The isStarted check keeps repeated start calls from starting the animator again while it
        // already runs.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            // cancel leaves mPhase at its last value, so the bars freeze where they are.
            mAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is translucent because the bars leave gaps and rounded corners uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
