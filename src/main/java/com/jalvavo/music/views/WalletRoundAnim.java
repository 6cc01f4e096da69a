/*
 * A wallet badge that inflates its frame layout once, pulses it on request, shows or hides it, and
 * follows a sliding panel by moving down and fading. scrollTo depends on layout params captured in
 * onAttachedToWindow, so it works only after the view is attached, and those params require a
 * RelativeLayout parent.
 */
package com.jalvavo.music.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewCenterWalletFrameanimBinding;
import com.jalvavo.music.viewmodels.NavigateBarViewModel;

public class WalletRoundAnim extends RelativeLayout {

    /**
     * The largest downward shift in pixels: 80 times 3, which is 240, reached when slideOffset is
     * 1.
     */
    private static final int PROPORTION = (int) (80 * 3f);    //底部滑动偏移量

    private AnimationDrawable animationDrawable;
    private NavigateBarViewModel mViewModel;
    private Context mContext;
    private ViewCenterWalletFrameanimBinding mBind;
    private RelativeLayout.LayoutParams layoutParams;
    private AnimatorSet animatorSet;

    public WalletRoundAnim(Context context) {
        super(context);
        initView(context);
    }

    public WalletRoundAnim(Context context, AttributeSet attrs) {
        super(
                context, attrs);
        initView(context);
    }

    public WalletRoundAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(
                context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WalletRoundAnim(
            Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes
    ) {
        super(
                context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mBind = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_center_wallet_frameanim,
                this, true
        );

        mViewModel = new NavigateBarViewModel(getContext());

        mBind.setModel(mViewModel);
    }

    public void startAnim() {
        initAnims(mBind.rlframeAnim);
    }

    /**
     * The frame is hidden 500 ms after this call, leaving the badge visible long enough to finish
     * a 500 ms pulse.
     */
    public void hideDelay() {

        //延时隐藏
        mBind.rlframeAnim.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        mBind.rlframeAnim.setVisibility(GONE);
                    }
                }, 500
        );
    }

    public void hide() {
        mBind.rlframeAnim.setVisibility(GONE);
    }

    public void show() {
        // Only a GONE frame is changed; a frame set INVISIBLE elsewhere stays invisible.
        if (mBind.rlframeAnim.getVisibility() == GONE) {
            // the layout inflated once in initView is shown again
            mBind.rlframeAnim.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cached once here. The cast needs a RelativeLayout parent, and scrollTo before this point
        // has no params to change.
        layoutParams = (LayoutParams) getLayoutParams();
    }

    /**
     * Example: slideOffset 0.25 gives distance 60, a bottom margin of -60 that pushes the view 60
     * pixels down, and alpha 0.75; at 1 the view sits 240 pixels down and is fully transparent.
     * The cast to int drops any fraction.
     */
    public void scrollTo(float slideOffset) {
        float distance = slideOffset * PROPORTION;

        layoutParams.bottomMargin = -(int) distance;
        setLayoutParams(layoutParams);      //滑动位移

        setAlpha(1f - slideOffset); //透明度

    }

    /**
     * One pulse: scaleX and scaleY go from 1 to 1.1 and back together over 500 ms, slowing toward
     * the end; each call builds and starts a new set.
     */
    public static void initAnims(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);

        AnimatorSet scaleHead = new AnimatorSet();
        scaleHead.setInterpolator(new DecelerateInterpolator());
        scaleHead.playTogether(scaleX, scaleY);
        scaleHead.setDuration(500);
        scaleHead.start();
    }

}
