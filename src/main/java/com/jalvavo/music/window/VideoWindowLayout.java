/*
 * Floating video window added through WindowManager that hosts the shared VideoPlayerView and
 * VideoPlayController from WindowActionController. Dragging rewrites the window LayoutParams given
 * through setParams and reports the position to VideoWindowManager, which shows and hides a delete
 * target. A quick tap either reloads a player that shows an error or hides the window and opens
 * VideoViewActivity. hide gives up the shared view and controller model. show takes them back,
 * restores the last position and resumes play after a delay. A power button opens the power
 * window.
 */
package com.jalvavo.music.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.VideoViewActivity;
import com.jalvavo.music.module.video.IVideoViewModel;
import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.module.video.VideoState;
import com.jalvavo.music.views.VideoPlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonui.utils.DimensionUtils;

public class VideoWindowLayout extends FrameLayout implements IVideoViewModel {

    private Context mContext;
    /**
     * -1 means no position has been recorded yet, so show keeps the params' own x until a touch
     * stores one. y has no such sentinel.
     */
    private int x = -1;
    private int y;
    private float mTouchStartX,mTouchStartY;

    private ViewGroup mRootView;
    private VideoPlayerView mVideoView;
    private final WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;
    private VideoPlayController controller;
    private VideoWindowManager manager;
    /**
     * Keeps the result of the last completed gesture. stop reads it, so it outlives the touch
     * itself.
     */
    private boolean isclick;//判断是否为点击事件
    private long startTime;
    private long endTime;


    public VideoWindowLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public VideoWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.window_video_layout, this);
        mRootView = (ViewGroup) findViewById(R.id.video_view);
        mVideoView = WindowActionController.getInstance().getVideoPlayerView();
        if (mVideoView != null) {
            if (mVideoView.getParent() != null) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            // Index 0 places the player view below the layout's other children.
            mRootView.addView(mVideoView, 0);
        }

        controller = WindowActionController.getInstance().getVideoPlayerController();
        if (controller != null) {
            controller.setModel(this);
            controller.setRequestListener(null);
            // Play waits 500 ms after construction. setVideoPlayerListener is called right away,
            // before that delayed play.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    controller.play();
                }
            }, 500);
            controller.setVideoPlayerListener();
        }

        statusHeight = DimensionUtils.getStatusBarHeight(context);
        manager = VideoWindowManager.getInstance();

        // The power button sends an analytics event and asks WindowActionController to start the
        // power window.
        findViewById(R.id.power_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnaltyticsImpl.sendEvent("play_power_show","type",1);
                WindowActionController.getInstance().startWindowPower(getContext(),false);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the player shows an error, all touches are taken from the children, so this
        // layout's onTouchEvent handles them and a tap reloads.
        if(WindowActionController.getInstance().getVideoPlayerView() != null
                && WindowActionController.getInstance().getVideoPlayerView().isShowError()){
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                isclick = false;
                startTime = System.currentTimeMillis();
                mTouchStartX = event.getRawX();
                mTouchStartY = event.getRawY();
                // Snapshots the window position at touch-down. setParams must have been called
                // first, since mWmParams is read here.
                x = mWmParams.x;
                y = mWmParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getRawX();
                float mMoveStartY = event.getRawY();
                int moveX = (int) (mMoveStartX - mTouchStartX);
                int moveY = (int) (mMoveStartY - mTouchStartY);
                // The window follows the finger by its raw offset. Example: down at (100, 200)
                // with params (50, 300), moved to (140, 260), gives (90, 360).
                mWmParams.x = x + moveX;
                mWmParams.y = y + moveY;
                mWindowManager.updateViewLayout(this, mWmParams);
                // Each move reports the new position so VideoWindowManager can update the delete
                // target.
                manager.showDeleteWindow(mWmParams.x, mWmParams.y);
                if(WindowActionController.getInstance().getVideoPlayerView() != null
                        && WindowActionController.getInstance().getVideoPlayerView().isShowError()){
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                x = mWmParams.x;
                y = mWmParams.y;
                float endX = event.getRawX();
                float endY = event.getRawY();
                // a short touch with little movement counts as a click
                if ((endTime - startTime) < 100
                        && Math.sqrt((mTouchStartX - endX)*(mTouchStartX - endX) + (mTouchStartY - endY)*(mTouchStartY - endY)) < 20.0){
                    isclick = true;
                }else{
                    isclick = false;
                }
                // The final position goes to VideoWindowManager when the finger lifts.
                manager.hideDeleteWindow(mWmParams.x, mWmParams.y);
                break;
            default:break;
        }
        // isclick is cleared on DOWN and set only on UP, so at most one onWindowClick runs per
        // gesture.
        if(isclick){
            onWindowClick();
        }
        return true;
    }

    private void onWindowClick(){
        // An error state is retried in place. Otherwise the floating window is hidden and the full
        // video screen opens.
        if(WindowActionController.getInstance().getVideoPlayerView() != null
                && WindowActionController.getInstance().getVideoPlayerView().isShowError()){
            WindowActionController.getInstance().getVideoPlayerView().reLoad();
        }else {
            AnaltyticsImpl.sendEvent("play_floating_click");
            WindowActionController.getInstance().hideWindowPlayer();
            VideoViewActivity.JumpToVideoActivityFromWindow(mContext);
        }
    }

    /**
     * 设置窗口的位置
     * @param params 参数
     */
    public void setParams(WindowManager.LayoutParams params){
        mWmParams = params;
    }

    public void play(){
        if(controller != null){
            controller.play();
        }
    }

    /**
     * After a click-triggered exit, the controller is neither released nor detached, so it stays
     * usable for the VideoViewActivity opened by onWindowClick.
     */
    public void stop(){
        if(controller != null && !isclick){
            controller.release();
            controller.setModel(null);
        }
        if(mVideoView != null){
            mVideoView.setVideoListener(null);
        }
    }
    @Override
    public void notifyPlayerStateChange(VideoState state) {
        List<CloudMedia> videoList = controller.getVideoData();
        CloudMedia curVideo = controller.getCurrentPlayVideo();
        // hasNext is true when there is no current video or the current one is the last entry in
        // the list. A finished state in that case stops the floating player, and finishing an
        // earlier entry leaves it running.
        boolean hasNext = !(curVideo != null && videoList.lastIndexOf(curVideo) + 1 != videoList.size());
        if(state.isPlayFinished() && hasNext){
            WindowActionController.getInstance().stopWindowPlayer();
        }
    }

    @Override
    public void notifyVideoListChange(List<CloudMedia> mediaList) {}
    @Override
    public void notifyVideoChange(CloudMedia cloudMedia) {
        if(controller != null && !controller.getDataLocal()) {
            Map data = new HashMap<>();
            data.put("name",cloudMedia.Title);
            AnaltyticsImpl.sendEvent("video_online_play",data);
        }
    }

    @Override
    public void notifyMusicProgress(VideoState state) {

    }

    @Override
    public void notifyPlayerReady() {
    }

    @Override
    public void notifyPlayerError() {

    }

    @Override
    public VideoPlayerView getVideoPlayerView() {
        return mVideoView;
    }

    public void show(){
        // Does nothing unless the layout is still attached to its window, because updateViewLayout
        // needs an added view.
        if(isAttachedToWindow()){
            setVisibility(VISIBLE);
            // The shared view and controller are fetched again, since another host may have
            // replaced them while this window was hidden.
            mVideoView = WindowActionController.getInstance().getVideoPlayerView();
            controller = WindowActionController.getInstance().getVideoPlayerController();
            if(mVideoView != null){
                if (mVideoView.getParent() != null) {
                    ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
                }

                if(mRootView != null){
                    mRootView.addView(mVideoView, 0);
                }

                // The controller may be null here, so it is checked before use.
                if(controller != null){
                    controller.setVideoPlayerListener();
                }

                // Restores the last stored position. x is applied only once a touch has recorded
                // it, and y is always applied.
                if(x != -1){
                    mWmParams.x = x;
                }
                mWmParams.y = y;
                mWindowManager.updateViewLayout(this,mWmParams);

                if(controller != null){
                    controller.setModel(this);
                    // The model is set back to this layout, and play resumes after the same 500 ms
                    // delay used at construction.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            controller.play();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Gives up the shared player view and clears its listener and the controller's model, so
     * another host can take them over. Until show runs, this layout gets no player callbacks.
     */
    public void hide(){
        setVisibility(GONE);
        if(mVideoView != null){
            if(mVideoView.getParent() != null){
                ((ViewGroup)mVideoView.getParent()).removeView(mVideoView);
            }
            mVideoView.setVideoListener(null);
        }
        if(controller != null){
            controller.setModel(null);
        }
    }
    /**
     * Status bar height read once in the constructor through DimensionUtils.
     */
    int statusHeight;
}
