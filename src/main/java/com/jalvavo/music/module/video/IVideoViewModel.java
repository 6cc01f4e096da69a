/*
 * Receives player and playlist events from VideoPlayController, which also takes its
 * VideoPlayerView from here. It forwards progress, state changes, the current video and list
 * changes to the UI.
 */
package com.jalvavo.music.module.video;

import com.jalvavo.music.views.VideoPlayerView;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;

public interface IVideoViewModel {
    VideoPlayerView getVideoPlayerView();
    void notifyVideoChange(CloudMedia video);
    void notifyVideoListChange(List<CloudMedia> videos);
    void notifyPlayerReady();

    void notifyMusicProgress(VideoState state);
    void notifyPlayerStateChange(VideoState state);

    void notifyPlayerError();
}
