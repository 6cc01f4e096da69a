/*
 * Runs a five-star rating dialog. On creation the stars light one after another, each animation
 * starting the next, and after 1400 ms they switch back to plain images and become clickable. A
 * click lights the stars up to the chosen one, remembers the count and animates that star. When
 * that animation ends the rating is saved and the dialog is dismissed, and a five-star rating also
 * calls Utils.openGoogleplay.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogStarsLayoutBinding;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

public class DialogMusicStarsModel extends ViewModel implements View.OnClickListener {
    private Context mContext;
    /**
     * Chosen rating, 0 until a star is clicked; saved by onCloseClick and after a click animation.
     */
    private int star = 0;
    private Handler mHandler;

    private DialogStarsLayoutBinding mBinding;

    public DialogMusicStarsModel(Context application, DialogStarsLayoutBinding binding) {
        super(application);
        mContext = application;
        mHandler = new Handler();
        mBinding = binding;

        startAnim();
    }

    /**
     * isClick selects the mode: false continues the intro chain to the next star, true finishes a
     * user's rating. In the chain, star 1 ends, star 2 is lit and animated, and so on until star 5
     * ends with nothing after it.
     */
    public void showStarAnim(final ImageView view, final boolean isClick) {
        final Animation star_show = AnimationUtils.loadAnimation(mContext, R.anim.star_show);
        star_show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                int viewId = view.getId();
                if (!isClick) {
                    if (viewId == R.id.iv_score1) {
                        mBinding.ivScore2.setImageResource(R.drawable.star22);
                        showStarAnim(mBinding.ivScore2, false);
                    } else if (viewId == R.id.iv_score2) {
                        mBinding.ivScore3.setImageResource(R.drawable.star33);
                        showStarAnim(mBinding.ivScore3, false);
                    } else if (viewId == R.id.iv_score3) {
                        mBinding.ivScore4.setImageResource(R.drawable.star44);
                        showStarAnim(mBinding.ivScore4, false);
                    } else if (viewId == R.id.iv_score4) {
                        mBinding.ivScore5.setImageResource(R.drawable.star55);
                        showStarAnim(mBinding.ivScore5, false);
                    }
                } else {
                    // Read when the animation ends, so the saved value is the last star clicked by
                    // then.
                    MusicPre.getIns(mContext).setRateStars(star);
                    DialogUtils.getDialogUtilInstance().dismiss();
                    if (star == 5) {
                        Utils.openGoogleplay(mContext);
                    }

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(star_show);
    }


    /**
     * Clicks are attached only in the delayed task, so stars can't be tapped during the first 1400
     * ms; the task also clears the highlight the intro left.
     */
    private void startAnim() {
        mBinding.ivScore1.setImageResource(R.drawable.star11);
        showStarAnim(mBinding.ivScore1, false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.ivScore1.setImageResource(R.drawable.star1);
                mBinding.ivScore2.setImageResource(R.drawable.star2);
                mBinding.ivScore3.setImageResource(R.drawable.star3);
                mBinding.ivScore4.setImageResource(R.drawable.star4);
                mBinding.ivScore5.setImageResource(R.drawable.star5);
                mBinding.ivScore1.setOnClickListener(DialogMusicStarsModel.this);
                mBinding.ivScore2.setOnClickListener(DialogMusicStarsModel.this);
                mBinding.ivScore3.setOnClickListener(DialogMusicStarsModel.this);
                mBinding.ivScore4.setOnClickListener(DialogMusicStarsModel.this);
                mBinding.ivScore5.setOnClickListener(DialogMusicStarsModel.this);
            }
        }, 1400);
    }

    /**
     * Saves the current rating, which is 0 if the user closes without choosing.
     */
    public void onCloseClick() {
        MusicPre.getIns(mContext).setRateStars(star);
        DialogUtils.getDialogUtilInstance().dismiss();

    }

    @Override
    public void onClick(View view) {
        // Each branch lights stars 1 through the clicked one and shows the rest plain; clicking
        // star 3 lights 1 to 3 and leaves 4 and 5 plain.
        int id = view.getId();
        if (id == R.id.iv_score1) {
            mBinding.ivScore1.setImageResource(R.drawable.star11);
            mBinding.ivScore2.setImageResource(R.drawable.star2);
            mBinding.ivScore3.setImageResource(R.drawable.star3);
            mBinding.ivScore4.setImageResource(R.drawable.star4);
            mBinding.ivScore5.setImageResource(R.drawable.star5);
            star = 1;
            showStarAnim(mBinding.ivScore1, true);
        } else if (id == R.id.iv_score2) {
            mBinding.ivScore1.setImageResource(R.drawable.star11);
            mBinding.ivScore2.setImageResource(R.drawable.star22);
            mBinding.ivScore3.setImageResource(R.drawable.star3);
            mBinding.ivScore4.setImageResource(R.drawable.star4);
            mBinding.ivScore5.setImageResource(R.drawable.star5);
            star = 2;
            showStarAnim(mBinding.ivScore2, true);
        } else if (id == R.id.iv_score3) {
            mBinding.ivScore1.setImageResource(R.drawable.star11);
            mBinding.ivScore2.setImageResource(R.drawable.star22);
            mBinding.ivScore3.setImageResource(R.drawable.star33);
            mBinding.ivScore4.setImageResource(R.drawable.star4);
            mBinding.ivScore5.setImageResource(R.drawable.star5);
            star = 3;
            showStarAnim(mBinding.ivScore3, true);
        } else if (id == R.id.iv_score4) {
            mBinding.ivScore1.setImageResource(R.drawable.star11);
            mBinding.ivScore2.setImageResource(R.drawable.star22);
            mBinding.ivScore3.setImageResource(R.drawable.star33);
            mBinding.ivScore4.setImageResource(R.drawable.star44);
            mBinding.ivScore5.setImageResource(R.drawable.star5);
            star = 4;
            showStarAnim(mBinding.ivScore4, true);
        } else if (id == R.id.iv_score5) {
            mBinding.ivScore1.setImageResource(R.drawable.star11);
            mBinding.ivScore2.setImageResource(R.drawable.star22);
            mBinding.ivScore3.setImageResource(R.drawable.star33);
            mBinding.ivScore4.setImageResource(R.drawable.star44);
            mBinding.ivScore5.setImageResource(R.drawable.star55);
            star = 5;
            showStarAnim(mBinding.ivScore5, true);
        }

        // Marked as used on every click routed here, before the animation finishes.
        MusicPre.getIns(mContext).setRateStarsUsed(true);
    }
}
