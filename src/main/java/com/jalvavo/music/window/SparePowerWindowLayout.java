/*
 * Moves the shared VideoPlayerView and VideoPlayController from WindowActionController into an
 * overlay that has previous, play/pause and next buttons and a clock. The controller's model is
 * pointed at this layout, so player state callbacks switch the play button icon. Dragging moves
 * the layout up with damping. On release it either springs back or slides fully off, hides itself,
 * stops this window and may start the floating player again. A minute-tick receiver keeps the
 * clock current. Callers register it, and detaching the view unregisters it.
 */
package com.jalvavo.music.window;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.video.IVideoViewModel;
import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.module.video.VideoState;
import com.jalvavo.music.views.AnimationEndListener;
import com.jalvavo.music.views.VideoPlayerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;

public class SparePowerWindowLayout extends FrameLayout implements IVideoViewModel,View.OnClickListener {

    /**
     * Release animation length in milliseconds. SCROLL_DAMP scales finger travel, so the layout
     * moves 0.8 px per pixel dragged.
     */
    private static final int FINISH_ANIM_TIME = 300;
    private static final float SCROLL_DAMP = 0.8f;

    /**
     * Set through setScreenHeight and 0 until then. It sets both the dismiss threshold and the
     * off-screen end point, so it must be set before a drag is released.
     */
    private int screenHeight;
    private int screenWidth;
    private int screenValue;


    private float mTouchStartY; //记录起始Y坐标
    /**
     * The layout's Y at touch-down, which is the base the damped drag offset is applied to.
     */
    private float y;

    private ViewGroup mRootView;
    private VideoPlayerView mVideoView;
    private VideoPlayController controller;
    private ImageView playBtn;
    private TextView mTimeTv;

    public SparePowerWindowLayout(@NonNull Context context) {
        this(context, null);
    }
    public SparePowerWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.window_spare_power_layout,this);
        mRootView = (ViewGroup) findViewById(R.id.video_view);
        mVideoView = WindowActionController.getInstance().getVideoPlayerView();
        playBtn = (ImageView) findViewById(R.id.play_btn);
        findViewById(R.id.pre_btn).setOnClickListener(this);
        playBtn.setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        mTimeTv = (TextView) findViewById(R.id.time_tv);
        mTimeTv.setText(updateTime());

        // A view can have only one parent, so the shared player view is removed from its previous
        // holder before it is added here.
        if(mVideoView != null){
            if(mVideoView.getParent() != null){
                ((ViewGroup)mVideoView.getParent()).removeView(mVideoView);
            }
            mRootView.addView(mVideoView);
        }

        controller = WindowActionController.getInstance().getVideoPlayerController();
        if(controller != null){
            controller.setModel(this);
            controller.setRequestListener(null);
            controller.setVideoPlayerListener();
            // Play is posted, so it runs on the UI thread after construction has finished.
            post(new Runnable() {
                @Override
                public void run() {
                    controller.play();
                }
            });
        }else{
            // With no shared controller, a new one is created with this layout as its model, and
            // play is not started.
            controller = new VideoPlayController(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = event.getRawY();
                y = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartY = event.getRawY();
                // Example: finger down at rawY 800, moved to 600, start y 0, gives 0 - (800 - 600)
                // * 0.8 = -160.
                float _y = y - (mTouchStartY - mMoveStartY) * SCROLL_DAMP;
                // Only upward offsets are allowed, so dragging down past the rest position stays
                // at 0.
                if (_y > 0){
                    _y = 0;
                }
                setY(_y);
                return false;
            case MotionEvent.ACTION_UP:
                onViewStopScroll(getY());
                break;
            default:
                break;
        }
        return true;
    }

    private void onViewStopScroll(float scrollY){
        // Example with screenHeight 1920: the threshold is -576. A release at -700 slides to -1920
        // and finishes, while a release at -160 animates back to 0.
        if (scrollY < screenHeight * -0.3){
            doFinishAnim(true, scrollY, screenHeight * -1);
        }else{
            doFinishAnim(false, scrollY, 0);
        }
    }

    private void doFinishAnim(final boolean isFinish, float startY, float endY){
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setDuration(FINISH_ANIM_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                // The same clamp as during the drag, so the animation never places the layout
                // below its rest position.
                setY(y > 0 ? 0 : y);
            }
        });
        animator.addListener(new AnimationEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinish){
                    setVisibility(GONE);
                    WindowActionController.getInstance().stopWindowPower();
                    // The floating player is started again only when this overlay was not opened
                    // from an activity and playback is not paused.
                    if(!WindowActionController.getInstance().isFromActivity()
                            && !WindowActionController.getInstance().isPause()){
                        WindowActionController.getInstance().startWindowPlayer(getContext());
                    }
                }
            }
        });

        animator.start();
    }

    @Override
    public void notifyPlayerStateChange(VideoState state) {
        if(controller != null){
            // Buffering counts as playing, so the button shows pause while media loads.
            if(state.isBufferingOrPlaying()){
                playBtn.setImageResource(R.drawable.ic_pause);
            }else{
                playBtn.setImageResource(R.drawable.ic_play);
            }
        }
    }

    @Override
    public void notifyVideoListChange(List<CloudMedia> mediaList) {}
    @Override
    public void notifyVideoChange(CloudMedia cloudMedia) {
        // The online-play event is sent only when the controller's data is not local, and it
        // carries the video title.
        if(controller != null && !controller.getDataLocal()){
            Map data = new HashMap<>();
            data.put("name",cloudMedia.Title);
            AnaltyticsImpl.sendEvent("video_online_play",data);
        }
    }
    @Override
    public void notifyMusicProgress(VideoState state){}

    @Override
    public void notifyPlayerReady() {}

    @Override
    public void notifyPlayerError() {}
    @Override
    public VideoPlayerView getVideoPlayerView() {
        return mVideoView;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play_btn:
                controller.playOrPause();
                break;
            case R.id.pre_btn:
                controller.playPrevious();
                break;
            case R.id.next_btn:
                controller.playNext();
                break;
        }
    }

    /**
     * Rewrites the clock on each ACTION_TIME_TICK, which the system sends once a minute. Intents
     * with any other action, or with no action, are ignored.
     */
    private BroadcastReceiver timeBroadcas = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action == null) return;
            if (action.equals(Intent.ACTION_TIME_TICK) && mTimeTv != null) {
                mTimeTv.setText(updateTime());
            }
        }

    };

    /**
     * Must be called before the view detaches, because onDetachedFromWindow always unregisters,
     * and unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public void registTimeBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);// 每分钟变化
        getContext().registerReceiver(timeBroadcas, intentFilter);
    }

    public void unRegistTimeBroadcast(){
        getContext().unregisterReceiver(timeBroadcas);
    }

    /**
     * Builds a zero-padded 24-hour "HH:mm" string. Example: 9:05 becomes "09:05", and 14:30 stays
     * "14:30".
     */
    public String updateTime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY); // 小时
        int minute = c.get(Calendar.MINUTE); // 分钟
        String time = "";
        if (hour >= 10) {
            time += Integer.toString(hour);
        } else {
            time += "0" + Integer.toString(hour);
        }
        time += ":";
        if (minute >= 10) {
            time += Integer.toString(minute);
        } else {
            time += "0"+Integer.toString(minute);
        }
        return time;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegistTimeBroadcast();
    }
}
