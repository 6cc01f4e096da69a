/*
 * Shows one view as a floating window through the system WindowManager and lets the user drag it.
 * FloatWindowImpl forwards each window call to a FloatWindowInternal built from a
 * FloatWindow.Builder, and that inner object does the work. Its constructor picks the window type
 * for the Android version. For the Active type it also installs a touch listener that moves the
 * window and, on release, can animate it to the nearer side edge. The view is added lazily on the
 * first show() or hide(), position updates stop after disMiss(), and all position reads and writes
 * go through the one LayoutParams object cached in FloatParam.
 */
package com.jalvavo.music.layer.floatwindow;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.jalvavo.music.views.AnimationEndListener;

import music.commonui.utils.DimensionUtils;

public class FloatWindowImpl implements IFloatWindow {

    FloatWindowInternal windowImpl;

    /**
     * Leaves windowImpl null; it exists because FloatWindowInternal extends this class, and that
     * subclass's constructor implicitly calls this one.
     */
    FloatWindowImpl() {

    }

    FloatWindowImpl(FloatWindow.Builder builder) {
        windowImpl = new FloatWindowInternal(builder);

    }

    @Override
    public void show() {
        windowImpl.show();
    }

    @Override
    public void hide() {
        windowImpl.hide();
    }

    @Override
    public void disMiss() {
        windowImpl.disMiss();
    }

    @Override
    public boolean isShowing() {
        return windowImpl.isShowing();
    }

    @Override
    public void updateXY(int x, int y, int change) {
        windowImpl.updateXY(x, y, change);
    }

    @Override
    public void updateX(int x) {
        windowImpl.updateX(x);

    }

    @Override
    public void updateY(int y) {
        windowImpl.updateY(y);
    }

    @Override
    public int getX() {
        return windowImpl.getX();
    }

    @Override
    public int getY() {
        return windowImpl.getY();
    }

    @Override
    public void updateFloatParam(View newView, FloatParam floatParam) {
        windowImpl.updateFloatParam(newView, floatParam);
    }

    @Override
    public View getView() {
        return windowImpl.getView();
    }

    @Override
    public FloatParam getFloatParam() {
        // Reads the parameters straight from the builder; FloatWindowInternal stores this same
        // object as mFloatParam, so both see the same settings.
        return windowImpl.builder.mP;
    }


    /**
     * Owns the window state and overrides the window methods itself rather than delegating, so its
     * inherited windowImpl field stays null.
     */
    public static class FloatWindowInternal extends FloatWindowImpl {
        // 窗口管理类实现
        private WindowManager mWindowManager;
        // 窗口的参数
        private WindowManager.LayoutParams mLayoutParams;
        private FloatParam mFloatParam;
        private Context mContext;
        private boolean isShowing;
        /**
         * isOnce stays true until show() or hide() first adds the view; isRemove becomes true in
         * disMiss() and from then on blocks every position update.
         */
        private boolean isOnce = true;
        private boolean isRemove = false;
        /**
         * 抬起时手指移动超过滑动临界值则为 true，此时消费触摸事件
         */
        private boolean mClick = false;

        //点击时悬浮球处于的位置
        private float downX;
        private float downY;

        //抬起时手指的位置
        private float upX;
        private float upY;


        /**
         * Snap-to-edge animator, created on release and reset to null by the end listener in
         * startAnimator, so cancelAnimator only ever finds the current one.
         */
        private ValueAnimator mAnimator;
        private TimeInterpolator mDecelerateInterpolator;

        FloatWindow.Builder builder;
        /**
         * 滑动到达的临界值
         */
        private int mTouchSlop;


        public FloatWindowInternal(FloatWindow.Builder builder) {
            this.builder = builder;
            mContext = builder.mApplicationContext;
            mWindowManager = (WindowManager) builder.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
            // generateWindowLayoutParams caches its result, so this is the same object that getX,
            // getY and the update methods later read and change, and the type set below applies to
            // it as well.
            mLayoutParams = this.builder.mP.generateWindowLayoutParams();
            // API 26 and up uses TYPE_APPLICATION_OVERLAY and API 24 and 25 use TYPE_SYSTEM_ALERT.
            // Older versions use TYPE_SYSTEM_ALERT only when SYSTEM_ALERT_WINDOW is granted and
            // otherwise fall back to TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= 26) {//26以上适配
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    String packname = mContext.getPackageName();
                    boolean isHas = mContext.getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packname) == PackageManager.PERMISSION_GRANTED;
                    if (isHas) {
                        mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    } else {
                        mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    }
                }
            }

            mFloatParam = this.builder.mP;

            // Runs after mFloatParam is assigned because it reads the view from it; for Active
            // windows it also loads mTouchSlop through getView() before any touch arrives.
            initByType();

        }

        @Override
        public void show() {
            // The first call adds the view to the window manager; later calls only toggle
            // visibility, since WindowManager refuses to add the same view twice.
            if (isOnce) {
                init();
                isOnce = false;
                isShowing = true;
            } else {
                if (isShowing) {
                    return;
                } else {
                    getView().setVisibility(View.VISIBLE);
                    isShowing = true;
                }
            }
        }

        @Override
        public void hide() {
            // Even a first hide() adds the view before making it invisible, so a later show() only
            // has to flip visibility back.
            if (isOnce) {
                init();
                isOnce = false;
                getView().setVisibility(View.INVISIBLE);
                isShowing = false;
            } else {
                if (isShowing) {
                    getView().setVisibility(View.INVISIBLE);
                    isShowing = false;
                } else {
                    return;
                }
            }

        }

        @Override
        public void disMiss() {
            // Runs once. removeView is skipped if the view was never added, and
            // FloatWindow.destroy receives this window's tag.
            if (!isRemove) {
                // 移除悬浮窗口
                if (!isOnce) {
                    mWindowManager.removeView(mFloatParam.mView);
                }
                isRemove = true;
                isShowing = false;
                FloatWindow.destroy(mFloatParam.mFloatViewTag);
            }

        }

        private void init() {
            mWindowManager.addView(mFloatParam.mView, mLayoutParams);
            if (mFloatParam.mViewStateListener != null) {
                mFloatParam.mViewStateListener.onFirstAddView(mFloatParam.mView);
            }
        }


        @Override
        public boolean isShowing() {
            return isShowing;
        }

        @Override
        public View getView() {
            // Each call refreshes mTouchSlop from the system configuration; the drag code relies
            // on initByType having called this first.
            final ViewConfiguration conf = ViewConfiguration.get(builder.mApplicationContext);
            mTouchSlop = conf.getScaledTouchSlop();
            return mFloatParam.mView;

        }

        @Override
        public int getX() {
            // Reads the cached LayoutParams, so the result is the last x written by an update
            // method, or the initial offset.
            return mFloatParam.generateWindowLayoutParams().x;
        }

        @Override
        public int getY() {
            return mFloatParam.generateWindowLayoutParams().y;
        }


        @Override
        public void updateX(int x) {
            if (!isRemove) {
                mFloatParam.generateWindowLayoutParams().x = x;
                mWindowManager.updateViewLayout(mFloatParam.mView, mFloatParam.generateWindowLayoutParams());
                notifyPositionListener(0);
            }

        }

        @Override
        public void updateY(int y) {
            if (!isRemove) {
                mFloatParam.generateWindowLayoutParams().y = y;
                mWindowManager.updateViewLayout(mFloatParam.mView, mFloatParam.generateWindowLayoutParams());
                notifyPositionListener(0);
            }
        }

        /**
         * change goes unchanged to onPositionUpdate; the drag handler passes the larger absolute
         * per-event delta, while updateX and updateY always pass 0.
         */
        @Override
        public void updateXY(int x, int y, int change) {
            if (!isRemove) {
                mFloatParam.generateWindowLayoutParams().x = x;
                mFloatParam.generateWindowLayoutParams().y = y;
                mWindowManager.updateViewLayout(mFloatParam.mView, mFloatParam.generateWindowLayoutParams());
                notifyPositionListener(change);
            }
        }

        @Override
        public void updateFloatParam(final View newView, final IFloatWindow.FloatParam floatParam) {

            throw new RuntimeException(" wait implements");

        }


        private void notifyPositionListener(int change) {
            if (builder.mP.mViewStateListener != null) {
                int x = mFloatParam.generateWindowLayoutParams().x;
                int y = mFloatParam.generateWindowLayoutParams().y;
                builder.mP.mViewStateListener.onPositionUpdate(mFloatParam.mView, x, y, change);
            }
        }

        private void notifyTouchDownListener() {
            if (builder.mP.mViewStateListener != null) {
                int x = mFloatParam.generateWindowLayoutParams().x;
                int y = mFloatParam.generateWindowLayoutParams().y;
                builder.mP.mViewStateListener.onTouchDown(mFloatParam.mView, x, y);
            }
        }

        private void notifyTouchUpListener() {
            if (builder.mP.mViewStateListener != null) {
                int x = mFloatParam.generateWindowLayoutParams().x;
                int y = mFloatParam.generateWindowLayoutParams().y;
                builder.mP.mViewStateListener.onTouchUp(mFloatParam.mView, x, y);
            }
        }


        private void notifyMoveStartListener() {
            if (builder.mP.mViewStateListener != null) {
                int x = mFloatParam.generateWindowLayoutParams().x;
                int y = mFloatParam.generateWindowLayoutParams().y;
                // Fires onMoveStart on each move event where the window position differs from the
                // recorded touch-down coordinates by more than mTouchSlop on either axis, not just
                // on the first such event.
                if (Math.abs(x - downX) > mTouchSlop || Math.abs(y - downY) > mTouchSlop) {
                    builder.mP.mViewStateListener.onMoveStart(mFloatParam.mView, x, y);

                }

            }
        }

        private void initByType() {
            // Fixed windows get no touch listener, so only Active windows can be dragged.
            if (builder.mP.mFloatType == FloatType.Fixed) return;
            if (builder.mP.mFloatType == FloatType.Active) {
                getView().setOnTouchListener(new View.OnTouchListener() {
                    float lastX;
                    float lastY;
                    float changeX;
                    float changeY;
                    private int newX;
                    private int newY;

                    @Override
                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                notifyTouchDownListener();
                                // Raw screen coordinates are used because the view itself moves
                                // during the drag, which would shift coordinates taken relative to
                                // the view.
                                downX = event.getRawX();
                                downY = event.getRawY();
                                lastX = event.getRawX();
                                lastY = event.getRawY();
                                // Stops a snap animation that is still running, so the finger
                                // takes over the position at once.
                                cancelAnimator();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Moves the window by the finger's delta since the previous event;
                                // e.g. lastX 200, rawX 212.7 and getX() 50 give changeX 12.7 and
                                // newX 62, because the int cast truncates.
                                changeX = event.getRawX() - lastX;
                                changeY = event.getRawY() - lastY;
                                newX = (int) (getX() + changeX);
                                newY = (int) (getY() + changeY);
                                // The change argument is max(|changeX|, |changeY|) truncated to
                                // int, e.g. deltas 3.6 and -7.2 give 7.
                                updateXY(newX, newY, (int) Math.max(Math.abs(changeX), Math.abs(changeY)));
                                notifyMoveStartListener();
                                // lastX and lastY advance on every event so each delta covers one
                                // step, while downX and downY keep the press point for the slop
                                // tests.
                                lastX = event.getRawX();
                                lastY = event.getRawY();

                                break;
                            case MotionEvent.ACTION_UP:
                                notifyTouchUpListener();
                                upX = event.getRawX();
                                upY = event.getRawY();
                                // True when the finger was released more than mTouchSlop from
                                // where it went down on either axis; returning it consumes the
                                // release, so a drag does not also count as a click.
                                mClick = Math.abs(upX - downX) > mTouchSlop || Math.abs(upY - downY) > mTouchSlop;
                                switch (mFloatParam.animatorType) {
                                    case AnimatorType.Side:
                                        // 贴到离得更近的屏幕边缘
                                        int startX = getX();
                                        // Snaps to the side that holds the view's centre: if
                                        // startX + width/2 passes half the screen width it goes
                                        // right, else left. E.g. screen 1080, width 100: startX
                                        // 600 gives 1300 > 1080, so endX = 980 -
                                        // mSlideRightMargin; startX 400 gives 900, so endX =
                                        // mSlideLeftMargin.
                                        int endX = startX * 2 + v.getWidth() > DimensionUtils.WIDTH_PIXELS ? (DimensionUtils.WIDTH_PIXELS - v.getWidth() - builder.mP.mSlideRightMargin) : builder.mP.mSlideLeftMargin;
                                        mAnimator = ObjectAnimator.ofInt(startX, endX);
                                        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animation) {
                                                int tempCurrentPosition = (int) animation.getAnimatedValue();

                                                // Each animated frame moves the window through
                                                // updateX, which also reports the position with
                                                // change 0.
                                                updateX(tempCurrentPosition);

                                            }
                                        });
                                        mAnimator.addListener(new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Reports the release position again once the window
                                                // has settled at the edge.
                                                notifyTouchUpListener();
                                            }
                                        });
                                        startAnimator();


                                        break;
                                }

                                return mClick;
                        }

                        return mClick;
                    }
                });
            }

        }

        private void startAnimator() {

            if (mFloatParam.animatorType == AnimatorType.None) {
                return;
            }
            // When no interpolator is configured, one lazily created DecelerateInterpolator is
            // used and stored back into the shared FloatParam.
            if (builder.mP.interpolator == null) {
                if (mDecelerateInterpolator == null) {
                    mDecelerateInterpolator = new DecelerateInterpolator();
                }
                builder.mP.interpolator = mDecelerateInterpolator;
            }

            mAnimator.setInterpolator(builder.mP.interpolator);
            // Cancelling a ValueAnimator also delivers onAnimationEnd, so this cleanup and
            // onMoveAnimEnd also run when touch-down cancels a snap. Clearing the listeners and
            // nulling mAnimator means the next release builds a fresh animator.
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimator.removeAllUpdateListeners();
                    mAnimator.removeAllListeners();
                    mAnimator = null;
                    if (mFloatParam.mViewStateListener != null) {
                        mFloatParam.mViewStateListener.onMoveAnimEnd();
                    }
                }
            });

            mAnimator.setDuration(mFloatParam.animatorDuration).start();
            if (mFloatParam.mViewStateListener != null) {
                mFloatParam.mViewStateListener.onMoveAnimStart();
            }


        }

        private void cancelAnimator() {
            // With animatorType None no animator is ever started, so there is nothing to cancel.
            if (mFloatParam.animatorType == AnimatorType.None) return;
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }


    }
}
