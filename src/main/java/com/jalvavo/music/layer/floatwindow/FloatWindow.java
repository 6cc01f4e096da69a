/*
 * Keeps a process-wide registry of floating windows keyed by tag. with() returns a Builder that
 * collects every setting into one FloatParam. build() checks that the tag is new and a view is
 * set, inflates the layout if needed, creates a FloatWindowImpl from the builder and registers it.
 * get, hide and destroy then act on that registry by tag. Only destroy removes an entry, so a tag
 * can be built again only after it.
 */
package com.jalvavo.music.layer.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.concurrent.ConcurrentHashMap;

import music.commonui.utils.DimensionUtils;

/**
 * 对外提供的类
 * 提供add,show,hide管理窗口
 * 首先由with(Context applicationContext)获得Builder对象，在通过build()获取IFloatWindow 具体见Builder类
 * 特别注意，Builder的applicationContext 必须是全局换效的上下文，让具体的窗口的生命周期独立activity的生命周期。
 */
public class FloatWindow {

    /**
     * Created lazily by the first build(), so until then get returns null and hide and destroy do
     * nothing.
     */
    private static ConcurrentHashMap<String, IFloatWindow> mFloatWindowMap;

    /**
     * 获取悬浮窗
     *
     * @param tag 每个悬浮窗的唯一标记
     */
    public static IFloatWindow get(@NonNull String tag) {
        // Null both before any build and for an unknown tag.
        return mFloatWindowMap == null ? null : mFloatWindowMap.get(tag);
    }

    /**
     * 销毁悬浮窗
     */
    public static void destroy(String tag) {
        if (mFloatWindowMap != null && mFloatWindowMap.containsKey(tag)) {
            // Dismisses before removing so the window leaves the screen while still reachable;
            // afterwards the tag is free again.
            mFloatWindowMap.get(tag).disMiss();
            mFloatWindowMap.remove(tag);
        }
    }

    public static void hide(String tag) {
        if (mFloatWindowMap != null && mFloatWindowMap.containsKey(tag)) {
            // Keeps the registration, so get still returns this window.
            mFloatWindowMap.get(tag).hide();
        }
    }

    @MainThread
    public static Builder with(@NonNull Context applicationContext) {
        return new Builder(applicationContext);
    }

    /**
     * 通过建造者模式创建悬浮窗
     */
    public static class Builder {
        /**
         * The one parameter object every setter writes into; FloatWindowImpl receives the whole
         * builder and reads it from there.
         */
        IFloatWindow.FloatParam mP;
        Context mApplicationContext;

        public Builder(Context applicationContext) {
            mApplicationContext = applicationContext;
            mP = new IFloatWindow.FloatParam();
        }

        /**
         * 设置悬浮窗View. 高优先级 有别于设置的layoutID
         */
        public Builder setView(@NonNull View view) {
            // A view set here wins over a layout id, because build inflates only when mView is
            // null.
            this.mP.mView = view;
            return this;
        }

        /**
         * 设置悬浮窗layoutID
         */
        public Builder setView(@LayoutRes int layoutId) {
            this.mP.mLayoutId = layoutId;
            return this;
        }

        /**
         * 设置悬浮窗宽度
         */
        public Builder setWidth(int width) {
            this.mP.mWidth = width;
            return this;
        }

        /**
         * 设置悬浮窗宽度为屏幕宽度比例
         * 等同于setWidth(dm.widthPixels * ratio)，但是避免每次都获取屏幕的宽和高
         */
        public Builder setWidthRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
            // A ratio of 1 or more becomes MATCH_PARENT rather than a pixel width; for example 0.5
            // on a 1080-pixel-wide screen gives 540.
            if (ratio >= 1f) {
                this.mP.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                this.mP.mWidth = (int) (DimensionUtils.WIDTH_PIXELS * ratio);
            }

            return this;
        }

        public Builder setHeightRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
            if (ratio >= 1f) {
                this.mP.mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Same rule for height; for example 0.25 on a 1920-pixel-high screen gives 480.
                this.mP.mHeight = (int) (DimensionUtils.HEIGHT_PIXELS * ratio);
            }

            return this;
        }

        public Builder setHeight(int height) {
            this.mP.mHeight = height;
            return this;
        }

        /**
         * 设置悬浮窗X轴偏移
         */
        public Builder setX(int xOffset) {
            this.mP.xOffset = xOffset;
            return this;
        }

        /**
         * 设置悬浮窗X轴偏移为屏幕宽度比例
         */
        public Builder setXRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
            // No MATCH_PARENT case here; a ratio of 1.0 puts the offset at the full screen width.
            this.mP.xOffset = (int) (DimensionUtils.WIDTH_PIXELS * ratio);
            return this;
        }

        /**
         * 设置悬浮窗Y轴偏移
         */
        public Builder setY(int yOffset) {
            this.mP.yOffset = yOffset;
            return this;
        }

        /**
         * 设置悬浮窗Y轴偏移为屏幕高度比例
         * 等同于setY(dm.heightPixels*ratio)
         */
        public Builder setYRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
            this.mP.yOffset = (int) (DimensionUtils.HEIGHT_PIXELS * ratio);
            return this;
        }

        public Builder setWindowGravity(int gravity) {
            this.mP.gravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            this.mP.mFloatViewTag = tag;
            return this;
        }

        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.mP.interpolator = interpolator;
            return this;
        }

        /**
         * This overload sets the animation duration and leaves the interpolator unchanged.
         */
        public Builder setInterpolator(long animatorDuration) {
            this.mP.animatorDuration = animatorDuration;
            return this;
        }

        public Builder setAnimatorType(int animatorType,int rightMargin,int leftMargin){
            // The slide margins are stored together with the animator type, so a type is always
            // set along with its margins.
            this.mP.animatorType = animatorType;
            this.mP.mSlideRightMargin  = rightMargin;
            this.mP.mSlideLeftMargin = leftMargin;
            return this;
        }

        public Builder setFullScreenFlag(boolean isFullScreenFlag){
            this.mP.isFullScreen = isFullScreenFlag;
            return this;
        }

        public Builder setNoLimitFlag(boolean isNoLimitFlag){
            this.mP.isNoLimitsScreen = isNoLimitFlag;
            return this;
        }

        public Builder setFloatType(int floatType){
            this.mP.mFloatType = floatType;
            return this;
        }
        public Builder setWindowLayoutParam(WindowManager.LayoutParams windowLayoutParam) {
            this.mP.mWindowLayoutParam = windowLayoutParam;
            return this;
        }

        public Builder setViewStateListener(IFloatWindow.ViewStateListener viewStateListener) {
            this.mP.mViewStateListener = viewStateListener;
            return this;
        }

        /**
         * 注册构建好的悬浮窗
         */
        public IFloatWindow build() {
            if (mFloatWindowMap == null) {
                mFloatWindowMap = new ConcurrentHashMap<>();
            }

            // A ConcurrentHashMap rejects null keys, so a null tag throws NullPointerException
            // here instead of this message.
            if (mFloatWindowMap.containsKey(mP.mFloatViewTag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new " +
                        "tag for the new FloatWindow");
            }

            // A layout id of 0 counts as unset.
            if (mP.mView == null && mP.mLayoutId == 0) {
                throw new IllegalArgumentException("View has not been set!");
            }

            if (mP.mView == null) {
                // Inflated without a parent, so the root's layout attributes produce no parent
                // LayoutParams.
                mP.mView = LayoutInflater.from(mApplicationContext).inflate(mP.mLayoutId, null, false);
            }

            IFloatWindow floatWindowImpl = new FloatWindowImpl(this);

            // Registered only after the window was constructed, so a failed construction leaves
            // the tag free.
            mFloatWindowMap.put(mP.mFloatViewTag,floatWindowImpl);

            return floatWindowImpl;
        }

    }
}
