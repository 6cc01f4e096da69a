/*
 * Runs the video playback screen: it places a player view into the activity's player area, shows a
 * header plus the list of upcoming videos through a header wrapper, and turns VideoPlayController
 * callbacks into header and list updates. The first constructor builds a fresh controller and
 * player view; the second takes over an existing controller and reuses the player view held by
 * WindowActionController, if it has one. Both constructors first build the views, then wire the
 * controller, full-screen switcher and header model, then call initData and checkFloatingWindow.
 * resetPlayer repeats that wiring after the power window closes. mPosition and the wrapper are
 * shared by these paths and decide which slice of the controller's list is shown.
 */
package com.jalvavo.music.viewmodels;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.TimerActivity;
import com.jalvavo.music.activities.VideoViewActivity;
import com.jalvavo.music.adapters.base.HeaderFooterWrapper;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.ActivityVideoViewBinding;
import com.jalvavo.music.databinding.LayoutVideoFullScreenBinding;
import com.jalvavo.music.fragments.VideoViewAdapter;
import com.jalvavo.music.module.video.FullScreenSwitcher;
import com.jalvavo.music.module.video.IVideoViewModel;
import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.module.video.VideoState;
import com.jalvavo.music.utils.DialogPlayClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.FloatWindowManager;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.PlayingShareUtil;
import com.jalvavo.music.utils.SettingsPoolingHandler;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.video.FullVideoViewModel;
import com.jalvavo.music.views.VideoPlayerView;
import com.jalvavo.music.views.VideoViewHeadView;
import com.jalvavo.music.window.WindowActionController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.globalpref.GlobalPref;

public class VideoViewModel extends ViewModel implements VideoViewAdapter.RequestDataListener, IVideoViewModel, VideoViewAdapter.OnListItemClickListener, VideoViewAdapter.OnClearQueeuClickListener {

    private VideoViewActivity mActivity;

    private ActivityVideoViewBinding mBinding;

    /**
     * 0 selects the scroll listener that pages in more results; the window constructor sets 1 when
     * the controller's data is local and 0 otherwise.
     */
    private int mVideoType;

    private int mPlayListId;

    private boolean isShuffle;

    /**
     * Index of the current video in the controller's list. List refreshes show the sublist from
     * this index, so the playing video heads the list.
     */
    private int mPosition;

    public VideoViewAdapter mAdapter;

    private VideoPlayerView mPlayerView;

    private FullScreenSwitcher mScreenSwitcher;

    private final VideoPlayController mVideoPlayerController;

    private VideoViewHeadViewModel mVideoViewHeaderModel;

    /**
     * Created in initData, so the null checks guard refreshes that arrive before the adapter is
     * built.
     */
    private HeaderFooterWrapper wrapper;

    private VideoViewHeadView mHeaderView;

    /**
     * Mirrors the header model's favorField; getFavourite sets both.
     */
    public ObservableField<Boolean> favorField = new ObservableField<>(false);
    /**
     * False while a favourite lookup is pending, so onFavouriteBtnClick ignores taps until the
     * stored state is known.
     */
    private boolean allowFavor;

    public PlayingShareUtil playShare;

    private SettingsPoolingHandler mSettingPooling;

    /**
     * Last vertical scroll offset computed by ScrollListener; the player part is translated up by
     * this amount.
     */
    private volatile int scrollDistance;

    /**
     * initView must run first because getFullScreenSwitcher needs the player view and header model
     * it creates. initData comes last because the adapter reads the controller's video data and
     * needs the header view.
     */
    public VideoViewModel(VideoViewActivity activity, ActivityVideoViewBinding binding, int playlistId, int type, boolean shuffle) {
        super(activity);
        mActivity = activity;
        mBinding = binding;
        mVideoType = type;
        mPlayListId = playlistId;
        isShuffle = shuffle;
        mSettingPooling = new SettingsPoolingHandler(activity, VideoViewActivity.class);
        initView();
        mVideoPlayerController = new VideoPlayController(this);
        mHeaderView.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoPlayerController(mVideoPlayerController);
        mVideoViewHeaderModel.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoViewModel(this);
        // On a loaded page, calls sTopProgressBar(true) and shows the list from mPosition onward.
        // On failure, calls sTopProgressBar(false).
        mVideoPlayerController.setRequestListener(new VideoPlayController.OnVideoNextPageLoadListener<CloudMedia>() {
            @Override
            public void onSuccess(List<CloudMedia> mediaList, int page) {
                mAdapter.sTopProgressBar(true);
                mAdapter.setDataList(mediaList.subList(mPosition, mediaList.size()), mVideoPlayerController.getToken());

                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
                mAdapter.sTopProgressBar(false);
            }
        });
        initData();
        checkFloatingWindow();
    }

    /**
     * Takes the type, playlist id and shuffle flag from the controller. The controller is assigned
     * before initViewFromWindow because that method registers the player listener on it and posts
     * play.
     */
    public VideoViewModel(VideoViewActivity activity, ActivityVideoViewBinding binding, VideoPlayController videoPlayerController) {
        super(activity);
        mActivity = activity;
        mVideoPlayerController = videoPlayerController;
        mBinding = binding;
        mVideoType = mVideoPlayerController.getDataLocal() ? 1 : 0;
        mPlayListId = mVideoPlayerController.getPlaylistId();
        isShuffle = mVideoPlayerController.isShuffer();
        initViewFromWindow(true);
        mVideoPlayerController.setModel(this);
        mVideoPlayerController.setVideoPlayerListener();
        mHeaderView.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoPlayerController(mVideoPlayerController);
        mVideoViewHeaderModel.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoViewModel(this);
        mVideoPlayerController.setRequestListener(new VideoPlayController.OnVideoNextPageLoadListener<CloudMedia>() {
            @Override
            public void onSuccess(List<CloudMedia> mediaList, int page) {
                mAdapter.sTopProgressBar(true);
                mAdapter.setDataList(mediaList.subList(mPosition, mediaList.size()), mVideoPlayerController.getToken());

                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
                mAdapter.sTopProgressBar(false);
            }
        });
        initData();
        checkFloatingWindow();
    }

    /**
     * isFirst is false when resetPlayer calls it, so the existing header model, header view and
     * full-screen layout are kept instead of inflating another full-screen layout into the root
     * view.
     */
    private void initViewFromWindow(boolean isFirst) {
        Utils.setViewParams(mBinding.videoPlayerPart, 320, 180);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.videoList.getLayoutManager();
        if (mVideoType == 0) {
            mBinding.videoList.addOnScrollListener(new ScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int pos = layoutManager.findLastVisibleItemPosition();
                    // The wrapper puts one header row before the adapter items, so wrapper
                    // positions run one past the adapter's. With 10 items, the last item sits at
                    // position 10, which equals getItemCount. A token of the string "null" stops
                    // further paging.
                    if (pos == mAdapter.getItemCount() && !mVideoPlayerController.isLoadingData() && !mVideoPlayerController.getToken().equals("null")) {
                        mAdapter.startProgressBar();
                        requestData();
                    }
                }
            });
        } else {
            mBinding.videoList.addOnScrollListener(new ScrollListener());
        }

        if(isFirst){
            mVideoViewHeaderModel = new VideoViewHeadViewModel(mActivity, isShuffle);
            initFullScreenView(mVideoViewHeaderModel);
            initHeaderView(mVideoViewHeaderModel);
        }

        mBinding.videoPlayerPart.removeAllViews();

        // Reuses the floating window's player view when there is one. It is detached from its old
        // parent first because a view can only have one parent.
        if(WindowActionController.getInstance().getVideoPlayerView() == null){
            mPlayerView = new VideoPlayerView(MusicApplication.context);
            mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            mPlayerView = WindowActionController.getInstance().getVideoPlayerView();
            if(mPlayerView.getParent() != null){
                ((ViewGroup)mPlayerView.getParent()).removeView(mPlayerView);
            }
        }

        mVideoPlayerController.setVideoPlayerListener();

        mBinding.videoPlayerPart.addView(mPlayerView);

        // Posting defers play until the view is queued on its handler. Playback is skipped if the
        // window controller reports a pause.
        mPlayerView.post(new Runnable() {
            @Override
            public void run() {
                if(!WindowActionController.getInstance().isPause()){
                    mVideoPlayerController.play();
                }
            }
        });
    }

    /**
     * position must be a valid index into hitsEntities. WHICH_VIDEO equal to 1 is passed on as the
     * controller's local-data flag.
     */
    public void initVideoData(String id, String token, int position, List<CloudMedia> hitsEntities, int WHICH_VIDEO, int playListId) {
        mPosition = position;
        mVideoPlayerController.initData(id, token, position, hitsEntities, WHICH_VIDEO == 1, isShuffle, playListId);
        notifyVideoChange(hitsEntities.get(position));
    }

    public void initVideoDataFromWindow(VideoPlayController videoPlayerController){
        // Looks up the passed controller's current video in this model's controller list. That
        // video must be present, because get is called with the resulting index.
        mPosition = mVideoPlayerController.getVideoData().lastIndexOf(videoPlayerController.getCurrentPlayVideo());
        notifyInitVideoChange((CloudMedia) mVideoPlayerController.getVideoData().get(mPosition));
    }

    /**
     * Same setup as initViewFromWindow, except it always builds a new player view and does not
     * start playback.
     */
    public void initView() {
        Utils.setViewParams(mBinding.videoPlayerPart, 320, 180);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.videoList.getLayoutManager();
        if (mVideoType == 0) {
            mBinding.videoList.addOnScrollListener(new ScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int pos = layoutManager.findLastVisibleItemPosition();
                    if (pos == mAdapter.getItemCount() && !mVideoPlayerController.isLoadingData() && !mVideoPlayerController.getToken().equals("null")) {
                        mAdapter.startProgressBar();
                        requestData();
                    }
                }
            });
        } else {
            mBinding.videoList.addOnScrollListener(new ScrollListener());
        }
        mVideoViewHeaderModel = new VideoViewHeadViewModel(mActivity, isShuffle);
        initFullScreenView(mVideoViewHeaderModel);
        initHeaderView(mVideoViewHeaderModel);

        mBinding.videoPlayerPart.removeAllViews();
        mPlayerView = new VideoPlayerView(MusicApplication.context);
        mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.videoPlayerPart.addView(mPlayerView);
    }

    /**
     * The adapter is reduced to the current video before the controller's queue is cleared, so the
     * playing item stays visible.
     */
    @Override
    public void onClearQueueClick() {
        mAdapter.sTopProgressBar(true);

        List<CloudMedia> list = new ArrayList<>();
        list.add(mVideoPlayerController.getCurrentPlayVideo());
        mAdapter.setDataList(list, mVideoPlayerController.getToken());
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }

        mVideoPlayerController.clearPlayQueue();
    }

    /**
     * Goes through the wrapper, so the positions are wrapper positions that include the header
     * row.
     */
    public void notifyItemMove(int fromPostion, int targetPosition) {
        if (wrapper != null) {
            wrapper.notifyItemMoved(fromPostion, targetPosition);
        }
    }

    /**
     * Builds a new share helper on each call and hands it the controller after the dialog is
     * shown.
     */
    public void showShareItDialog() {
        playShare = new PlayingShareUtil(mActivity);
        playShare.showShareItDialog();
        playShare.setVideoPlayerController(mVideoPlayerController);
    }

    /**
     * The adapter is built on the controller's own video list and registered for paging, item
     * clicks and clear-queue clicks. The wrapper then places mHeaderView above the items. Each
     * call replaces the adapter and wrapper.
     */
    private void initData() {
        mAdapter = new VideoViewAdapter(mActivity, mVideoPlayerController.getVideoData(), mPlayListId, mVideoType, this);
        mAdapter.setLoadingListener(this);
        mAdapter.attachToRecycle(mBinding.videoList);
        mAdapter.setOnListItemClickListener(this);
        mAdapter.setmClearQueueListener(this);
        wrapper = new HeaderFooterWrapper();
        wrapper.setAdapter(mAdapter);
        wrapper.addHeaderView(mHeaderView);
        mBinding.videoList.setAdapter(wrapper);
    }

    private void initHeaderView(VideoViewHeadViewModel mVideoHeadViewModel) {
        mHeaderView = new VideoViewHeadView(mContext.getApplicationContext());
        mHeaderView.setViewModel(mVideoHeadViewModel);
        mHeaderView.updateView(mVideoType, isShuffle);
    }

    private void initFullScreenView(FullVideoViewModel videoViewHeadViewModel) {
        // Inflates with attachToRoot true, so every call adds the full-screen layout to rootView.
        LayoutVideoFullScreenBinding fullBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_video_full_screen, mBinding.rootView, true);
        videoViewHeadViewModel.setFullVideoBinding(fullBinding);
        fullBinding.setModel(videoViewHeadViewModel);
    }

    /**
     * Created once from the player view current at that time. Later calls return the same switcher
     * even after resetPlayer swaps the player view.
     */
    private FullScreenSwitcher getFullScreenSwitcher() {
        if (mScreenSwitcher == null) {
            mScreenSwitcher = new FullScreenSwitcher(mActivity,
                    getVideoPlayerView(),
                    mVideoViewHeaderModel.getFullScreenModeController());
        }
        return mScreenSwitcher;
    }

    /**
     * Called by the adapter when it wants the next page. The spinner starts before the request.
     */
    @Override
    public void onRequestData() {
        mAdapter.startProgressBar();
        requestData();
    }

    private void requestData() {
        if (mVideoPlayerController != null) {
            mVideoPlayerController.requestData();
        }
    }

    /**
     * The dialog offers three actions: add to playlist, open the sleep timer, or switch to the
     * power window.
     */
    public void showMoreDialog() {
        DialogUtils.getDialogUtilInstance().showVideoPlayViewDialog(mContext, mVideoPlayerController.getCurrentPlayVideo(), new DialogPlayClickImp() {
            @Override
            public void onAddToPlayClick(List musics) {
                showPlayListDialog();
            }

            @Override
            public void onSleepTimerClick() {
                Intent intent = new Intent();
                // The source extra of 1 goes to TimerActivity, and the activity's home handler
                // runs afterwards.
                intent.putExtra("source", 1);
                intent.setClass(mContext, TimerActivity.class);
                mContext.startActivity(intent);
                if (mActivity != null)
                    mActivity.OnHomeClickListener();
            }

            @Override
            public void onPowerModeClick() {
                showWindowView();
                AnaltyticsImpl.sendEvent("play_power_show","type",0);
            }
        });
    }

    public void showPlayListDialog() {
        CloudMedia mData = mVideoPlayerController.getCurrentPlayVideo();
        // The toast and analytics event fire only when getPlaylistName returns a name. The dialog
        // is dismissed either way.
        DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(mActivity, mData, new IDBResCallbackBean() {
            @Override
            public void complete(Integer result) {
                if (getPlaylistName() != null) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("category", "1");
                    paramMap.put("type", "0");
                    AnaltyticsImpl.sendEvent("playlist_add_success", paramMap);
                    Toast.makeText(mActivity, mActivity.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                }
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });
    }

    public void onFavouriteBtnClick() {
        if(allowFavor) {
            if (mVideoPlayerController.getCurrentPlayVideo() != null) {
                // Toggles to the opposite of the current video's favour state; the null check
                // skips the toggle when nothing is playing.
                mVideoPlayerController.favorVideo(!mVideoPlayerController.getCurrentPlayVideo().isFavor(), null);
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("category","1");
                AnaltyticsImpl.sendEvent("play_like_success", paramMap);
            }
        }
    }

    /**
     * Blocks favourite toggles, looks up the stored copy by YouTube id, and copies its favourite
     * count onto the current video. A missing record counts as 0, so not favourite. Both
     * favorField values are updated before toggles are allowed again.
     */
    public void getFavourite() {
        allowFavor = false;
        final CloudMedia currentPlayVideo = mVideoPlayerController.getCurrentPlayVideo();
        MusicDataObtain.getInstance(mContext.getApplicationContext()).getVideoByYoutubeId(currentPlayVideo.YoutubeVideoID, new IDataObtain.IDBResCallback<CloudMedia>() {
            @Override
            public void complete(CloudMedia result) {
                boolean favor = (result != null && result.favorite > 0);
                currentPlayVideo.favorite = (result != null ? result.favorite : 0);
                mVideoViewHeaderModel.favorField.set(favor);
                favorField.set(favor);
                allowFavor = true;
            }
        });
    }

    /**
     * mScreenSwitcher is set during construction through getFullScreenSwitcher, so these delegates
     * rely on a constructor having finished.
     */
    public void toPortraitScreen() {
        mScreenSwitcher.toPortraitScreen();
    }

    public boolean isFullScreen() {
        return mScreenSwitcher.isFullScreen();
    }

    public void pauseVideo(){
        mVideoPlayerController.pause();
    }

    public void release() {
        // The controller is kept alive when the floating window is permitted and in use, so
        // playback can continue in the window. Otherwise it is released here.
        if(!FloatWindowManager.getInstance().checkPermission(mContext) || !MusicPre.getIns(mContext).getFloatingWindowUsed()){
            mVideoPlayerController.release();
        }
        mVideoViewHeaderModel.release();
        mPlayerView = null;
    }

    public VideoPlayController getVideoPlayerController() {
        return mVideoPlayerController;
    }

    @Override
    public VideoPlayerView getVideoPlayerView() {
        return mPlayerView;
    }

    @Override
    public void notifyMusicProgress(VideoState state) {
        mVideoViewHeaderModel.updateProgress(state);
    }

    @Override
    public void notifyPlayerStateChange(VideoState state) {
        mVideoViewHeaderModel.updatePlayState(state.isBufferingOrPlaying());
    }

    @Override
    public void notifyPlayerReady() {

    }

    @Override
    public void notifyPlayerError() {

    }

    /**
     * Updates the header, refreshes the favourite state and scrolls to the top. It then recomputes
     * mPosition and shows the list from the new current video. For example, with 8 videos and the
     * current one at index 3, the adapter gets indices 3 to 7. Analytics fire only for online
     * data.
     */
    @Override
    public void notifyVideoChange(CloudMedia cloudMedia) {
        mVideoViewHeaderModel.updateVideoInfo(cloudMedia);
        getFavourite();

        mBinding.videoList.smoothScrollToPosition(0);

        List<CloudMedia> list = mVideoPlayerController.getVideoData();
        if (list != null) {
            mPosition = list.lastIndexOf(cloudMedia);
            mAdapter.setDataList(list.subList(mPosition, list.size()), mVideoPlayerController.getToken());
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }

        if (mVideoPlayerController != null && !mVideoPlayerController.getDataLocal()) {
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("name", cloudMedia.Title);
            AnaltyticsImpl.sendEvent("video_online_play", eventValues);
            AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "video_online_play", eventValues);
        }
    }

    @Override
    public void notifyVideoListChange(List<CloudMedia> mediaList) {
        int pos = mediaList.lastIndexOf(mVideoPlayerController.getCurrentPlayVideo());
        mAdapter.setDataList(mediaList.subList(pos, mediaList.size()), mVideoPlayerController.getToken());
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(CloudMedia cloudMedia) {
        mVideoPlayerController.playNewVideoInPlayList(cloudMedia);
    }

    /**
     * Same refresh as notifyVideoChange without the online-play analytics; used when taking over
     * playback from the window.
     */
    public void notifyInitVideoChange(CloudMedia cloudMedia) {
        mVideoViewHeaderModel.updateVideoInfo(cloudMedia);
        getFavourite();

        mBinding.videoList.smoothScrollToPosition(0);

        List<CloudMedia> list = mVideoPlayerController.getVideoData();
        if (list != null) {
            mPosition = list.lastIndexOf(cloudMedia);
            mAdapter.setDataList(list.subList(mPosition, list.size()), mVideoPlayerController.getToken());
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * When the floating window is permitted and in use, the player view is detached. The window
     * player starts only if playback is not paused or finished. The activity finishes in every
     * case.
     */
    public void onFinishActivity(){
        if(FloatWindowManager.getInstance().checkPermission(mContext)
                && MusicPre.getIns(mContext).getFloatingWindowUsed()){
            removePlayerView();
            if(!isPause()){
                WindowActionController.getInstance().startWindowPlayer(mContext.getApplicationContext());
            }
        }
        mActivity.finish();
    }

    public void playList(){
        // Position 0 is the header, so 1 is the first video row.
        mBinding.videoList.smoothScrollToPosition(1);
    }

    public void cancelPooling() {
        if (mSettingPooling != null) {
            mSettingPooling.cancelPollingSettings();
        }
    }

    /**
     * Permission is requested at most once. The global flag is set after the first request and is
     * checked before any later request.
     */
    private void checkFloatingWindow(){
        if (!FloatWindowManager.getInstance().checkPermission(mContext)) {
            Boolean isPermissionShow = GlobalPref.getIns(mContext).getBooleanValue("floating_window_permission_state", false);
            if (!isPermissionShow) {
                FloatWindowManager.getInstance().applyPermission(mContext, mSettingPooling);
                GlobalPref.getIns(mContext).putBooleanValue("floating_window_permission_state", true);
            }
        }
    }

    public void removePlayerView(){
        mBinding.videoPlayerPart.removeView(mPlayerView);
    }

    /**
     * Runs when the power window closes. It rebuilds the player area without re-inflating the
     * header or full-screen views, and rewires the controller. It then builds a new adapter,
     * recomputes the current index from the controller and resumes playback.
     */
    public void resetPlayer(){
        initViewFromWindow(false);
        mVideoPlayerController.setModel(this);
        mHeaderView.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoPlayerController(mVideoPlayerController);
        mVideoViewHeaderModel.setFullScreenSwitcher(getFullScreenSwitcher());
        mVideoViewHeaderModel.setVideoViewModel(this);
        mVideoPlayerController.setRequestListener(new VideoPlayController.OnVideoNextPageLoadListener<CloudMedia>() {
            @Override
            public void onSuccess(List<CloudMedia> mediaList, int page) {
                mAdapter.sTopProgressBar(true);
                mAdapter.setDataList(mediaList.subList(mPosition, mediaList.size()), mVideoPlayerController.getToken());

                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
                mAdapter.sTopProgressBar(false);
            }
        });
        initData();
        checkFloatingWindow();
        initVideoDataFromWindow(mVideoPlayerController);
        mVideoPlayerController.play();
    }

    /**
     * Counts a finished video as paused, so onFinishActivity does not start the window player
     * after playback has ended.
     */
    public boolean isPause(){
        return mPlayerView.getVideoState().isPlayFinished() || mPlayerView.getVideoState().isPlayPause();
    }

    public boolean isComeToYouTube(){
        return mVideoViewHeaderModel.isGoToYouTube();
    }

    public void setComeToYouTube(boolean isComeToYouTube){
        mVideoViewHeaderModel.setGoToYouTube(isComeToYouTube);
    }

    /**
     * The View parameter matches the data-binding click handler signature; the view itself is not
     * used.
     */
    public void onLeakPowerClick(View view){
        showWindowView();
    }

    // Moves the player part up as the list scrolls.
    private class ScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;

        /**
         * Height of the header row, captured the first time the header is the first visible item.
         * It stays 0 until then.
         */
        private int headerHeight;

        public ScrollListener() {
            headerHeight = 0;
            layoutManager = (LinearLayoutManager) mBinding.videoList.getLayoutManager();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Moving the player part by the negative offset keeps it in step with the header row
            // as the list scrolls.
            scrollDistance = getScrollYDistance();
            mBinding.videoPlayerPart.setTranslationY(-scrollDistance);
        }

        /**
         * Assumes every row below the header has the same height as the first visible row. For
         * example, with a 600px header and 200px rows, first visible position 3 with top -50 gives
         * (3-1)*200+600+50 = 1050.
         */
        public int getScrollYDistance() {
            int position = layoutManager.findFirstVisibleItemPosition();
            View firstHeaderView = layoutManager.findViewByPosition(position);
            int itemHeight = firstHeaderView.getHeight();
            if (position == 0 && headerHeight == 0) {
                headerHeight = itemHeight;
            }

            int distance = position == 0 ? -firstHeaderView.getTop() : (position - 1) * itemHeight + headerHeight - firstHeaderView.getTop();

            return distance;
        }
    }

    /**
     * Without overlay permission, this only requests it. Otherwise it detaches the player view and
     * unhooks the window controller's model and player listener before starting the power window.
     * The finish listener removes itself, then calls resetPlayer to bring playback back to this
     * screen.
     */
    public void showWindowView(){
        if (!FloatWindowManager.getInstance().checkPermission(mContext)) {
            FloatWindowManager.getInstance().applyPermission(mContext, mSettingPooling);
        } else {
            removePlayerView();
            if(WindowActionController.getInstance().getVideoPlayerController() != null){
                WindowActionController.getInstance().getVideoPlayerController().setModel(null);
            }

            if(WindowActionController.getInstance().getVideoPlayerView() != null){
                WindowActionController.getInstance().getVideoPlayerView().setVideoListener(null);
            }
            WindowActionController.getInstance().startWindowPower(mContext.getApplicationContext(), true);
            WindowActionController.getInstance().setPowWindowListener(new WindowActionController.OnPowWindowFinishListener() {
                @Override
                public void OnPowWindowFinish() {
                    WindowActionController.getInstance().removePowWindowListener();
                    resetPlayer();
                }
            });
        }
    }
}
