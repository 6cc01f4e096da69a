/*
 * Backs the header row of a video screen: it extends FullVideoViewModel, copies the current
 * video's title into an observable field for binding, and turns header taps into calls on the
 * video player controller or forwards them to a VideoViewModel. setBinding and setVideoViewModel
 * must be called before any click or update method, because those methods use the stored binding
 * and view model directly. The play mode is stored through MusicPre and read again each time its
 * icon is drawn. The shuffle state is a local flag seeded from the constructor.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.MusicWebwiewActivity;
import com.jalvavo.music.databinding.VideoViewRecycleHeadBinding;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.video.FullVideoViewModel;

import jalvavo.com.player.mode.PlayMode;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;

public class VideoViewHeadViewModel extends FullVideoViewModel {
    public ObservableField<String> nameField = new ObservableField<>();
    private VideoViewModel mVideoViewModel;
    private VideoViewRecycleHeadBinding mBinding;
    /**
     * Private, so only the constructor and setShufflePlay change it; it records what this class
     * last asked the controller to do, not what the controller reports.
     */
    private boolean isShuffle;
    private boolean isGoToYouTube;

    public VideoViewHeadViewModel(Context context, boolean shuffle) {
        super(context);
        this.isShuffle = shuffle;
    }

    @Override
    public void updateVideoInfo(CloudMedia music) {
        // Lets the parent class update first, then mirrors the title into nameField so bound views
        // show it.
        super.updateVideoInfo(music);
        nameField.set(music.Title);
    }

    public void setBinding(VideoViewRecycleHeadBinding binding) {
        this.mBinding = binding;
    }

    public void setVideoViewModel(VideoViewModel mVideoViewModel) {
        this.mVideoViewModel = mVideoViewModel;
    }

    /**
     * Advances the stored mode to playMode.getNext() and then redraws the icon from storage, so
     * the icon always shows the mode just saved.
     */
    public void setLoopPlay(View view) {
        PlayMode playMode = MusicPre.getIns(mContext).getVideoPlayMode();
        MusicPre.getIns(mContext).setVideoPlayMode(playMode.getNext());
        updatePlayModeView();
    }

    /**
     * Calls the controller before flipping the flag, then redraws. For example, if isShuffle is
     * true, the list is unshuffled, the flag becomes false, and the shuffle_default icon is shown.
     */
    public void setShufflePlay(View view) {
        if (isShuffle) {
            getVideoPlayerController().unShuffleList();
            isShuffle = false;
        } else {
            getVideoPlayerController().shuffleList();
            isShuffle = true;
        }
        updateShuffleView(isShuffle);
    }

    /**
     * Opens the current video's URL and title in the web view activity, logs the event and pauses
     * local playback. It then sets a flag that callers read with isGoToYouTube and clear with
     * setGoToYouTube. mContext must be an Activity, or the cast throws ClassCastException.
     */
    public void toYotobePlay(View view) {
        CloudMedia cloudMedia = getVideoPlayerController().getCurrentPlayVideo();
        MusicWebwiewActivity.Companion.startWebviweActivity((Activity) mContext, cloudMedia.URL, cloudMedia.Title);
        AnaltyticsImpl.sendEvent("play_video_youtube");
        getVideoPlayerController().pause();
        isGoToYouTube = true;
    }

    public boolean isGoToYouTube() {
        return isGoToYouTube;
    }

    public void setGoToYouTube(boolean goToYouTube) {
        isGoToYouTube = goToYouTube;
    }

    public void updateShuffleView(boolean isShuffle) {
        if (isShuffle)
            mBinding.musicShuffle.setImageResource(R.drawable.shuffle);
        else
            mBinding.musicShuffle.setImageResource(R.drawable.shuffle_default);
    }

    /**
     * Maps each mode to an icon. Modes other than LOOP, LOOP_SINGLE and NORMAL leave the current
     * icon unchanged.
     */
    public void updatePlayModeView() {
        PlayMode playMode = MusicPre.getIns(mContext).getVideoPlayMode();
        if (playMode == PlayMode.LOOP) {
            mBinding.musicMode.setImageResource(R.drawable.loop);
        } else if (playMode == PlayMode.LOOP_SINGLE) {
            mBinding.musicMode.setImageResource(R.drawable.single_play);
        } else if (playMode == PlayMode.NORMAL) {
            mBinding.musicMode.setImageResource(R.drawable.loop_default);
        }
    }

    /**
     * This method and the ones below only delegate to mVideoViewModel, so a NullPointerException
     * follows if setVideoViewModel was never called.
     */
    public void onClickCloseView() {
        mVideoViewModel.onFinishActivity();
    }

    public void OnMoreClick() {
        mVideoViewModel.showMoreDialog();
    }

    public void onClickFavourite() {
        mVideoViewModel.onFavouriteBtnClick();
    }

    public void OnClickVideoList() {
        mVideoViewModel.playList();
    }

    public void onShareClick() {
        mVideoViewModel.showShareItDialog();
    }
}
