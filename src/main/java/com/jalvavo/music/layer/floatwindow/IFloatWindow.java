/*
 * Defines the floating-window contract together with its configuration and callbacks. FloatType
 * and AnimatorType are source-retained annotations whose int constants mark the values that
 * mFloatType and animatorType take. FloatParam holds the view, size, gravity, offsets, touch and
 * snap-animation settings, and turns them into one WindowManager.LayoutParams on first request;
 * the window implementation then shares and changes that object. ViewStateListener receives touch,
 * position and animation events, and ViewStateListenerAdapter gives each callback an empty body so
 * a subclass overrides only what it needs.
 */
package com.jalvavo.music.layer.floatwindow;

import android.animation.TimeInterpolator;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IFloatWindow {

    @Retention(RetentionPolicy.SOURCE)
    @interface FloatType {
        int Fixed = 0;
        int Active = 2;
    }


    @Retention(RetentionPolicy.SOURCE)
    @interface AnimatorType {
        int None = 1;
        int Side_left = 2;
        int Side_Right = 3;
        int Side = 4;
    }


    void show();

    void hide();

    void disMiss();

    boolean isShowing();

    void updateX(int x);

    void updateY(int y);

    void updateXY(int x, int y, int change);

    int getX();

    int getY();

    void updateFloatParam(View newView, FloatParam floatParam);

    View getView();

    FloatParam getFloatParam();

    class FloatParam {

        /**
         * This tag is passed to FloatWindow.destroy on dismissal; windows that keep the default
         * share the class's simple name as their tag.
         */
        public String mFloatViewTag = FloatParam.class.getSimpleName();

        public int mLayoutId;
        View mView;

        WindowManager.LayoutParams mWindowLayoutParam;

        /**
         * Builds the LayoutParams once and returns the cached instance afterwards, so size,
         * gravity, flags or offsets changed after the first call are never applied; the window
         * writes x and y straight into this object.
         */
        public WindowManager.LayoutParams generateWindowLayoutParams() {
            if (mWindowLayoutParam != null) {
                return mWindowLayoutParam;
            }

            mWindowLayoutParam = new WindowManager.LayoutParams();
            mWindowLayoutParam.format = PixelFormat.RGBA_8888;

            // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL
            mWindowLayoutParam.flags = 40;

            if (isNoLimitsScreen) {
                mWindowLayoutParam.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS; // 可以沉浸过去的被遮盖显示
            }

            if (isFullScreen) {
                mWindowLayoutParam.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;  // 全屏
            }

            mWindowLayoutParam.width = mWidth;
            mWindowLayoutParam.height = mHeight;
            mWindowLayoutParam.gravity = gravity;
            // -1 means no offset was set, which leaves x or y at the LayoutParams default of 0; an
            // offset of exactly -1 therefore can't be requested.
            if (xOffset != -1) {
                mWindowLayoutParam.x = xOffset;
            }
            if (yOffset != -1) {
                mWindowLayoutParam.y = yOffset;
            }

            return mWindowLayoutParam;
        }


        int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;

        int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        boolean mDesktopShow;

        /**
         * 全屏
         */
        boolean isFullScreen = false;

        /**
         * 可以沉浸过去的被遮盖显示
         */
        boolean isNoLimitsScreen = false;  // 关闭

        /**
         * 窗口的对齐方式
         */
        int gravity = Gravity.START | Gravity.TOP;

        /**
         * x偏移
         */
        int xOffset = -1;

        /**
         * y偏移
         */
        int yOffset = -1;

        boolean mShow = true;

        /**
         * 交互属性
         *
         * @see FloatType
         */
        @FloatType
        int mFloatType = FloatType.Active;


        /**
         * 贴边动画的左右边距
         */
        int mSlideLeftMargin;
        int mSlideRightMargin;

        /**
         * Side makes a release start the snap-to-edge animation; None keeps startAnimator and
         * cancelAnimator from doing anything.
         */
        @AnimatorType
        int animatorType = AnimatorType.None;

        /**
         * 执行时间
         */
        long animatorDuration = 300;

        /**
         * 加速模型
         */
        TimeInterpolator interpolator;

        /**
         * 视图状态回调
         */
        ViewStateListener mViewStateListener;

        public void apply(FloatParam floatParam) {

        }


    }

    /**
     * FloatWindowInternal calls onFirstAddView when the view is first added and onPositionUpdate
     * on every position write. It calls onTouchUp both on release and after a snap ends, and
     * onMoveAnimStart and onMoveAnimEnd around the snap animation.
     */
    interface ViewStateListener {
        void onPositionUpdate(View view, int x, int y, int change);

        void onTouchDown(View view, int x, int y);

        void onTouchUp(View view, int x, int y);

        void onFirstAddView(View view);// 第一次addView

        void onMoveAnimStart();

        void onMoveAnimEnd();

        void onMoveStart(View view, int x, int y);

    }

    abstract class ViewStateListenerAdapter implements ViewStateListener {

        @Override
        public void onPositionUpdate(View view, int x, int y, int change) {

        }

        @Override
        public void onTouchDown(View view, int x, int y) {

        }

        @Override
        public void onTouchUp(View view, int x, int y) {

        }

        @Override
        public void onFirstAddView(View view) {

        }

        @Override
        public void onMoveAnimStart() {

        }

        @Override
        public void onMoveAnimEnd() {

        }

        @Override
        public void onMoveStart(View view, int x, int y) {

        }
    }

}
