/*
 * The share dialog calls back here for each target; Facebook and WhatsApp get shareCallBack and
 * report their result through it, while Twitter gives none, so onTwitterShare registers on
 * EventBus and flags MusicApplication.listener instead. When that listener posts a
 * ReliveAddPointEvent carrying this object's identity hash, onMessageEvent unregisters and runs
 * the same onSuccess. Each share path closes the dialog, so showShareItDialog must have run first.
 */
package com.jalvavo.music.utils;

import android.app.Activity;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.ShareItDialog;
import com.jalvavo.music.event.ReliveAddPointEvent;
import com.jalvavo.music.module.share.OnShareCallBack;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.module.video.VideoPlayController;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.cloudDataSource.CloudMedia;

/**
 * Shares the playing video; a completed share earns the share-content points.
 */
public class PlayingShareUtil implements DialogShareItImp {

    private final Activity mActivity;
    /**
     * Set by showShareItDialog; onCloseClick dismisses it and expects it to be set already.
     */
    private ShareItDialog shareItDialog;
    private VideoPlayController mVideoPlayerController;

    private final OnShareCallBack shareCallBack = new OnShareCallBack() {
        @Override
        public void onSuccess() {
            TaskRequester.shareContent(null);
        }

        @Override
        public void onFailed(boolean cancel, Exception e) {
        }
    };

    public PlayingShareUtil(Activity activity) {
        mActivity = activity;
    }

    public void setVideoPlayerController(VideoPlayController controller) {
        mVideoPlayerController = controller;
    }

    public void showShareItDialog() {
        shareItDialog = new ShareItDialog(mActivity, R.style.AlertDialogStyle, ShareItDialog.CONTENT_TYPE);
        shareItDialog.setListner(this);
        shareItDialog.show();
    }

    /**
     * Empty until a video is playing.
     */
    private String getVideoId() {
        CloudMedia video = mVideoPlayerController == null ? null : mVideoPlayerController.getCurrentPlayVideo();
        // A null controller, video or ID each gives an empty ID.
        return video == null || video.YoutubeVideoID == null ? "" : video.YoutubeVideoID;
    }

    @Override
    public void onFacebookShare() {
        ShareUtils.FacebookShareUtils.shareVideo(mActivity, getVideoId(), shareCallBack);
        onCloseClick();
    }

    @Override
    public void onWhatsappShare() {
        ShareUtils.WhatsappShareUtils.shareVideo(mActivity, getVideoId(), shareCallBack);
        onCloseClick();
    }

    /**
     * Twitter reports nothing back; the points follow when the user returns to the app.
     */
    @Override
    public void onTwitterShare() {
        // Registered before leaving the app, so the event posted on the next resume reaches this
        // object.
        EventBus.getDefault().register(this);
        MusicApplication.listener.isAddPoint = true;
        MusicApplication.listener.identityHashCode = System.identityHashCode(this);
        TwitterShareUtil.shareVideo(getVideoId());
        onCloseClick();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(ReliveAddPointEvent event) {
        // Other registered instances receive the same event; the identity hash makes only the one
        // that started this share act on it.
        if (event.identityHashCode == System.identityHashCode(this)) {
            // Unregistering first means a later event with the same hash is not handled a second
            // time.
            EventBus.getDefault().unregister(this);
            shareCallBack.onSuccess();
        }
    }

    @Override
    public void onCloseClick() {
        shareItDialog.dismiss();
    }
}
