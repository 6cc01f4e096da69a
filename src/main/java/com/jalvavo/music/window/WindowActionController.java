/*
 * Keeps the show and visibility flags for the floating player and the power window and turns each
 * request into the matching VideoWindowManager call. It sends an analytics event whenever the
 * player window is shown or closed. The flags make repeated calls harmless: a start while already
 * shown, or a stop while not shown, does nothing. It also stores the current video controller and
 * player view so other components can reach them through the shared instance.
 */
package com.jalvavo.music.window;

import android.content.Context;

import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.views.VideoPlayerView;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class WindowActionController {
    /**
     * True while the power window is up; while it is set, startWindowPlayer does nothing.
     */
    private boolean                 isShowPower;
    /**
     * isShowWindow means the floating window has been created; isVisiable means it is currently
     * shown, so hide and show toggle visibility without recreating the window.
     */
    private boolean                 isVisiable;
    private boolean                 isShowWindow;
    private boolean                 isFromActivity;
    private VideoPlayController     mVideoPlayerController;
    private VideoPlayerView         mPlayerView;

    private OnHomeClickListener     listener;
    private OnPowWindowFinishListener powWindowListener;

    public void setListener(OnHomeClickListener listener) {
        this.listener = listener;
    }

    public void setPowWindowListener(OnPowWindowFinishListener powWindowListener) {
        this.powWindowListener = powWindowListener;
    }

    private static class LittleMonkProviderHolder {
        private static final WindowActionController sInstance = new WindowActionController();
    }

    private WindowActionController() {

    }

    public static WindowActionController getInstance() {
        return LittleMonkProviderHolder.sInstance;
    }

    public void onHomeClick(){
        if(listener == null)return;
        listener.OnHomeClickListener();
    }

    /**
     * Creates the floating window on first use, or reshows it if it was only hidden; nothing
     * happens while the power window is shown. isFromActivity is reset even when nothing else
     * happens.
     */
    public void startWindowPlayer(Context context){
        isFromActivity = false;
        if(isShowPower){
            return;
        }
        if(!isShowWindow) {
            isShowWindow = true;
            isVisiable = true;
            AnaltyticsImpl.sendEvent("play_floating_show");
            VideoWindowManager.getInstance().createFloatWindow(context);
        }else if(!isVisiable){
            isVisiable = true;
            AnaltyticsImpl.sendEvent("play_floating_show");
            VideoWindowManager.getInstance().show();
        }
    }

    /**
     * Hides, rather than removes, the floating player before adding the power window, so
     * startWindowPlayer can later reshow it without recreating it.
     */
    public void startWindowPower(Context context, boolean isFromActivity){
        this.isFromActivity = isFromActivity;
        if(isShowPower){
            return;
        }
        isShowPower = true;
        hideWindowPlayer();
        VideoWindowManager.getInstance().createSparePowerWindow(context);
    }

    public void stopWindowPower(){
        if(!isShowPower){
            return;
        }
        isShowPower = false;
        // The listener is notified before the power window is removed.
        if(powWindowListener != null){
            powWindowListener.OnPowWindowFinish();
        }
        VideoWindowManager.getInstance().removePowerWindowManager();
    }

    public void stopWindowPlayer(){
        if(!isShowWindow){
            return;
        }
        isShowWindow = false;
        isVisiable = false;
        AnaltyticsImpl.sendEvent("play_floating_close");
        VideoWindowManager.getInstance().removeFloatWindowManager();
    }

    public void hideWindowPlayer(){
        if(!isVisiable || !isShowWindow){
            return;
        }
        isVisiable = false;
        AnaltyticsImpl.sendEvent("play_floating_close");
        VideoWindowManager.getInstance().hide();
    }

    public void initController(VideoPlayController controller){
        mVideoPlayerController = controller;
    }

    public void initVideoPlayerView(VideoPlayerView playerView){
        mPlayerView = playerView;
    }

    public VideoPlayController getVideoPlayerController(){
        return mVideoPlayerController;
    }

    public VideoPlayerView getVideoPlayerView(){
        return mPlayerView;
    }

    public void removePlayerView(){
        mPlayerView = null;
    }

    public boolean isShowWindow(){
        return isShowWindow;
    }

    public boolean isShowPower(){
        return isShowPower;
    }

    public boolean isFromActivity() {
        return isFromActivity;
    }

    public void setFromActivity(boolean fromActivity) {
        isFromActivity = fromActivity;
    }

    /**
     * Changes only the flag; no window is added or removed.
     */
    public void setShowWindow(boolean showWindow){
        isShowWindow = showWindow;
    }

    public void removePowWindowListener() {
        powWindowListener = null;
    }

    /**
     * True only when a player view is set and its state reports finished or paused; false when no
     * view is set.
     */
    public boolean isPause(){
        return (mPlayerView != null && (mPlayerView.getVideoState().isPlayFinished() || mPlayerView.getVideoState().isPlayPause()));
    }

    public interface OnHomeClickListener {
        void OnHomeClickListener();
    }

    public interface OnPowWindowFinishListener {
        void OnPowWindowFinish();
    }
}
