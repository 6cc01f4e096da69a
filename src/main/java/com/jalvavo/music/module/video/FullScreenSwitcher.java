/*
 * Moves a video player view between its portrait layout parent and a full-screen host supplied by
 * an IFullScreenVideoVM, while switching the activity's requested orientation and full-screen
 * window flag. The portrait parent is captured once in the constructor, so the view must already
 * be attached when the switcher is created.
 */
package com.jalvavo.music.module.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalvavo.music.views.VideoPlayerView;

public class FullScreenSwitcher {
    private Activity mActivity;
    private VideoPlayerView mVideoPlayerView;
    private final ViewGroup mPortraitParent;
    private IFullScreenVideoVM mFullScreenVideoVM;


    public FullScreenSwitcher(Activity activity, VideoPlayerView videoPlayerView,IFullScreenVideoVM fullScreenVideoVM) {
        mActivity = activity;
        mVideoPlayerView = videoPlayerView;
        mPortraitParent = (ViewGroup) videoPlayerView.getParent();
        this.mFullScreenVideoVM = fullScreenVideoVM;
    }


    /**
     * Full screen is judged only by the requested orientation being landscape, not by where the
     * view currently sits.
     */
    public  boolean isFullScreen(){
        return mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void toFullScreen() {
        //横屏
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏状态栏
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A view can have only one parent, so it is detached here before the view model attaches
        // it elsewhere.
        mPortraitParent.removeView(mVideoPlayerView);
        mFullScreenVideoVM.toFullScreen(mVideoPlayerView);
    }


    public void toPortraitScreen() {
        //竖屏
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //清除全屏
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFullScreenVideoVM.toPortraitScreen(mVideoPlayerView);

        // The view model may leave the view in its full-screen host, so it is removed from
        // whatever parent it has; otherwise addView back into the portrait parent would throw.
        if(mVideoPlayerView.getParent()!=null){
            ((ViewGroup)mVideoPlayerView.getParent()).removeView(mVideoPlayerView);
        }

        mPortraitParent.addView(mVideoPlayerView);
    }

}
