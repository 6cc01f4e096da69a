/*
 * Drives the sliding-up player panel. A player listener registered at construction sets
 * bPlayerVisible from the play queue and from track changes. setBind hands over the panel binding
 * and a Handler. Once bound, the red pager frame gets a click handler, and its icon wobbles every
 * mInterval milliseconds through a Runnable that reposts itself. destroy undoes both the listener
 * registration and the repeat, so setBind must run before destroy or setRedPagerVisibleOrNot.
 */
package com.jalvavo.music.viewmodels;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.LayoutSlidingUpPanelBinding;
import com.jalvavo.music.db.DbManager;
import com.jalvavo.music.dialog.task.RedPagerDialog;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.viewmodels.base.ViewModel;

import jalvavo.com.player.PlayerControlListener;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class SlidingUpViewModel extends ViewModel {

    private LayoutSlidingUpPanelBinding mBinding;
    private Handler mHandler;
    /**
     * Static, so every instance shares it; once any dialog has been shown it stays true for the
     * rest of the process, which stops the automatic popup from opening again.
     */
    public static boolean showRedPagerDialog = false;
    public ObservableBoolean bPlayerVisible = new ObservableBoolean(false);
    private RedPagerDialog dialog;
    private PlayerControlListener listener;
    private ObjectAnimator redPagerAnim;

    private long mInterval = 2000;

    /**
     * Each run starts one wobble and posts itself again, so the animation repeats until destroy
     * removes the Runnable from the Handler.
     */
    private Runnable runnableStepRecursive = new Runnable() {
        @Override
        public void run() {
            redPagerAnim(mBinding.redpagerIcon);
            stepRecursive();
        }
    };

    public SlidingUpViewModel(Context context) {
        super(context);
        setInitialState();
    }

    protected void setInitialState() {
        listener = new PlayerControlListener() {
            @Override
            public void onPlayListChanged(int i) {
                MusicPlayerController controller = MusicPlayerController.getInstance(mContext);
                List<DbMusic> list = controller.getPlayList();
                if(list!=null && list.size() > 0){
                    bPlayerVisible.set(true);
                    // When the queue is non-empty but there is no current track, the first entry
                    // is loaded and paused at once, so the panel has something to show without
                    // playback starting.
                    if(controller.getCurrentMusic() == null){
                        controller.play(list.get(0),true);
                        controller.pause();
                    }
                }else{
                    bPlayerVisible.set(false);
                }
            }

            @Override
            public void onMusicChanged(DbMusic dbMusic) {
                super.onMusicChanged(dbMusic);
                bPlayerVisible.set(true);
            }
        };

        MusicPlayerController.getInstance(mContext).registerPlayerListener(listener);
    }

    public void destroy(){
        if(listener != null){
            MusicPlayerController.getInstance(mContext).unregisterPlayerListener(listener);
        }
        mHandler.removeCallbacks(runnableStepRecursive);
    }


    public void setBind(LayoutSlidingUpPanelBinding mBinding, Handler mHandler) {
        this.mBinding = mBinding;
        this.mHandler = mHandler;
        redPagerListner();
        stepRecursive();
    }

    public void setRedPagerVisibleOrNot() {
        // The frame is shown only when no user is held in memory and none is stored in the
        // database; the dialog opens automatically only if none has been shown yet.
        if (UserManager.getInstance().getUserBen() == null && !DbManager.getUserBox().userExisted()) {
            mBinding.frameRedPager.setVisibility(View.VISIBLE);
            if (!showRedPagerDialog) {
                showRedPager(mBinding.frameRedPager);
            }
        } else {
            mBinding.frameRedPager.setVisibility(View.GONE);
        }
    }

    public void redPagerListner() {
        mBinding.frameRedPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRedPager(view);
            }
        });
    }

    private void showRedPager(View view) {
        dialog = new RedPagerDialog(mContext, R.style.dialog);
        dialog.show();
        showRedPagerDialog=true;
    }

    private void stepRecursive() {
        // Posting with a delay means the first wobble comes 2000 ms after binding, not at once.
        mHandler.postDelayed(runnableStepRecursive, mInterval);
    }

    private void redPagerAnim(View view) {
        // Rotates 0 to 20 to -20 and back to 0 degrees over 500 ms, which fits inside the 2000 ms
        // repeat, so one wobble ends before the next starts.
        redPagerAnim = ObjectAnimator.ofFloat(view, "rotation", 0, 20,-20,0);
        redPagerAnim.setDuration(500);
        redPagerAnim.start();
    }
}
