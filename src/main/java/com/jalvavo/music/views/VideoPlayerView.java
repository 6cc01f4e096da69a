/*
 * Hosts a web page player inside a full-size WebView that ignores touches, and drives it from
 * native code, with a data-bound loading and error overlay inflated above it. Native calls such as
 * playVideo, pauseVideo and seekTo become javascript: URLs run in the page. The page calls back
 * through the object registered as "app", which updates the shared VideoState and forwards events
 * to the single VideoListener. Automatic playback of mCurrentVideo waits for two flags: pageReady,
 * set when the page finishes loading without a main-frame error, and playerReady, set when the
 * page reports its player ready. interruptPlay records a pause or stop, so a reload does not
 * restart a video the user halted.
 */
package com.jalvavo.music.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.VideoLoadingLayoutBinding;
import com.jalvavo.music.helper.ListenMusicCoinManager;
import com.jalvavo.music.module.video.VideoState;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.video.VideoLoadingModel;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.NetUtils;

public class VideoPlayerView extends FrameLayout {

    /**
     * Every callback is invoked from a JSInterface method, so it runs on the WebView's JavaScript
     * bridge thread rather than the main thread; the VideoState passed in is the view's own
     * instance, not a copy.
     */
    public interface VideoListener {
        void onMusicProgressObtain(VideoState state);

        void onPlayerError(String errorCode);

        void onPlayerReady();

        void onPlayerStateChange(VideoState state);
    }

    private static final String PLAYER_URL = "https://player-cdn" +
            ".example/cloudSecurityBackend/m01/webplayer.html";

    private static final String TAG = "VideoPlayer";
    /**
     * A single instance is updated in place by the page callbacks and handed out by getVideoState
     * and to the listener, so holders of it see later changes.
     */
    private VideoState mVideoState = new VideoState();
    private WebView mWebView;
    private VideoListener mVideoListener;
    private VideoLoadingModel mLoadingVM;

    /**
     * This is the video resumed after a reload or when the player becomes ready;
     * playVideo(CloudMedia) does not set it, so callers set it through setCurrentVideo.
     */
    private CloudMedia mCurrentVideo;

    /**
     * Every constructor funnels into init, which builds the WebView and the overlay; the attrs are
     * not passed on to it.
     */
    public VideoPlayerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(
                context, attrs);
        init(context, null);
    }

    public VideoPlayerView(
            @NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr
    ) {
        super(
                context, attrs, defStyleAttr);
        init(context, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoPlayerView(
            @NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes
    ) {
        super(
                context, attrs, defStyleAttr, defStyleRes);
        init(context, null);
    }

    public VideoState getVideoState() {
        return mVideoState;
    }

    public CloudMedia getCurrentVideo() {
        return mCurrentVideo;
    }

    public void setCurrentVideo(CloudMedia currentVideo) {
        mCurrentVideo = currentVideo;
    }

    public VideoListener getVideoListener() {
        return mVideoListener;
    }

    /**
     * Set when the page's player reports ready through JSInterface, and cleared at each page
     * start.
     */
    private boolean playerReady;

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * The WebView is added before the loading layout, so the overlay, as the later child of this
     * FrameLayout, is drawn on top of the player.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        setBackgroundColor(getResources().getColor(R.color.black));
        initWebView(context);

        initLoadingView(context);
    }

    private void initLoadingView(Context context) {
        VideoLoadingLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.video_loading_layout,
                this, true
        );

        mLoadingVM = new VideoLoadingModel(context);

        binding.setModel(mLoadingVM);

        // Tapping the error area reloads the player page and puts the overlay back into its
        // loading state for mCurrentVideo; the readiness flags then rebuild as the page loads, and
        // the video resumes through onPageFinished or onPlayerReady.
        binding.errorPart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl(PLAYER_URL);
                mLoadingVM.loadVideo(mCurrentVideo);
            }
        });
    }

    /**
     * True only after the current page finished without a main-frame error and its player
     * announced readiness; neither flag alone is enough.
     */
    public boolean isPlayerReady() {
        return pageReady && playerReady;
    }

    /**
     * Written only in onPageFinished, so during a reload it keeps the previous page's value;
     * isPlayerReady still turns false at page start because playerReady is cleared then.
     */
    private boolean pageReady;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context context) {
        mWebView = new WebView(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                //webView禁止触摸 (无法在视频播放器内方式点击 --> 由按钮控制)
                return false;
            }
        };

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        addView(mWebView, layoutParams);

        // Exposes JSInterface to the page as window.app; only its @JavascriptInterface methods can
        // be called from script.
        mWebView.addJavascriptInterface(new JSInterface(), "app");

        mWebView.setWebViewClient(new WebViewClient() {

            // Set by a main-frame error during the current load and read in onPageFinished;
            // onPageStarted clears it, so an error from an earlier load does not block the next
            // one.
            private boolean loadError;

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
                // A new page brings a new player, which must announce readiness again before the
                // video is resumed automatically.
                playerReady = false;

                CommonLog.d(TAG, "onPageStarted ： " + url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                CommonLog.d(TAG, "onPageFinished ： " + url);
                // A load whose page itself reported an error leaves pageReady false, so no
                // JavaScript commands are queued to a broken page.
                pageReady = !loadError;

                // Resumes the current video after a reload unless the user paused or stopped in
                // the meantime; if the page's player has not signalled ready yet, onPlayerReady
                // resumes it instead.
                if (!interruptPlay && isPlayerReady() && mCurrentVideo != null) {
                    playVideo(mCurrentVideo);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(
                    WebView view, WebResourceRequest request, WebResourceError error
            ) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts; a part of it that fails to load
                // leaves the page usable.
                if (!request.isForMainFrame()) {
                    return;
                }

                // These defaults are used if the error details cannot be read; the load is still
                // marked failed.
                int errorCode = 0;
                String errorDesc = "";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorCode = error.getErrorCode();
                    errorDesc = error.getDescription().toString();
                }
                CommonLog.e(TAG, "onReceivedError ---->   :: " + errorDesc);
                onLoadError(errorCode, errorDesc);
            }

            @Override
            public void onReceivedError(
                    WebView view, int errorCode, String description, String failingUrl
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                CommonLog.e(TAG, "onReceivedError ---->  " + errorCode + " :: " + description);

                // From API 23 this is reached only through the super call of the overload above,
                // which reports the error itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    onLoadError(errorCode, description);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceResponse errorResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses are only logged and do not set loadError, so such a page can
                // still become pageReady.
                String msg = errorResponse.getReasonPhrase();
                CommonLog.e(TAG, "onReceivedHttpError ： " + msg);
            }

            // Marks the current load failed, so onPageFinished leaves pageReady false, and
            // switches the overlay to its error state.
            private void onLoadError(int errorCode, String desc) {
                loadError = true;
                mLoadingVM.onLoadError(errorCode, desc);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                CommonLog.d(TAG, String.format(
                        "%s @ %d: %s",
                        consoleMessage.message(), consoleMessage.lineNumber(),
                        consoleMessage.sourceId()));
                // Returning true marks the console message handled, so the WebView does not log it
                // again itself.
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the page start playback from script; with touches blocked, there is never a user
        // gesture to unlock media.
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.loadUrl(PLAYER_URL);
    }

    /**
     * Without a network connection, the overlay shows error code -1 and nothing is sent to the
     * page. Otherwise the overlay enters loading, the page loads the media's id, and the
     * played-video count grows by one. The count also grows on each automatic resume after a
     * reload, because those resumes go through this method.
     */
    public void playVideo(CloudMedia cloudMedia) {
        // Resets the static seek flag of ListenMusicCoinManager for the new video.
        ListenMusicCoinManager.isSeek = false;
        interruptPlay = false;
        if (NetUtils.Companion.isNetworkAvailable(getContext())) {
            mLoadingVM.loadVideo(cloudMedia);
            playVideo(cloudMedia.YoutubeVideoID);

            //记录视频播放
            MusicPre.getIns(getContext()).addPreVideoNum(1);
        } else {
            mLoadingVM.onLoadError(-1, "");
        }
    }

    private boolean interruptPlay = false;  //暂停、停止 都会导致中断播放

    private void playVideo(String id) {

        interruptPlay = false;

        // escape the id so it stays inside the JS string literal
        String safeId = String.valueOf(id).replace("\\", "\\\\").replace("'", "\\'");
        doJs("player.loadVideoById('" + safeId + "');");
    }

    public void resumeVideo() {
        interruptPlay = false;

        doJs("player.playVideo();");
    }

    public void pauseVideo() {
        // Marks playback as interrupted, so a later page reload or player-ready signal does not
        // resume mCurrentVideo.
        interruptPlay = true;

        doJs("player.pauseVideo();");
    }

    public void stopVideo() {
        interruptPlay = true;
        doJs("player.stopVideo();");
    }

    public void seekTo(int duration) {
        // The value is written into the script as a plain number; its unit is whatever the page's
        // player.seekTo takes.
        doJs("player.seekTo(" + duration + ");");
    }

    /**
     * Runs the script in whatever page is loaded at that moment; nothing is queued, so a command
     * sent before the page defines player has no effect.
     */
    private void doJs(String js) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:" + js);
        }
    }

    public void release() {
        // Playback is stopped while the page is still loaded; the clients are then detached, so
        // later page events no longer reach this view.
        stopVideo();

        //释放webview
        mWebView.stopLoading();

        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.loadUrl("");
    }

    /**
     * The page calls every method here on the WebView's background bridge thread, not the main
     * thread.
     */
    private class JSInterface {

        @JavascriptInterface
        public void onVideoProgressObtain(int total, int current, final float loadedPercent) {
            CommonLog.d(TAG, "current : " + current + " ---- total : " + total +
                    "---- loaded percent : " + loadedPercent);

            // The values are stored into the shared state first, so the listener reads the new
            // progress from it.
            mVideoState.setProgress(current, total, loadedPercent);
            if (mVideoListener != null)
                mVideoListener.onMusicProgressObtain(mVideoState);
        }

        /*
         * When the player is ready to receive api calls,
         * it will call this function to notify of its
         * ready state.
         */
        @JavascriptInterface
        public void onPlayerReady() {
            CommonLog.d(TAG, "onPlayerReady");
            // The flag is set on the main thread, where onPageFinished reads it; whichever of
            // the two comes last resumes the current video.
            post(new Runnable() {
                @Override
                public void run() {
                    playerReady = true;
                    if (!interruptPlay && isPlayerReady() && mCurrentVideo != null) {
                        playVideo(mCurrentVideo);
                    }
                }
            });
            // The listener is told at once on the bridge thread, which may be before the posted
            // flag update has run.
            if (mVideoListener != null) {
                mVideoListener.onPlayerReady();
            }
        }

        /*
         * This is called whenever the player changes state
         * For instance from playing to paused.
         */
        @JavascriptInterface
        public void onPlayerStateChange(int state) {
            // VideoState maps the page's integer code. Reaching the playing state hides the
            // loading overlay, and a finished state adds one to the listen count.
            mVideoState.setCurrentState(state);
            if (mVideoState.isPlaying()) mLoadingVM.notifyVideoLoaded();

            if (mVideoListener != null) {
                mVideoListener.onPlayerStateChange(mVideoState);
            }

            if (mVideoState.isPlayFinished()) {
                ListenMusicCoinManager.increaseListenCount();
            }

            CommonLog.d(TAG, "onPlayerStateChange : " + state);
        }

        /*
         * If there's an error playing the current video
         * this function will notify.
         */
        @JavascriptInterface
        public void onPlayerError(String error) {
            CommonLog.d(TAG, "onPlayerError : " + error);
            if (mVideoListener != null) {
                mVideoListener.onPlayerError(error);
            }
        }

        @JavascriptInterface
        public void log(String log) {
            CommonLog.d(TAG, "log from web -----> " + log);
        }

    }

    public boolean isShowError() {
        // False before the overlay model exists; otherwise it reflects whether the overlay
        // currently shows its error.
        return mLoadingVM != null ? mLoadingVM.showErrorField.get() : false;
    }

    public void reLoad() {
        // This is the same recovery as tapping the error area, callable from outside the view.
        mWebView.loadUrl(PLAYER_URL);
        mLoadingVM.loadVideo(mCurrentVideo);
    }

}
