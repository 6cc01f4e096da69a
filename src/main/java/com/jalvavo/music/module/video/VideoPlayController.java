/*
 * Drives video playback for one VideoPlayerView: it registers as the view's listener, relays
 * player events to an IVideoViewModel, and picks the next or previous video from the current
 * playlist. initData must run before the navigation methods. It binds the inner DataFetcher to the
 * caller's list, sets the local, shuffle and playlist flags, and builds mPlaylistData. Online
 * lists grow by pages as playback nears their end, and each page is appended to the fetched list
 * and also to the shuffled copy when one exists. Local lists hand next and previous to the
 * play-mode processor stored in preferences.
 */
package com.jalvavo.music.module.video;

import android.content.Context;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.helper.ListenMusicCoinManager;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.views.VideoPlayerView;
import com.jalvavo.music.window.WindowActionController;

import jalvavo.com.player.mode.IModeProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.CommonLog;

public class VideoPlayController implements VideoPlayerView.VideoListener {
    private static final String TAG = "VideoPlayController";

    /**
     * Stored by initData; this class only keeps and returns it.
     */
    private int mPlaylistId;
    //是否使用本地数据源
    private boolean local = false;
    /**
     * Only stored and returned here; which order navigation follows depends on which list
     * mPlaylistData points to.
     */
    private boolean isShuffer = false;

    private CloudMedia mCurrentCloudMedia;
    private VideoPlayerView mVideoPlayerView;
    private IVideoViewModel mModel;
    /**
     * The list given to initData, which must be an ArrayList because setmMediaList casts it.
     */
    private ArrayList<CloudMedia> mMediaList;

    /**
     * The list being played: either the fetched list itself or, after shuffling, a shuffled list.
     */
    private List<CloudMedia> mPlaylistData;

    /**
     * Created in the constructor but has no fetcher until initData binds it, so requestData before
     * then does nothing.
     */
    private DataFetcher mDataFetcher;

    /**
     * Paging token that starts as the literal "null". initData sets it, and it is refreshed from
     * the fetcher after every page response, success or failure.
     */
    private String mToken = "null";

    /**
     * Takes the player view from the model and registers this controller as its listener, so the
     * view's callbacks reach the model through this class.
     */
    public VideoPlayController(IVideoViewModel model) {
        this.mModel = model;
        mVideoPlayerView = model.getVideoPlayerView();
        mVideoPlayerView.setVideoListener(this);
        mDataFetcher = new DataFetcher();
    }

    /**
     * Swaps only the model that receives events; the controlled player view stays the one taken in
     * the constructor.
     */
    public void setModel(IVideoViewModel model) {
        mModel = model;
    }

    /**
     * 设置本地数据源标识
     */
    public void setDataLocal(boolean local) {
        this.local = local;
    }

    /**
     * 获取本地数据源标识
     */
    public boolean getDataLocal() {
        return this.local;
    }

    public ArrayList<CloudMedia> getmMediaList() {
        return mMediaList;
    }

    public void setmMediaList(List<CloudMedia> mMediaList) {
        this.mMediaList = (ArrayList<CloudMedia>) mMediaList;
    }

    public void setPlaylistId(int playlistId) {
        mPlaylistId = playlistId;
    }

    public int getPlaylistId() {
        return mPlaylistId;
    }

    public boolean isShuffer() {
        return isShuffer;
    }

    public void setShuffer(boolean shuffer) {
        isShuffer = shuffer;
    }

    /**
     * Registers this controller again as the listener of the view taken in the constructor.
     */
    public void setVideoPlayerListener(){
        if(this.mVideoPlayerView!=null){
            this.mVideoPlayerView.setVideoListener(this);
        }
    }

    @Override
    public void onPlayerReady() {
        mModel.notifyPlayerReady();
    }

    public boolean isPlayerReady(){
        return mVideoPlayerView.isPlayerReady();
    }

    @Override
    public void onMusicProgressObtain(VideoState state) {
        mModel.notifyMusicProgress(state);
    }

    @Override
    public void onPlayerStateChange(VideoState state) {
        // When a video finishes, progress is forced to its total so the bar reaches the end. The
        // next video then plays, unless MusicStopManager.checkStopOption returns true, in which
        // case the window player and the video are stopped.
        if (state.isPlayFinished()) {
            //播放完成时需要手动更改当前进度为最大值
            state.setCurrent(state.getTotal());
            mModel.notifyMusicProgress(state);
            if (!MusicStopManager.checkStopOption()) {
                // playNext is posted to the view's message queue rather than called inside this
                // callback, so the new video starts only after this state callback has returned.
                mVideoPlayerView.post(new Runnable() {
                    @Override
                    public void run() {
                        playNext();
                    }
                });
            }else{
                stop();
            }
        }
        // The model gets every state change, finished or not, after any next-video step has been
        // posted or the stop has run.
        mModel.notifyPlayerStateChange(state);
    }

    @Override
    public void onPlayerError(String msg) {
        mModel.notifyPlayerError();
    }

    /**
     * Does nothing when there is no next video, for example past the end of an online list.
     */
    public void playNext() {
        CloudMedia next = getNext();
        if (next != null) {
            playNewVideo(next);
        }
    }

    public boolean isBufferingOrPlaying() {
        return mVideoPlayerView.getVideoState().isBufferingOrPlaying();
    }

    public void pause() {
        mVideoPlayerView.pauseVideo();
    }

    /**
     * 停止音乐播放
     */
    public void stop() {
        WindowActionController.getInstance().stopWindowPower();
        WindowActionController.getInstance().stopWindowPlayer();
        mVideoPlayerView.stopVideo();
    }

    private CloudMedia getNext() {
        return local ? getLocalNext() : getOnlineNext();
    }

    /**
     * The next video is the entry after the current one in mPlaylistData. For example, with 20
     * fetched items and the current video at index 16, the index becomes 17; that requests a page
     * (17 + 5 > 20) and returns item 17. If the current video is not in the list, indexOf gives -1
     * and the first item is returned. Past the end the result is null, though the page request
     * still runs.
     */
    private CloudMedia getOnlineNext() {
        int index = getVideoData().indexOf(getCurrentPlayVideo()) + 1;
        requestNextNetPage(index);
        //null if finish
        return index >= getVideoData().size() ? null : getVideoData().get(index);
    }

    /**
     * For local lists, the processor of the play mode saved in MusicPre chooses the neighbour of
     * the current video within mPlaylistData.
     */
    private CloudMedia getLocalNext() {
        IModeProcessor<CloudMedia> processor = MusicPre.getIns(getContext()).getVideoPlayMode().getProcessor();
        return processor.getNext(getVideoData(), getCurrentPlayVideo());
    }

    private CloudMedia getPrevious() {
        return local ? getLocalPrevious() : getOnlinePrevious();
    }

    /**
     * Gives null, so nothing plays, when the current video is at index 0 or missing from the list
     * (-1 - 1 = -2).
     */
    private CloudMedia getOnlinePrevious() {
        int index = getVideoData().indexOf(getCurrentPlayVideo()) - 1;
        return index < 0 ? null : getVideoData().get(index);
    }

    private CloudMedia getLocalPrevious() {
        IModeProcessor<CloudMedia> processor = MusicPre.getIns(getContext()).getVideoPlayMode().getProcessor();
        return processor.getPrevious(getVideoData(), getCurrentPlayVideo());
    }

    /**
     * Distance from the end of the fetched list at which the next page is requested.
     */
    private static final int loadTriggerThreshold = 5;

    /**
     * Starts a page request for online lists when index + 5 exceeds the fetched list's size and no
     * request is running, and reports whether it did. With 20 items, index 15 gives 20 > 20, which
     * is false; index 16 gives 21 > 20, which is true. The isLoading check keeps repeated calls
     * from starting overlapping requests.
     */
    private boolean requestNextNetPage(int index) {
        if (!local && index + loadTriggerThreshold > getOriginVideoData().size() && !mDataFetcher.isLoading) {
            requestData();
            return true;
        }
        return false;
    }

    /**
     * Wraps one paged fetcher for a topic. It owns the fetched list that getOriginVideoData
     * returns and the isLoading flag that guards page requests.
     */
    private class DataFetcher {
        private final int mPages = 10;
        private CloudMusicObtain.MediaDetailFetcher mFetcher;
        private List<CloudMedia> mDateList;
        /**
         * Set when a request is sent and cleared in both the success and failure callbacks, so a
         * failed page does not block later requests.
         */
        private boolean isLoading;

        private OnVideoNextPageLoadListener<CloudMedia> mListener;

        public void init(Context context,
                         String topic, String token,
                         List<CloudMedia> videoList) {
            // The list is held by reference, so loaded pages appear in the caller's list; they are
            // also added to mPlaylistData when that is a shuffled copy.
            this.mDateList = videoList;
            mFetcher = new CloudMusicObtain.MediaDetailFetcher(context.getApplicationContext(), topic,
                    mPages, new CloudMusicObtain.ICloudCallBack<List<CloudMedia>>() {
                @Override
                public void onSuccess(List<CloudMedia> object) {
                    mDateList.addAll(object);
                    // The reference check keeps a page from being added twice when mPlaylistData
                    // is the fetched list itself, which is the case when it is not shuffled.
                    if (mPlaylistData != null && mPlaylistData != mDateList) {
                        mPlaylistData.addAll(object);
                    }
                    // Copies the fetcher's latest token, so getToken reflects the last response.
                    mToken = mFetcher.getToken();
                    isLoading = false;
                    if(mListener!=null){
                        // The listener receives the list being played and the size of the new
                        // page, so it can tell how many items were appended at the end.
                        mListener.onSuccess(mPlaylistData != null ? mPlaylistData : mDateList,object.size());
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    isLoading = false;
                    mToken = mFetcher.getToken();
                    if(mListener!=null){
                        mListener.onFail(throwable);
                    }
                }
            });
            // The starting token is set on the fetcher before any request is made.
            mFetcher.setToken(token);
        }

        public void requestData() {
            // Before init there is no fetcher, so the call is ignored and isLoading stays false.
            if (mFetcher!=null) {
                isLoading = true;
                mFetcher.requestData();
            }
        }
    }

    /**
     * Plays a video only if it is in mPlaylistData and returns false otherwise. It may first
     * request a page when the chosen index is near the end of the fetched list.
     */
    public boolean playNewVideoInPlayList(CloudMedia video){
        int index = getVideoData().indexOf(video);
        if(index<0){
            return false;
        }
        requestNextNetPage(index);
        playNewVideo(video);
        return true;
    }

    /**
     * A null video is ignored. Otherwise MusicStopManager's finish flag is cleared, the controller
     * and the view both get the video as current, playback starts, and then the model is told.
     */
    private void playNewVideo(CloudMedia video) {
        if (video != null) {
            MusicStopManager.clearStopWhenMusicFinishFlag();
            setCurrentPlayVideo(video);
            playVideo(video);
            if(mModel!=null){
                mModel.notifyVideoChange(video);
            }
        }
    }

    public void playPrevious() {
        CloudMedia previous = getPrevious();
        if (previous != null) {
            playNewVideo(previous);
        }
    }

    /**
     * Buffering counts as playing, so a toggle while buffering pauses.
     */
    public void playOrPause() {
        if (mVideoPlayerView.getVideoState().isBufferingOrPlaying()) {
            mVideoPlayerView.pauseVideo();
        } else {
            mVideoPlayerView.resumeVideo();
        }
    }

    /**
     * Resumes only when the view is neither playing nor buffering.
     */
    public void play() {
        if(!mVideoPlayerView.getVideoState().isBufferingOrPlaying()){
            mVideoPlayerView.resumeVideo();
        }
    }

    public void favorVideo(final boolean favor, IDataObtain.IDBResCallback<Boolean> callback) {
        favorVideo(getCurrentPlayVideo(), favor, callback);
    }

    /**
     * When the database reports success, favorite is set to the current time in milliseconds (or
     * to 0 when unfavoring) and the model is told; the callback receives the result either way.
     */
    public void favorVideo(final CloudMedia video, final boolean favor, final IDataObtain.IDBResCallback<Boolean> callback) {
        MusicDataObtain.getInstance(getContext()).setVideoFavourite(video, favor, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean success) {
                if (success) {
                    video.favorite = favor ? System.currentTimeMillis() : 0;
                    mModel.notifyVideoChange(video);
                }
                if(callback!=null){
                    callback.complete(success);
                }
            }
        });

    }

    public Context getContext(){
        return mVideoPlayerView.getContext();
    }

    private void playVideo(CloudMedia video) {
        mVideoPlayerView.playVideo(video);
    }

    public void seekTo(int progress) {
        ListenMusicCoinManager.isSeek = true;
        mVideoPlayerView.seekTo(progress);
    }

    /**
     * Remaining time as total minus current, in VideoState's units; for example, total 240 and
     * current 100 give 140.
     */
    public long getLeft() {
        VideoState state = mVideoPlayerView.getVideoState();
        return state.getTotal() - state.getCurrent();
    }

    /**
     * Keeps the controller and the view pointing at the same current video.
     */
    private void setCurrentPlayVideo(CloudMedia currentPlayVideo) {
        mCurrentCloudMedia = currentPlayVideo;
        mVideoPlayerView.setCurrentVideo(currentPlayVideo);
    }

    public CloudMedia getCurrentPlayVideo() {
        return mCurrentCloudMedia;
    }

    /**
     * False before any fetch and whenever no page request is outstanding.
     */
    public boolean isLoadingData() {
        return mDataFetcher != null && mDataFetcher.isLoading;
    }

    /**
     * 控制器方式请求下一页数据
     */
    public void requestData() {
        mDataFetcher.requestData();
    }


    public String getToken() {
        return mToken;
    }

    /**
     * Starts a play session. position must be a valid index of list, and list is kept by reference
     * as the fetched list. The topic is saved as the recent playlist id. With shuffle on,
     * mPlaylistData is a shuffled copy, and the starting video sits wherever shuffling put it.
     * Playback starts here only if the player is already ready; otherwise only the current video
     * is set.
     */
    public void initData(String topic, String token, int position, List<CloudMedia> list, boolean isLocal, boolean isShuffle, int playlistId) {
        CloudMedia video = list.get(position);
        mToken = token;
        mDataFetcher.init(mVideoPlayerView.getContext().getApplicationContext(),
                topic,
                token, list);

        GlobleKt.getMusicPre().setRecentMvPlayListId(topic);

        setDataLocal(isLocal);
        setPlaylistId(playlistId);
        setShuffer(isShuffle);
        setmMediaList(list);

        if (!isLocal) {
            // Uses the starting position, so opening near the end of a list fetches more right
            // away; for example, position 8 in a 10-item list gives 13 > 10. A page that arrives
            // before mPlaylistData is set is added only to the fetched list.
            requestNextNetPage(position);
        }

        if (isShuffle) {
            // A shuffled copy, so the fetched list keeps its order for unShuffleList.
            mPlaylistData = new ArrayList<>(list);
            Collections.shuffle(mPlaylistData);
        }else{
            mPlaylistData = getOriginVideoData();
        }
        setCurrentPlayVideo(video);
        CommonLog.d(TAG, "initdata : " + video.YoutubeVideoID);
        if (isPlayerReady()) {
            CommonLog.d(TAG, "player had ready ,start play");
            playVideo(video);
        }
    }

    /**
     * Leaves only the current video in the fetched list and, when it is a separate object, in the
     * shuffled list. The reference check stops the same list from being cleared and filled twice.
     * The paging token and isLoading are left as they are.
     */
    public void clearPlayQueue() {
        mDataFetcher.mDateList.clear();
        mDataFetcher.mDateList.add(mCurrentCloudMedia);
        if (mPlaylistData != mDataFetcher.mDateList) {
            mPlaylistData.clear();
            mPlaylistData.add(mCurrentCloudMedia);
        }
    }

    public interface OnVideoNextPageLoadListener<T> {
        void onSuccess(List<T> allData, int nextPageItemSize);
        void onFail(Throwable throwable);
    }

    /**
     * Stops the view's video and removes the player view through WindowActionController.
     */
    public void release() {
        mVideoPlayerView.stopVideo();
        WindowActionController.getInstance().removePlayerView();
    }

    public void shuffleList(){
        // Shuffles a copy of the fetched list, so unShuffleList can restore the original order.
        mPlaylistData = new ArrayList<>(getOriginVideoData());
        // The current video keeps playing; only the order used by later next and previous moves
        // changes.
        Collections.shuffle(mPlaylistData);
        mModel.notifyVideoListChange(mPlaylistData);
    }

    /**
     * Points back at the fetched list itself and drops the shuffled copy, so later pages are added
     * once, in load order.
     */
    public void unShuffleList(){
        mPlaylistData = getOriginVideoData();
        mModel.notifyVideoListChange(mPlaylistData);
    }

    /**
     * Only one listener is kept, so a new call replaces the previous one.
     */
    public void setRequestListener(OnVideoNextPageLoadListener<CloudMedia> listener){
        mDataFetcher.mListener = listener;
    }

    /**
     * getVideoData is the list that navigation walks, and getOriginVideoData is the fetched list
     * in load order; they are the same object unless shuffled.
     */
    public List<CloudMedia> getVideoData(){
        return mPlaylistData;
    }

    public List<CloudMedia> getOriginVideoData(){
        return mDataFetcher.mDateList;
    }

}
