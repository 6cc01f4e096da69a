/*
 * A list header view that inflates its data-bound layout only when setViewModel is called, then
 * wires the full-screen button and the progress bar to outside collaborators. The view model
 * receives the binding so it can update the header itself, and updateView toggles the play-mode
 * controls and has the model refresh their state.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.VideoViewRecycleHeadBinding;
import com.jalvavo.music.module.video.FullScreenSwitcher;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.VideoViewHeadViewModel;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class VideoViewHeadView extends RelativeLayout {

    private VideoViewRecycleHeadBinding mBind;
    private VideoViewHeadViewModel mViewModel;
    private FullScreenSwitcher mScreenSwitcher;

    public VideoViewHeadView(Context context) {
        super(context);
    }

    /**
     * Must be called before updateView or any tap, because the binding only exists afterwards;
     * each call inflates the layout again as another child.
     */
    public void setViewModel(VideoViewHeadViewModel model) {
        mViewModel = model;
        initView();
    }

    private void initView() {
        mBind = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.video_view_recycle_head,
                this, true
        );

        mBind.setModel(mViewModel);

        mBind.musicName.setSelected(true);

        // Passes a 320 by 180 pair, a 16:9 ratio, for the video area.
        Utils.setViewParams(mBind.videoView, 320, 180);

        mViewModel.setBinding(mBind);

        attachListener();
    }

    /**
     * A type of 0 hides the mode and shuffle buttons while keeping their space; any other value
     * shows them.
     */
    public void updateView(int type, boolean shuffle) {

        if (type == 0) {
            mBind.musicMode.setVisibility(INVISIBLE);
            mBind.musicShuffle.setVisibility(INVISIBLE);
        } else {
            mBind.musicMode.setVisibility(VISIBLE);
            mBind.musicShuffle.setVisibility(VISIBLE);
        }

        mViewModel.updateShuffleView(shuffle);
        mViewModel.updatePlayModeView();
    }

    private void attachListener() {

        mBind.fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnaltyticsImpl.sendEvent("play_video_fullscreen");
                // setFullScreenSwitcher must have been called before the first tap, since the
                // switcher is only read here.
                mScreenSwitcher.toFullScreen();
            }
        });

        // Seek bar events go straight to the view model's listener, which handles the progress
        // drags.
        mBind.musicProgress.setOnSeekBarChangeListener(mViewModel.getSeekBarChangeListener());
    }

    public void setFullScreenSwitcher(FullScreenSwitcher screenSwitcher) {
        mScreenSwitcher = screenSwitcher;
    }
}
