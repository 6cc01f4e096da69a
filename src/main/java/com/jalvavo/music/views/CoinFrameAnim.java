/*
 * Hosts a coin-and-stars layout where two stars twinkle while the coins drop 20 dp. All three
 * moves run together in one 500 ms animator set that is built once, at inflation. Callers start it
 * with startAnim and toggle the frame with show, hide or hideDelay. They drive scrollTo with a 0
 * to 1 progress value, which pushes the whole view down and fades it. scrollTo reads layoutParams
 * captured in onAttachedToWindow, so it needs the view attached first.
 */
package com.jalvavo.music.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewCoinFrameanimBinding;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.NavigateBarViewModel;

public class CoinFrameAnim extends RelativeLayout{

    private Context mContext;

    private ViewCoinFrameanimBinding mBind;

    private NavigateBarViewModel mViewModel;

    private AnimatorSet animatorSet;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Pixels of bottom margin removed at full scroll; scrollTo scales this by the scroll fraction.
     */
    private final static int PROPORTION = 240;

    private AnimationDrawable animationDrawable;

    public CoinFrameAnim(Context context) {
        super(context);
        initView(context);
    }

    public CoinFrameAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoinFrameAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CoinFrameAnim(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        // Attaches to this layout; the constructors call this once, so the layout is one child.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_coin_frameanim, this, true);
        mViewModel = new NavigateBarViewModel(getContext());
        mBind.setModel(mViewModel);
        initAnims();
    }

    /**
     * Star one blinks twice between full and 10% alpha, while star two dips, rises and ends at
     * full. All three animators take the set's duration, so they start and finish together.
     */
    private void initAnims(){
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBind.star1,"alpha",1.0f, 0.1f, 1.0f, 0.1f, 1.0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBind.star2, "alpha", 0.1f, 1.0f, 0.1f, 0.6f, 1.0f);
        // The vertical drop distance for the coins, 20 dp converted to pixels.
        int dropY = Utils.dp2px(mContext, 20);
        // Starts from the coins' translation at build time, so each run drops them from there
        // again.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mBind.coins, "translationY", mBind.coins.getTranslationY(), dropY);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
        animatorSet.setDuration(500);
    }

    public void startAnim(){
        animatorSet.start();
    }

    public void hideDelay(){
        // The 500 ms delay equals the animator set's duration, so a hide posted as the animation
        // starts lands as the coins finish dropping.
        mBind.rlframeAnim.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBind.rlframeAnim.setVisibility(GONE);
            }
        },500);
    }

    public void hide(){
        mBind.rlframeAnim.setVisibility(GONE);
    }

    public void show(){
        if (mBind.rlframeAnim.getVisibility() == GONE) {
            // The frame and animators built once in initView are shown and reused.
            mBind.rlframeAnim.setVisibility(VISIBLE);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cached here because the view has no layout params until it is added to a parent;
        // scrollTo edits this same object in place.
        layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
    }

    /**
     * At scrollPos 0.5 the bottom margin becomes -120 and alpha 0.5; at 1 the margin is -240 and
     * the view is fully transparent.
     */
    public void scrollTo(float scrollPos){
        int proLLBottom = (int) (PROPORTION * scrollPos);
        layoutParams.bottomMargin = -proLLBottom;
        setLayoutParams(layoutParams);
        setAlpha(1.0f - scrollPos);
    }


}
