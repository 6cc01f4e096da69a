/*
 * Drives a music player screen through Android data binding: it reads playback state from the
 * shared MusicPlayerController and republishes it as observable PlayerState and MusicState
 * objects, and it turns button and seek-bar events back into controller calls. The controller
 * pushes changes through playerControlListener, which attachListener registers and
 * unAttachListener removes. Track and playlist changes also pass to the parent PlayerLayoutModel,
 * whose data-change callback rebuilds the cover adapter and refreshes the track info. The parent
 * must be registered through registParentViewModelListener before any music-change callback fires.
 * Lyrics are fetched asynchronously and shown through isShowLyric, isGetLyric, isShowEmpty and
 * lyricText.
 */
package com.jalvavo.music.viewmodels;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.MusicWebwiewActivity;
import com.jalvavo.music.activities.TimerActivity;
import com.jalvavo.music.adapters.MusicCoverPageAdapter;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.ViewPlayerBinding;
import com.jalvavo.music.event.LocalSongShareHideEvent;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogPlayClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.TextFormatUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.AnimationEndListener;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;
import com.jalvavo.music.window.WindowActionController;

import de.greenrobot.event.EventBus;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.mode.PlayMode;
import jalvavo.com.player.pojo.PlayError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusixMatchObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.notification.NotificationUtils;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.eventbus.MessageEvent;

public class PlayerViewModel extends ViewModel {

    /**
     * Always non-null after construction, because the constructor calls initPlayerState; handlers
     * mutate the held PlayerState and then set it again.
     */
    public  ObservableField<PlayerState> playerStateObserver;

    /**
     * Created lazily by updateMusicInfo, so it can be null until the first track info arrives;
     * onSeekBarChanged and the favourite callback dereference it without a check.
     */
    public ObservableField<MusicState> musicStateObserver;
    public ObservableField<MusicCoverPageAdapter> coverAdapterObserver ;
    public ObservableBoolean isShowLyric;
    public ObservableBoolean isGetLyric;
    public ObservableBoolean isShowEmpty;
    public ObservableField<String> lyricText ;

    private MusicCoverPageAdapter coverAdapter ;

    private PlayerLayoutModel mParentModel ;
    private MusicPlayerController playController ;
    private DbMusic mCurrentMusic ;

    private ViewPlayerBinding mBinding ;

    /**
     * Id of the last track whose lyrics were requested; initMusicLyric skips the fetch when asked
     * again for the same id.
     */
    private int musicId;

    public static final long LYRIC_ANIM_DURING = 200L ;

    private AVLoadingIndicatorView loadView ;

    /**
     * True while the user drags the seek bar; progress updates from the player are ignored so the
     * thumb is not pulled away mid-drag.
     */
    private boolean bSeekBarTouch;
    private static final String YOUTUBE_SEARCH_URL= "https://www.youtube.com/results?search_query=";

    /**
     * Receives playback callbacks from the controller once attachListener has run.
     */
    private PlayerControlListener playerControlListener = new PlayerControlListener(){
        @Override
        public void onMusicChanged(DbMusic music) {
            super.onMusicChanged(music);
            CommonLog.e("onMusicChanged") ;
            // Reads the current track from the controller rather than using the callback argument.
            mCurrentMusic = playController.getCurrentMusic();
            if (mCurrentMusic == null){
                return ;
            }
            // Tells other subscribers whether the new track is local, so they can adjust their
            // sharing UI.
            LocalSongShareHideEvent localSongShareHideEvent = new LocalSongShareHideEvent();
            localSongShareHideEvent.setLocal(mCurrentMusic.isLocal());
            EventBus.getDefault().post(localSongShareHideEvent);
            mParentModel.onMusicChange(playController.getPlayList(), mCurrentMusic);
            updateMusicInfo(mCurrentMusic);
        }

        @Override
        public void onPlayListChanged(int type) {
            CommonLog.e("onPlayListChanged") ;
            // A null or empty list leaves the current state untouched.
            if (playController.getPlayList() == null || playController.getPlayList().size()  <= 0){
                return ;
            }
            //判断播放项
            mCurrentMusic = playController.getCurrentMusic() ;
            // The parent receives the controller's current track, which may still be null here;
            // the first-item fallback below only affects this model.
            mParentModel.onMusicChange(playController.getPlayList(), mCurrentMusic);

            if (mCurrentMusic == null ){
                mCurrentMusic = playController.getPlayList().get(0) ;
            }
            initPlayerState();
        }

        @Override
        public void onStateChanged(int state, long duration) {
            super.onStateChanged(state, duration);
            CommonLog.e("onStateChanged") ;
            if (MusicPlayerController.getInstance(mContext).getPlayState() == 2){

            }

            // The progress bar is shown as active only while the player is not buffering.
            mBinding.musicProgress.setActivated(!playController.isBuffering());

            if (playController.isPlaying()){
                PlayerState playerState = playerStateObserver.get();
                if (playerState != null){
                    playerState.playerState.set(PlayerState.PLAY);
                    playerStateObserver.set(playerState);
                }

            }else {
                PlayerState playerState = playerStateObserver.get();
                if (playerState != null){
                    playerState.playerState.set(PlayerState.PLUSE);
                    playerStateObserver.set(playerState);
                }

            }
        }

        @Override
        public void onDurationChanged(long duration, long total) {
            super.onDurationChanged(duration, total);

            // Here duration is the current playback position; it is cast to int for the seek bar.
            if (!bSeekBarTouch){
                //update current play position
                MusicState musicState = musicStateObserver.get() ;
                if (musicState != null){
                    musicState.musicProgress.set((int)duration);
                    musicState.musicProgressStr.set(TextFormatUtils.getPlayerFormattedTime(duration));
                    musicStateObserver.set(musicState);
                }
            }

        }

        @Override
        public void onPlayError(PlayError error) {
            super.onPlayError(error);
            // Only these two error types produce a toast; others are ignored.
            if (error.getType() == PlayError.TYPE_FILE_NOT_EXIST){
                Toast.makeText(mContext, R.string.music_error_not_available,
                        Toast.LENGTH_LONG).show();
            }else if (error.getType() == PlayError.TYPE_PLAY_ERROR){
                Toast.makeText(mContext, R.string.music_error_broken,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCurrentDurationObtained(long duration) {
            MusicState musicState = null;
            if (musicStateObserver.get() != null){
                musicState = musicStateObserver.get();
            }else {
                musicState = new MusicState();
            }
            musicState.musicProgress.set((int)duration);
            musicState.musicProgressStr.set(TextFormatUtils.getPlayerFormattedTime(duration));


        }
    };

    public PlayerViewModel(Context context, ViewPlayerBinding binding) {
        super(context);
        // The binding must be set before initPlayerState, which touches views in mBinding.
        setBinding(binding);

        this.playerStateObserver = new ObservableField<>() ;
        musicStateObserver = new ObservableField<>() ;
        coverAdapterObserver = new ObservableField<>() ;
        isShowLyric = new ObservableBoolean(false) ;
        isGetLyric = new ObservableBoolean(false) ;
        isShowEmpty = new ObservableBoolean(false) ;
        lyricText = new ObservableField<>() ;
        playController = MusicPlayerController.getInstance(mContext) ;
        // Runs after the observables exist so playerStateObserver gets its first value; the
        // listener is attached last.
        initPlayerState() ;
        attachListener();

    }

    public void attachListener(){
        playController.registerPlayerListener(playerControlListener);
    }

    public void registParentViewModelListener(ViewModel parentModel){
        // Throws ClassCastException if the parent is not a PlayerLayoutModel.
        this.mParentModel = (PlayerLayoutModel) parentModel ;
        mParentModel.setOnMusicDataChangeListener(new PlayerLayoutModel.OnMusicDataChangeListener() {
            @Override
            public void onDataChange(List<DbMusic> musics, DbMusic currentMusic) {
                mCurrentMusic = currentMusic ;
                //set coverAdapter
                coverAdapter = new MusicCoverPageAdapter() ;
                coverAdapter.setData(musics);
                coverAdapterObserver.set(coverAdapter);
                MusicState musicState ;
                if (musicStateObserver.get() != null){
                    musicState = musicStateObserver.get() ;
                }else {
                    musicState = new MusicState() ;
                }
                // currentMusic must be non-null, since updateMusicInfo dereferences it.
                updateMusicInfo(currentMusic);
                initPlayerState();
            }
        });
    }


    /**
     * Builds a new PlayerState from the controller each time. Mode maps LOOP to LOOP, NORMAL to
     * PLAY and any other mode to SINGLE; shuffle maps to LOOP (1) or PLAY (0), matching the 1/0
     * shuffle convention in PlayerState.
     */
    private void initPlayerState(){
        PlayerState playerState = new PlayerState() ;
        if (playController.getMode() == PlayMode.LOOP){
            playerState.playerMode.set(PlayerState.LOOP);
        }else if (playController.getMode() == PlayMode.NORMAL) {
            playerState.playerMode.set(PlayerState.PLAY);
        }else {
            playerState.playerMode.set(PlayerState.SINGLE);
        }
        playerState.playerState.set(playController.isPlaying() ? PlayerState.PLAY : PlayerState.PLUSE) ;
        playerState.playerShuffleState.set(playController.isShuffled(mContext)? PlayerState.LOOP : PlayerState.PLAY);
        mBinding.musicProgress.setActivated(true);
        mBinding.musicName.setSelected(true);
        mBinding.miniMusicName.setSelected(true);
        playerStateObserver.set(playerState);
    }

    /**
     * Lets layouts set a ViewPager adapter through a coverList attribute; data binding requires
     * the method to be static.
     */
    @BindingAdapter("coverList")
    public static void commsetCoverListAdapter(ViewPager view, MusicCoverPageAdapter adapter){
        view.setAdapter(adapter);
    }

    public void previousBtnClick(){
        // The track is captured before skipping, so the parent gets the track that was playing;
        // the listener's onMusicChanged later supplies the new one.
        mCurrentMusic = playController.getCurrentMusic();
        playController.playPrevious();
        mParentModel.onMusicChange(playController.getPlayList(), mCurrentMusic);
    }

    public void nextBtnClick(){
        mCurrentMusic = playController.getCurrentMusic();
        playController.playNext();
        mParentModel.onMusicChange(playController.getPlayList(), mCurrentMusic);
    }
    public void stop(){
        playController.stopPlay();
        NotificationUtils.cancelOngoing(mContext);
        // Notifies other subscribers of the stop with message code 6.
        EventBus.getDefault().post(new MessageEvent(6)) ;
    }

    /**
     * Toggles play and pause, updating the button state right away instead of waiting for
     * onStateChanged.
     */
    public void playBtnClick(){
        PlayerState playerState = playerStateObserver.get() ;
        if (playController.isPlaying()){
            playController.pause();
            playerState.playerState.set(PlayerState.PLUSE);

        }else {
            playController.play(mCurrentMusic, false);
            playerState.playerState.set(PlayerState.PLAY);
        }
        playerStateObserver.set(playerState);
    }
    /**
     * While dragging, only the time text follows the thumb; the position is applied in
     * onSeekBarTouchStop.
     */
    public void onSeekBarChanged(SeekBar seekBar){
        if (bSeekBarTouch){
            MusicState musicState = musicStateObserver.get() ;
            musicState.musicProgressStr.set(TextFormatUtils.getPlayerFormattedTime(seekBar.getProgress()));
            musicStateObserver.set(musicState);
        }
    }

    public void onSeekBarTouchStart(SeekBar seekBar){
        bSeekBarTouch = true ;
    }

    public void onSeekBarTouchStop(SeekBar seekBar){
        bSeekBarTouch = false ;
        // Progress uses the same units as the durations the controller reports, since those values
        // fill musicProgress and musicMaxTime.
        final int pos = seekBar.getProgress();
        playController.seekTo(pos);

    }

    public void onFavouriteBtnClick(){
        if (musicStateObserver.get() == null){
            return ;
        }

        // The old value is captured so the callback flips from it, and only when the database
        // reports success.
        final boolean bfavourite = musicStateObserver.get().bFavourite.get() ;
        IDataObtain.IDBResCallback<Boolean> callback = new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean aBoolean) {
                if (aBoolean){
                    MusicState musicState = musicStateObserver.get() ;
                    musicState.bFavourite.set(!bfavourite);
                    musicStateObserver.set(musicState);
                }
            }
        } ;

        if(bfavourite){
            playController.unFavorCurrent(callback);
        }else {
            playController.favorCurrent(callback) ;
                // Analytics are sent only when favouriting, tagged with the track's list category.
                Map<String,String> map = new HashMap<>();
                map.put("category",Utils.getMusicListType(mCurrentMusic)+"");
                AnaltyticsImpl.sendEvent("play_like_success",map);
        }

    }

    public void onShuffleBtnClick(){
        //意味着已经shuffle
        PlayerState playerState = playerStateObserver.get() ;
        if (playController.isShuffled(mContext)){
            playController.unShufflePlayList();
            // DEFAULT (0) and PLUSE (1) equal PLAY and LOOP, the values initPlayerState uses for
            // unshuffled and shuffled.
            playerState.playerShuffleState.set(PlayerState.DEFAULT);
        }else {
            playController.shufflePlayList();
            playerState.playerShuffleState.set(PlayerState.PLUSE);
        }
        playerStateObserver.set(playerState);

    }

    public void showMoreDialog(){
        // show more dialog
        DialogUtils.getDialogUtilInstance().showMuicPlayViewDialog(mContext, mCurrentMusic, new DialogPlayClickImp(){
            @Override
            public void onAddToPlayClick(List musics) {
                // The list passed in is ignored; the playlist dialog uses mCurrentMusic.
                showPlayListDialog();
            }

            @Override
            public void onSleepTimerClick() {
                Intent intent = new Intent();
                // Opens the timer screen with source 1.
                intent.putExtra("source", 1);
                intent.setClass(mContext, TimerActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onPowerModeClick() {
            }
        });

    }

    public void showPlayListDialog(){
        DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(mContext, mCurrentMusic, new IDBResCallbackBean() {
            @Override
            public void complete(Integer integer) {
                // Analytics and the toast happen only when a playlist name was set on the
                // callback.
                if (this.getPlaylistName()!=null){
                    Map<String,String> map = new HashMap<>();
                    map.put("type","2");
                    map.put("category",Utils.getMusicListType(mCurrentMusic)+"");
                    AnaltyticsImpl.sendEvent("playlist_add_success",map);
                    Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, this.getPlaylistName()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Fills MusicState from the given track, reusing the existing instance when there is one. The
     * requested current position comes back later through onCurrentDurationObtained.
     */
    public void updateMusicInfo(DbMusic mDbMusic){
        MusicState musicState  ;
        if (musicStateObserver.get() != null){
            musicState = musicStateObserver.get() ;
        }else {
            musicState = new MusicState() ;
        }

        playController.obtainCurrentDuration();
        musicState.bFavourite.set(mDbMusic.isFavourite());
        musicState.musicName.set(mDbMusic.title);
        musicState.artistName.set(mDbMusic.artistName);
        // Max time is cast to int, the same units as musicProgress.
        musicState.musicMaxTime.set((int)mDbMusic.duration);
        musicState.musicMaxTimeStr.set(TextFormatUtils.getPlayerFormattedTime(mDbMusic.duration));
        musicState.dbMusic.set(mDbMusic);
        musicStateObserver.set(musicState);

    }
    public  void initMusicInfo(DbMusic DbMusic){

    }

    /**
     * Lyrics load only when the panel is being opened; closing just toggles the flag.
     */
    public void showLyricLayout(){
        boolean isShow = this.isShowLyric.get() ;
        if (!isShow) {
            if (mCurrentMusic != null){
                initMusicLyric(mCurrentMusic);
            }
        }
        this.isShowLyric.set(!isShow);
    }

    public  void initMusicLyric(DbMusic dbMusic){
        // Re-opening the panel for the same track keeps the lyrics already fetched.
        if(musicId== dbMusic.id) {
            return;
        }
        musicId= dbMusic.id;
        // The loading indicator is shown only if setLoadView supplied one and it is hidden.
        if(loadView!=null&&loadView.getVisibility()==View.GONE) {
            loadView.setVisibility(View.VISIBLE);
            loadView.show();
        }
        // Resets the lyric state so the previous track's text does not show while loading.
        isShowEmpty.set(false);
        isGetLyric.set(false);
        lyricText.set("");
        AnaltyticsImpl.sendEvent("play_lyrics_request");
        MusixMatchObtain.getInstance().getLyricsRxJava(dbMusic, new IDataObtain.IDBResCallback<String>() {
            @Override
            public void complete(String s) {
                if(loadView!=null&&loadView.getVisibility()==View.VISIBLE) {
                    loadView.hide();
                    loadView.setVisibility(View.GONE);
                }
                // A null result means no lyrics and selects the empty state; any string, even an
                // empty one, is shown as lyrics.
                if(s==null) {
                    isGetLyric.set(false);
                    isShowEmpty.set(true);
                    lyricText.set("");
                } else  {
                    isShowEmpty.set(false);
                    isGetLyric.set(true);
                    lyricText.set(s);
                    AnaltyticsImpl.sendEvent("play_lyrics_show");
                }

            }
        });
    }

    /**
     * Cycles the mode PLAY, then LOOP, then SINGLE, then back to PLAY. For example, pressing in
     * PLAY sets LOOP in the UI and PlayMode.LOOP in the controller, and pressing again sets
     * PlayMode.LOOP_SINGLE.
     */
    public void onMusicModeClick(){
        PlayerState playerState = playerStateObserver.get();
        if (playerState.playerMode.get() == PlayerState.PLAY){
            playerState.playerMode.set(PlayerState.LOOP);
            playerStateObserver.set(playerState);
            //list loop
            playController.setMode(mContext, PlayMode.LOOP);
        }else if(playerState.playerMode.get() == PlayerState.LOOP){
            playerState.playerMode.set(PlayerState.SINGLE);
            playerStateObserver.set(playerState);
            //single loop
            playController.setMode(mContext, PlayMode.LOOP_SINGLE);
        }else {
            playerState.playerMode.set(PlayerState.PLAY);
            playerStateObserver.set(playerState);
            playController.setMode(mContext, PlayMode.NORMAL);
        }

    }

    public void setLoadView(AVLoadingIndicatorView loadView) {
        this.loadView = loadView;
    }

    public void setBinding(ViewPlayerBinding binding) {
        mBinding = binding;
    }

    public void onMusicMvVlick(View v){
        AnaltyticsImpl.sendEvent("play_mv_search");
        // Title and artist are joined with '+' and appended to the search URL as-is.
        String url = YOUTUBE_SEARCH_URL+ playController.getCurrentMusic().title+"+"+playController.getCurrentMusic().artistName;
        // Requires mContext to be an Activity.
        MusicWebwiewActivity.Companion.startWebviweActivity((Activity) mContext, url, playController.getCurrentMusic().title);
        // Playback and the floating window player stop while the video page is open.
        playController.pause();
        WindowActionController.getInstance().stopWindowPlayer();
    }

    public void unAttachListener(){
        playController.unregisterPlayerListener(playerControlListener);
    }



    /**
     * Fades showView from 0 to 1 and hintView from 1 to 0, each over LYRIC_ANIM_DURING ms. Only
     * the fade-in gets the listener, and hintView is left visible at alpha 0.
     */
    public void showAlphaAnim(View showView, View hintView, AnimationEndListener listerner){
        if(showView!=null) {
            showView.setVisibility(View.VISIBLE);

            ObjectAnimator showAnim = ObjectAnimator.ofFloat(showView, "alpha", 0.0f, 1.0f);
            showAnim.setDuration(LYRIC_ANIM_DURING);
            if (listerner != null)
                showAnim.addListener(listerner);
            showAnim.start();
        }
        if(hintView!=null) {
            hintView.setVisibility(View.VISIBLE);
            ObjectAnimator hintAnim = ObjectAnimator.ofFloat(hintView, "alpha", 1.0f, 0.0f);
            hintAnim.setDuration(LYRIC_ANIM_DURING);
            hintAnim.start();
        }
    }


    /**
     * Some constants share values (PLAY and DEFAULT are 0, PLUSE and LOOP are 1). playerState uses
     * PLAY or PLUSE, playerMode uses PLAY, LOOP or SINGLE, and playerShuffleState uses 1 or 0.
     */
    public class PlayerState {
        public static final int PLAY = 0 ;
        public static final int PLUSE = 1 ;
        public static final int DEFAULT = 0 ;
        public static final int LOOP = 1 ;
        public static final int SINGLE = 2 ;
        public ObservableInt playerState = new ObservableInt();
        public ObservableInt playerMode = new ObservableInt() ;
        //1 is shuffled 有shuffle 0 没有shuffle
        public ObservableInt playerShuffleState = new ObservableInt() ;


    }

    /**
     * Bindable info for the current track; musicProgress and musicMaxTime share the controller's
     * duration units.
     */
    public class MusicState {

        public ObservableField<String> musicName = new ObservableField<>();
        public ObservableField<String> artistName = new ObservableField<>();
        public ObservableField<DbMusic> dbMusic = new ObservableField<>();
        public ObservableBoolean bFavourite = new ObservableBoolean() ;
        public ObservableInt musicProgress = new ObservableInt();
        public ObservableField<String> musicProgressStr = new ObservableField<>() ;
        public ObservableInt musicMaxTime= new ObservableInt();
        public ObservableField<String> musicMaxTimeStr= new ObservableField<>();

    }



}
