/*
 * Gives a view a press effect: touching down shrinks it to 95% over 200 ms. Releasing, or holding
 * 300 ms after the shrink ends, scales it back. A click is fired only when the finger lifts while
 * the view is still shrunk. The isViewZoom flag is static, so every view using this shares one
 * state.
 */
package com.jalvavo.music.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtils {
    /**
     * True from a press until the view is restored, and shared by all views.
     */
    private static boolean isViewZoom = false;

    public static void viewZoomAnim(final View view) {
        // Replaces any touch listener already on the view; removeZoomAnim clears it again.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isViewZoom) {
                            isViewZoom = true;
                            doZoomAnim(v, false, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // If the press is still held 300 ms after the shrink ends, the
                                    // view is restored and the flag cleared, so the later
                                    // ACTION_UP sees false and a long press produces no click.
                                    v.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isViewZoom) {
                                                isViewZoom = false;
                                                doZoomAnim(v, true, null);
                                            }
                                        }
                                    }, 300);
                                }
                            });
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isViewZoom) {
                            isViewZoom = false;
                            doZoomAnim(v, true, null);
                            // The click is fired only here. Because onTouch returns true, the
                            // view's own touch handling does not run.
                            view.performClick();
                        }
                        break;
                }
                // Passing false leaves the parent free to intercept the gesture.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        });
    }

    public static void removeZoomAnim(View view) {
        view.setOnTouchListener(null);
    }

    private static void doZoomAnim(View view, boolean isZoomIn, AnimatorListenerAdapter listenerAdapter) {
        // Zooming in restores the view from 0.95 to 1.0, and zooming out shrinks it from 1.0 to
        // 0.95.
        float startZoom = isZoomIn ? 0.95f : 1.0f;
        float endZoom = !isZoomIn ? 0.95f : 1.0f;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorZoomX = ObjectAnimator.ofFloat(view, "scaleX", startZoom, endZoom);
        ObjectAnimator animatorZoomY = ObjectAnimator.ofFloat(view, "scaleY", startZoom, endZoom);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.play(animatorZoomX).with(animatorZoomY);
        animatorSet.start();
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
    }
}
