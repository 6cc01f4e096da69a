/*
 * Loads a paged list of cloud media for one topic into a VideoListAdapter, mixing in preloaded
 * ads, and drives the header: like toggle, play-all, collapsing fade and top image. createAdapter
 * wires every view and callback, creates the fetcher and fires the first request. The fetcher
 * callback either appends a page or replaces the whole list, chosen by the shared isLoading flag
 * that the scroll listener, onRequestData and the callbacks set and clear. Two lists are kept side
 * by side: wrappers with ads for display, and the raw media without ads.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.advertise.HawkAdManager;
import com.jalvavo.music.databinding.FragmentVideoListBinding;
import com.jalvavo.music.fragments.VideoListAdapter;
import com.jalvavo.music.utils.FastBlur;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.wrapper.data.DataWrapper;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.FileUtil;

public class VideoListModel extends ViewModel implements SwipeRefreshLayout.OnRefreshListener, VideoListAdapter.RequestDataListener {

    /**
     * Display list of wrappers, ads included; null until the first successful load and after
     * clearData.
     */
    private List<DataWrapper> mDateList;
    /**
     * Raw media of every loaded page without ads, handed to the adapter next to mDateList.
     */
    private List<CloudMedia> mDateListMirror;
    public VideoListAdapter mAdapter;
    private CloudMusicObtain.MediaDetailFetcher mFetcher;
    /**
     * True while a load-more request is pending; it decides whether a result is appended or
     * replaces the list, and blocks duplicate page requests from the scroll listener.
     */
    private boolean isLoading;
    private LinearLayout mErrorView;
    private Activity mActivity;
    private int mPages = 10;
    /**
     * Milliseconds onFail waits before updating the screen.
     */
    private int mDelayedTime = 1000;
    public String mTopicName;
    public String mDesc;
    private String mMediaId;
    public String topUrl;
    public int mTopImageId = R.drawable.videolist_recommendation;
    boolean isLike;
    @Nullable
    public HawkAdManager.RequestQueue mAdPool ;

    public VideoListModel(Activity activity, String topicName, String id, String desc) {
        super(activity);
        mActivity = activity;
        mMediaId = id;
        mTopicName = topicName;
        mDesc = desc;
    }

    /**
     * Data binding adapter for the "adapter" attribute; a null adapter, as before createAdapter
     * assigns one, leaves the view untouched.
     */
    @BindingAdapter(value = "adapter")
    public static void setAdapter(LinearRecyclerView recyclerView, VideoListAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Must run before onRefresh, onRequestData or clearData, which use the fetcher, error view and
     * adapter it sets up.
     */
    public void createAdapter(final FragmentVideoListBinding mBinding) {
        mAdPool = HawkAdManager.Companion.getInstance().findAdPool("YOUR_AD_POOL_ID");
        mErrorView = mBinding.listError;
        // Retry hides the error view, shows the loading indicator and requests again; isLoading is
        // left as it is, so a failed first load retries as a fresh load.
        mBinding.viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.listError.setVisibility(View.GONE);
                mBinding.videoListLoadingLayout.setVisibility(View.VISIBLE);
                mBinding.videoListLoading.setVisibility(View.VISIBLE);
                mBinding.videoListLoading.show();
                requestData();
            }
        });
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.videoList.getLayoutManager();
        // Infinite scroll: when the last adapter item becomes visible, requests the next page
        // unless one is pending or the fetcher's token equals the string "null", which ends
        // paging. The listener reads mAdapter and mFetcher at scroll time; both are assigned
        // further down in this method.
        mBinding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (!isLoading && !mFetcher.getToken().equals("null")) {
                        isLoading = true;
                        mAdapter.startProgressBar();
                        requestData();
                    }
                }
            }
        });
        mAdapter = new VideoListAdapter(mActivity, mMediaId, mTopicName, mDesc);
        mAdapter.setLoadingListener(this);
        mBinding.setVideoListModel(this);
        mFetcher = new CloudMusicObtain.MediaDetailFetcher(mContext.getApplicationContext(), mMediaId, mPages,
                new CloudMusicObtain.ICloudCallBack<List<CloudMedia>>() {
                    @Override
                    public void onSuccess(List<CloudMedia> data) {
                        mBinding.videoListLoading.hide();
                        mBinding.videoListLoadingLayout.setVisibility(View.GONE);
                        // A pending load-more with an existing list and a non-null page appends;
                        // otherwise, including a null page, both lists are replaced.
                        if (mDateList != null && data != null && isLoading) { //加载更多
                            List<DataWrapper> localList = new ArrayList<>();
                            for (CloudMedia datum : data) {
                                DataWrapper wrapper = new DataWrapper(datum);
                                localList.add(wrapper);
                            }

                            //广告预请求添加广告
                            if (mAdPool !=null) {
                                HawkAdManager.AdWrapper adWrapper = mAdPool.getLoadedAd();
                                int index = GlobleKt.getAdCloudConfig().getNum_Ad_Category_Show_Gap();
                                if (adWrapper != null) {
                                    if (data.size() < index) {
                                        DataWrapper wrapper = new DataWrapper(adWrapper);
                                        localList.add(wrapper);
                                    } else {
                                        DataWrapper wrapper = new DataWrapper(adWrapper);
                                        if (index < 0) index = 0;
                                        localList.add(index, wrapper);
                                    }
                                }
                                // Asks the pool to refill after each page, whether or not an ad
                                // was used.
                                mAdPool.requestByNeeds();
                            }

                            mDateList.addAll(localList);
                            mDateListMirror.addAll(data);
                            isLoading = false;
                        } else { //初始
                            if (data != null){
                                List<DataWrapper> localList = new ArrayList<>();
                                for (CloudMedia datum : data) {
                                    DataWrapper wrapper = new DataWrapper(datum);
                                    localList.add(wrapper);
                                }

                                // On a replacing load the ad goes in only when the config enables
                                // ads for the first page; the pool is still asked to refill either
                                // way.
                                if (GlobleKt.getAdCloudConfig().getEnable_Ad_Category_First() && mAdPool !=null) {
                                    HawkAdManager.AdWrapper adWrapper = mAdPool.getLoadedAd();
                                    int index = GlobleKt.getAdCloudConfig().getNum_Ad_Category_Show_Gap();
                                    if (adWrapper != null) {
                                        if (data.size() < index) {
                                            DataWrapper wrapper = new DataWrapper(adWrapper);
                                            localList.add(wrapper);
                                        } else {
                                            DataWrapper wrapper = new DataWrapper(adWrapper);
                                            if (index < 0) index = 0;
                                            localList.add(index, wrapper);
                                        }
                                    }
                                }

                                if (mAdPool !=null) {
                                    mAdPool.requestByNeeds();
                                }

                                mDateList = localList;
                            } else {
                                // A null result clears the display list so the check below shows
                                // the error view.
                                mDateList = null;
                            }

                            mDateListMirror = data;
                        }
                        // Null or empty results show the error view and return before the adapter
                        // is updated.
                        if (mDateListMirror == null || mDateList == null || mDateList.size() == 0) {
                            mErrorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        AnaltyticsImpl.sendEvent("video_list_show");
                        mAdapter.sTopProgressBar(true);
                        mErrorView.setVisibility(View.GONE);
                        // Hands the adapter the display list with the current token, then the
                        // ad-free mirror, before redrawing.
                        mAdapter.setmDataList(mDateList, mFetcher.getToken());
                        mAdapter.setDataListMirror(mDateListMirror);
                        saveAnchor(mDateListMirror);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Stores the first video's id under the topic name only for the two named
                    // topics and only once the token equals "null".
                    private void saveAnchor(List<CloudMedia> cloudMedia) {
                        if (!cloudMedia.isEmpty() && mFetcher.getToken().equals("null") && ("Hot Music".equals(mTopicName) || "Latest Music".equals(mTopicName))) {
                            FileUtil.writeToJson(mActivity, cloudMedia.get(0).YoutubeVideoID,mTopicName);
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Waits mDelayedTime before reacting, posting to a Handler created on the
                        // thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A failed load-more keeps what is loaded: clears the flag, stops
                                // the adapter's progress bar and rebinds the current lists; a
                                // failed first load shows the error view instead.
                                if (isLoading) {
                                    isLoading = false;
                                    mAdapter.sTopProgressBar(false);
                                    mAdapter.setmDataList(mDateList, mFetcher.getToken());
                                    mAdapter.setDataListMirror(mDateListMirror);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mBinding.videoListLoading.hide();
                                    mBinding.videoListLoadingLayout.setVisibility(View.GONE);
                                    mErrorView.setVisibility(View.VISIBLE);
                                }
                            }
                        }, mDelayedTime);
                    }
                });

        requestData();
        mBinding.videoListLoading.show();
        mBinding.videoListLoading.setVisibility(View.VISIBLE);
        mBinding.videoListLoadingLayout.setVisibility(View.VISIBLE);

        // The like button starts from the stored like state of this playlist id and is styled to
        // match.
        isLike = MusicDataObtain.getInstance(mContext).isPlayListLike(mMediaId);
        if (isLike) {
            mBinding.likeLayout.setBackgroundResource(R.drawable.video_list_btn_bg_solid);
            mBinding.like.setImageResource(R.drawable.video_list_like);
            mBinding.likeText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mBinding.likeLayout.setBackgroundResource(R.drawable.video_list_btn_bg);
            mBinding.like.setImageResource(R.drawable.video_list_unlike);
            mBinding.likeText.setTextColor(Color.parseColor("#CF1B22"));
        }

        mBinding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapsible range scrolled, from 0 expanded to 1 collapsed; e.g.
                // offset -100 with a 300 px bar and a 100 px toolbar gives 0.5, so the content is
                // half transparent.
                float m = (float) Math.abs(verticalOffset) / (appBarLayout.getHeight() - mBinding.toolBar.getHeight());
                mBinding.contentLayout.setAlpha(1 - m);
            }
        });
        mBinding.playListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnaltyticsImpl.sendEvent("video_playlist_playall");
                mAdapter.startPlayList();
            }
        });

        // Toggles the like state: liking stores the topic as an online video playlist with topUrl,
        // unliking removes it by id; the button restyles at once without waiting for the database.
        mBinding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLike) {
                    AnaltyticsImpl.sendEvent("video_playlist_like");
                    isLike = true;
                    mBinding.likeLayout.setBackgroundResource(R.drawable.video_list_btn_bg_solid);
                    mBinding.like.setImageResource(R.drawable.video_list_like);
                    mBinding.likeText.setTextColor(Color.parseColor("#FFFFFF"));
                    MusicDataObtain.getInstance(mContext).addPlayListRxJavaForOnLine(mTopicName, "video", mTopicName, topUrl, mMediaId, "online", new IDataObtain.IDBResCallback<DbPlaylist>() {
                        @Override
                        public void complete(DbPlaylist dbPlaylist) {
                        }
                    });
                } else {
                    isLike = false;
                    mBinding.likeLayout.setBackgroundResource(R.drawable.video_list_btn_bg);
                    mBinding.like.setImageResource(R.drawable.video_list_unlike);
                    mBinding.likeText.setTextColor(Color.parseColor("#CF1B22"));
                    MusicDataObtain.getInstance(mContext).unLikePlayList(mMediaId);
                }
            }
        });
    }

    /**
     * Keeps only the alpha of color, scaled by fraction, with fixed channels 0, 128, 0; e.g. alpha
     * 255 and fraction 0.5 give alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = 0;
        int green = 128;
        int blue = 0;
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onRefresh() {
        requestData();
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Drops the display list so the next successful result takes the replace branch; the mirror
     * list is kept.
     */
    public void clearData() {
        if (mDateList != null) {
            mDateList.clear();
            mDateList = null;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestData() {
        isLoading = true;
        mAdapter.startProgressBar();
        requestData();
    }

    /**
     * Does nothing before createAdapter creates the fetcher; each request sent is logged.
     */
    private void requestData() {
        if (mFetcher != null) {
            mFetcher.requestData();
            AnaltyticsImpl.sendEvent("video_list_request");
        }
    }

    /**
     * initTopImage reads the drawable chosen here when no topUrl is set.
     */
    public void setStyle(int style) {
        // style codes: 1 genres, 3 recommendation, 4 moods, anything else artists
        switch (style) {
            case 1:
                mTopImageId = R.drawable.videolist_genres;
                break;
            case 3:
                mTopImageId = R.drawable.videolist_recommendation;
                break;
            case 4:
                mTopImageId = R.drawable.videolist_moods;
                break;
            default:
                mTopImageId = R.drawable.videolist_aryists;
        }
    }

    public void setTopUrl(String url) {
        topUrl = url;
    }

    /**
     * A remote topUrl is loaded and blurred into the foreground; otherwise the drawable from
     * setStyle is shown and a blurred copy of its bitmap fills the foreground.
     */
    public void initTopImage(ImageView titleIv, ImageView foreGround) {
        if (topUrl != null) {
            ImageUtil.VideoImageLoader(titleIv, topUrl);
            ImageUtil.blurImageView(foreGround, topUrl);
        } else {
            ImageUtil.ImageLoader(titleIv, mTopImageId);
            foreGround.setImageBitmap(FastBlur.doBlur(BitmapFactory.decodeResource(mContext.getResources(), mTopImageId), 0.16f, 15));
        }
    }
}
