/*
 * Moves a full-screen view with vertical swipes and closes its Activity when the view is pushed
 * far enough up. Dragging up moves the view and fades a background mask. Each touch event goes
 * first to a GestureDetector, whose fling listener can start the slide-out at once. Otherwise the
 * down, move and up handling runs, unless the bAnimatingOut or doingFallAnimation flag shows an
 * animation is running. On release, an upward drag past half the screen height slides the view out
 * and finishes the Activity; a shorter one bounces back with a fall animation.
 */
package com.jalvavo.music.module.lock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

public class ChargeWindowController {
    private View mView;
    private final GestureDetector mGestureDetector;
    private int mScreenHeight;
    private ValueAnimator mFallAnimator;
    private View mBgMask;
    /**
     * The mask alpha runs from 255 at rest down to 122 when the view has moved a full screen
     * height up.
     */
    private static final int BG_MASK_ALPHA_START = 0xff;
    private static final int BG_MASK_ALPHA_END = 0x7a;

    /**
     * Y of the last ACTION_DOWN in view coordinates; each move or release is measured against it.
     */
    private float pointDownY;

    public ChargeWindowController(View rootView) {
        this(rootView, null);
    }

    public ChargeWindowController(View rootView, View bgMask) {
        mView = rootView;
        mBgMask = bgMask;
        // Screen height in pixels is the full travel distance used for the release threshold, mask
        // alpha and animation durations.
        mScreenHeight = mView.getResources().getDisplayMetrics().heightPixels;
        mGestureDetector = new GestureDetector(mView.getContext(), new FinishGestureDetector());
    }

    public Context getContext() {
        return mView.getContext();
    }

    public void handleTouchEvent(MotionEvent event) {
        // A true result here means the fling listener has already started animateOut, so the
        // manual drag handling is skipped.
        if (mGestureDetector.onTouchEvent(event))
            return;
        // Input is ignored while an animation owns the translation, so a drag cannot fight the
        // animator.
        if (bAnimatingOut || doingFallAnimation)
            return;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pointDownY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Negative means upward. With a 1920 px screen, a 1000 px upward release gives -1000,
            // which is past 960 and slides out; a 500 px one falls back.
            float translationY = event.getY() - pointDownY;
            if (translationY < 0) {
                if (Math.abs(translationY) > mScreenHeight / 2) {
                    animateOut(translationY);
                } else {
                    doFallAnimation(translationY);
                }
            } else {
                // A downward or zero release snaps the view straight back without animation.
                setTranslationY(0);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = (event.getY() - pointDownY);
            // Only upward moves move the view; a downward move leaves the view where it was.
            if (deltaY <= 0) {
                setTranslationY(deltaY);
            }
        }
    }

    private void setTranslationY(float tranY) {
        mView.setTranslationY(tranY);

        if (mBgMask != null) {
            // Requires the mask to have a background drawable; its alpha is set directly on that
            // drawable.
            mBgMask.getBackground().setAlpha(getMaskAlpha(tranY));
        }
    }

    private int getMaskAlpha(float tranY) {
        // Example: tranY -960 on a 1920 px screen gives rate 0.5, len 133, and 255 - 66.5 = 188.5,
        // truncated to 188.
        float rate = Math.abs(tranY) / mScreenHeight;
        int len = BG_MASK_ALPHA_START - BG_MASK_ALPHA_END;
        return (int) (BG_MASK_ALPHA_START - len * rate);
    }

    private boolean doingFallAnimation = false;
    private void doFallAnimation(float yTran) {
        // Duration is 4000 ms times the fraction of screen height covered, capped at 800 ms. A
        // fraction of 0.1 gives 400 ms, and any fraction of 0.2 or more hits the cap.
        long duration = (long) (4000 * (Math.abs(yTran) / mScreenHeight));
        if (duration > 800) {
            duration = 800;
        }
        mFallAnimator = ValueAnimator.ofFloat(yTran, 0);
        mFallAnimator.setDuration(duration);
        mFallAnimator.setTarget(mView);
        mFallAnimator.setInterpolator(new MyBounceInterpolator());

        mFallAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float nowY = (float) animation.getAnimatedValue();
                setTranslationY(nowY);
            }
        });
        mFallAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doingFallAnimation = false;
            }

            public void onAnimationStart(Animator animation) {
                // The flag is set when start() fires this callback and is cleared on end or
                // cancel, which handleTouchEvent checks before accepting input.
                doingFallAnimation = true;
            }

            public void onAnimationCancel(Animator animation) {
                doingFallAnimation = false;
            }
        });

        mFallAnimator.start();
    }

    /**
     * Called before the slide-out so a running bounce stops writing its own translation over it.
     */
    private void cancelFallAnimation() {
        if (mFallAnimator != null) {
            mFallAnimator.cancel();
        }
    }

    /**
     * Both thresholds are negative because upward velocity and distance are negative: the fling
     * must exceed 5000 px/s and 300 px upward.
     */
    private static final int FLING_MIN_VELOCITY = -5000;
    private static final int FLING_MIN_DISTANCE = -300;
    //to detect fling for go back action
    private class FinishGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The detector can pass a null start event, so the fling check only runs when both
            // events exist.
            if(e1!=null && e2 !=null) {
                float distance = e2.getY() - e1.getY();
                if (velocityY < FLING_MIN_VELOCITY && distance < FLING_MIN_DISTANCE) {
                    animateOut(distance);
                    return true;
                }
            }

            // Falling through to the default returns false, so handleTouchEvent goes on with its
            // own release handling.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    private class MyBounceInterpolator implements Interpolator {

        public MyBounceInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            // The first branch reaches 1.0 at input 0.4 (0.16 × 6.25). The second branch equals
            // 1.0 at 0.4, dips to about 0.7 at 0.7, and returns to 1.0 at 1.0. Applied from yTran
            // to 0, the view reaches rest at 40%, rises back to about 30% of yTran and then
            // settles.
            if (input < 0.4)
                return input * input * 6.25f;
            else {
                return 3.3333f * input * input - 4.6666f * input + 2.3333f;
            }
        }
    }

    private boolean bAnimatingOut = false;

    private void animateOut(float initY) {
        if (bAnimatingOut)
            return;

        cancelFallAnimation();

        // Duration scales with the distance left to the top, initY being negative. With H 1920 and
        // initY -1200, 500 × 720 / 1920 gives 187 ms. With initY -1850 it gives 18 ms, which skips
        // the animation.
        long duration = (long) (500.f * (mScreenHeight + initY) / mScreenHeight);
        duration = Math.abs(duration);
        if (duration > 100) {
            ValueAnimator animator = ValueAnimator.ofFloat(initY, -mScreenHeight);
            animator.setTarget(mView);
            // quintic ease-out
            animator.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // With f = t - 1, f⁵ + 1 maps 0 to 0 and 1 to 1, starting fast and slowing
                    // toward the end.
                    float f = t - 1.0f;
                    return f * f * f * f * f + 1.0f;
                }
            });
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float nowY = (float) animation.getAnimatedValue();
                    setTranslationY(nowY);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Set on start so handleTouchEvent ignores input and later animateOut calls
                    // return early; it is never cleared because the Activity is finished.
                    bAnimatingOut = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finishActivity();
                }
            });
            animator.start();
        } else {
            // Too little distance is left to be worth animating, so the Activity closes at once.
            finishActivity();
        }
    }

    /**
     * The view's context must be an Activity, or this cast throws ClassCastException.
     */
    private void finishActivity() {
        ((Activity) mView.getContext()).finish();
    }
}
