package com.jalvavo.music.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityVideoViewBinding;
import com.jalvavo.music.viewmodels.VideoViewModel;
import com.jalvavo.music.window.WindowActionController;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;

/**
 * The video player with its play queue. It plays a local list (type 1, no further pages), an online
 * list (type 0, more pages by its list id and token) or takes over the floating window's player.
 */
public class VideoViewActivity extends BaseActivity implements WindowActionController.OnHomeClickListener {

    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PLAYLIST_ID = "playlist_id";
    private static final String KEY_SHUFFLE = "shuffle";
    private static final String KEY_LIST_ID = "list_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FROM_WINDOW = "from_window";
    private static final int TYPE_ONLINE = 0;
    private static final int TYPE_LOCAL = 1;

    private VideoViewModel mModel;

    public static void toVideoListForLocal(Context context, ArrayList<CloudMedia> videos, int playlistId, int position, boolean shuffle) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putParcelableArrayListExtra(KEY_VIDEOS, videos);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TYPE, TYPE_LOCAL);
        intent.putExtra(KEY_PLAYLIST_ID, playlistId);
        intent.putExtra(KEY_SHUFFLE, shuffle);
        // Local lists have no list id; the empty string stands in for none.
        intent.putExtra(KEY_LIST_ID, "");
        // "null" is the token that stops the list from asking for more pages.
        intent.putExtra(KEY_TOKEN, "null");
        start(context, intent);
    }

    public static void toVideoListForOnline(Context context, List<CloudMedia> videos, int position, String listId, String token) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        // Copied into an ArrayList because the parcelable-list extra accepts only that type.
        intent.putParcelableArrayListExtra(KEY_VIDEOS, new ArrayList<>(videos));
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TYPE, TYPE_ONLINE);
        // -1 marks an online list as belonging to no local playlist.
        intent.putExtra(KEY_PLAYLIST_ID, -1);
        intent.putExtra(KEY_LIST_ID, listId);
        intent.putExtra(KEY_TOKEN, token);
        start(context, intent);
    }

    /**
     * Opens the screen on the floating window's player and its list.
     */
    public static void JumpToVideoActivityFromWindow(Context context) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra(KEY_FROM_WINDOW, true);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpPlayer(getIntent());
    }

    /**
     * A new list or the window's player replaces what plays now; the intent that brings the screen
     * back after the overlay permission carries neither and changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new list or the window's player rebuilds the screen; any other intent keeps the
        // current video playing.
        if (intent.hasExtra(KEY_VIDEOS) || intent.getBooleanExtra(KEY_FROM_WINDOW, false)) {
            setIntent(intent);
            // The old model stops polling and releases its player before the new one is built.
            mModel.cancelPooling();
            mModel.release();
            setUpPlayer(intent);
        }
    }

    private void setUpPlayer(Intent intent) {
        // Sets the layout again on each call, so a new intent gets a fresh binding and view.
        ActivityVideoViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_view);
        if (intent.getBooleanExtra(KEY_FROM_WINDOW, false)) {
            // Reuses the window's controller, so the playback that was running carries on in this
            // screen.
            mModel = new VideoViewModel(this, binding, WindowActionController.getInstance().getVideoPlayerController());
            mModel.initVideoDataFromWindow(WindowActionController.getInstance().getVideoPlayerController());
        } else {
            // An intent without a type is treated as an online list.
            int type = intent.getIntExtra(KEY_TYPE, TYPE_ONLINE);
            int playlistId = intent.getIntExtra(KEY_PLAYLIST_ID, -1);
            mModel = new VideoViewModel(this, binding, playlistId, type, intent.getBooleanExtra(KEY_SHUFFLE, false));
            ArrayList<CloudMedia> videos = intent.getParcelableArrayListExtra(KEY_VIDEOS);
            mModel.initVideoData(intent.getStringExtra(KEY_LIST_ID), intent.getStringExtra(KEY_TOKEN),
                    intent.getIntExtra(KEY_POSITION, 0), videos, type, playlistId);
        }
        binding.setModel(mModel);
        // The window controller now points at this screen's view and controller, so a later
        // hand-off to the floating window uses them.
        WindowActionController.getInstance().initVideoPlayerView(mModel.getVideoPlayerView());
        WindowActionController.getInstance().initController(mModel.getVideoPlayerController());
        WindowActionController.getInstance().setListener(this);
    }

    /**
     * Leaving for another screen (the sleep timer) hands the video to the floating window when that
     * is allowed, as leaving by back does.
     */
    @Override
    public void OnHomeClickListener() {
        mModel.onFinishActivity();
    }

    @Override
    public void onBackPressed() {
        if (mModel.isFullScreen()) {
            mModel.toPortraitScreen();
        } else {
            mModel.onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the window controller no longer calls back into a destroyed activity.
        WindowActionController.getInstance().setListener(null);
        mModel.cancelPooling();
        mModel.release();
    }
}
