/*
 * Drives the player screen's queue list and its listen-progress indicator. The constructor
 * registers on the default EventBus, installs a HeaderFooterWrapper as the playlist's adapter and
 * starts an asynchronous load of the stored queue and current track; once both arrive, the tracks
 * after the current one become the up-next list, the PlayerView becomes the header and
 * MusicPlayQueueAdapter is set behind it. onMusicChange rebuilds the same up-next list when
 * playback moves on. A tap on the percent indicator may show an interstitial or rewarded ad and
 * then calls handleGoldAction, which opens the listen-progress dialog or grants coins.
 * setPlayerView belongs before the load finishes, and onViewDestroy balances the EventBus
 * registration.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.jalvavo.music.adapters.MusicPlayQueueAdapter;
import com.jalvavo.music.adapters.base.HeaderFooterWrapper;
import com.jalvavo.music.databinding.LayoutPlayerBinding;
import com.jalvavo.music.dialog.ListenProgressDialog;
import com.jalvavo.music.event.ListenCountIncreasedEvent;
import com.jalvavo.music.helper.ListenMusicCoinManager;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.InsertScreenAD;
import com.jalvavo.music.utils.RewardAD;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.PercentIndicateView;
import com.jalvavo.music.views.PlayerView;
import com.zalvilor.android.adsdk.ads.HkAdListener;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

public class PlayerLayoutModel extends ViewModel implements PercentIndicateView.MyInterface {


    /**
     * Observable so bound views follow it; falls back to the queue's first track when no current
     * track is stored.
     */
    public ObservableField<DbMusic> currentPlayMusic = new ObservableField<>();

    public List<DbMusic> playQueue;
    /**
     * Tracks after the current one; getUpNextQueue replaces it with a new list each time.
     */
    public List<DbMusic> upNextQueue;
    public MusicPlayQueueAdapter mAdapter = null;
    private long[] vibartePattern = new long[]{100, 45};
    private LayoutPlayerBinding mBind;
    private OnMusicDataChangeListener mListener;
    private HeaderFooterWrapper wrapper;
    private PlayerView mPlayerView;
    private ListenProgressDialog mListenProgressDialog;


    /**
     * The wrapper is set on the RecyclerView and mAdapter is built before loading starts, because
     * the load callback fills mAdapter and hands it to the wrapper.
     */
    public PlayerLayoutModel(Context context, LayoutPlayerBinding binding) {
        super(context);
        this.mBind = binding;
        onViewCreate();
        playQueue = new ArrayList<>();
        wrapper = new HeaderFooterWrapper();
        mListenProgressDialog = new ListenProgressDialog(mContext);
        mBind.playlist.setAdapter(wrapper);
        mAdapter = new MusicPlayQueueAdapter();
        mAdapter.setModel(this);
        mAdapter.attachToRecycle(mBind.playlist);
        attachListener();
        mBind.percentIndicateView.setListeren(this);
    }

    /**
     * Notifies the wrapper rather than the inner adapter, since the wrapper is what the
     * RecyclerView actually shows.
     */
    public void changeAdapter(int oldPosition, int newPosition) {
        wrapper.notifyItemMoved(oldPosition, newPosition);
    }

    public void setPlayerView(PlayerView mPlayerView) {
        this.mPlayerView = mPlayerView;
    }

    private void attachListener() {
        loadingMusicQueueData();
    }


    public void onViewCreate() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with onViewCreate; without it the default EventBus keeps this model, and its context,
     * reachable.
     */
    public void onViewDestroy() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Two chained async reads: the current track is fetched only after a non-empty queue arrives,
     * so a null or empty queue leaves the list without header or adapter.
     */
    private void loadingMusicQueueData() {
        MusicDataObtain.getInstance(mContext).getPlayQueueRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                if (dbMusics == null || dbMusics.size() <= 0) return;
                playQueue = dbMusics;

                MusicDataObtain.getInstance(mContext).getCurrentPlayingMusicRxJava(new IDataObtain.IDBResCallback<DbMusic>() {
                    @Override
                    public void complete(DbMusic dbMusic) {

                        currentPlayMusic.set(dbMusic);

                        int postion = 0;

                        // indexOf gives -1 when the stored track isn't in the queue, so
                        // getUpNextQueue starts at 0 and the whole queue becomes up next; with no
                        // stored track, position 0 is current and up next starts at index 1.
                        if (null != dbMusic) {
                            postion = playQueue.indexOf(dbMusic);
                            currentPlayMusic.set(dbMusic);
                        } else {
                            currentPlayMusic.set(playQueue.get(0));
                        }


                        getUpNextQueue(playQueue, postion);
                        mAdapter.setPlayQueue(upNextQueue);
                        // Header first, then the adapter, so the PlayerView sits above the up-next
                        // rows.
                        wrapper.addHeaderView(mPlayerView);
                        wrapper.setAdapter(mAdapter);
                        mListener.onDataChange(upNextQueue, currentPlayMusic.get());
                    }
                });


            }
        });
    }


    /**
     * Copies items from postion + 1 to the end: a queue of 5 with postion 2 yields items 3 and 4,
     * and postion 4 yields an empty list.
     */
    private void getUpNextQueue(List<DbMusic> playQueue, int postion) {
        upNextQueue = new ArrayList<>();
        for (int i = postion + 1; i < playQueue.size(); i++) {
            upNextQueue.add(playQueue.get(i));
        }
    }

    public void setOnMusicDataChangeListener(OnMusicDataChangeListener onMusicDataChangeListener) {
        this.mListener = onMusicDataChangeListener;
    }


    @Override
    public void poo() {

    }

    /**
     * Unlike the initial load, a track missing from the queue is treated as index 0, so the first
     * track is left out of up next. The header is added only when absent, so repeated changes
     * don't stack PlayerViews.
     */
    public void onMusicChange(List<DbMusic> playQueue, DbMusic currentPlayMusic) {
        int index = playQueue.indexOf(currentPlayMusic);
        if (index == -1) index = 0;
        getUpNextQueue(playQueue, index);
        if (mAdapter != null) {
            mAdapter.setPlayQueue(upNextQueue);
            if (wrapper.getHeadersCount() == 0) {
                wrapper.addHeaderView(mPlayerView);
            }
            wrapper.setAdapter(mAdapter);
        }
    }

    /**
     * With the AdConfigPre switch off, the reward step follows at once; otherwise it follows the
     * shown ad's onAdClosed callback, or comes directly when neither ad kind can show.
     */
    public void onListenProgressClick() {
        if (!AdConfigPre.INSTANCE.getEnable_Ins_Listen_Show()) {
            handleGoldAction();
            return;
        }

        // Ad type 1 tries the interstitial before the rewarded ad; any other type tries the
        // rewarded ad first.
        if (RewardAD.newInstance().getAdType() == 1) {//先插屏
            if (InsertScreenAD.newInstance().canShowAd()) {
                InsertScreenAD.newInstance().showAd(new HkAdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        handleGoldAction();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AnaltyticsImpl.sendEvent("ads_listen_indicator_click");
                    }
                });
                AnaltyticsImpl.sendEvent("ads_listen_indicator_show");
                RewardAD.newInstance().refreshPosition();
            } else if (RewardAD.newInstance().canShowAd()) {
                RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedLoad(int errorCode) {

                    }

                    @Override
                    public void onAdClicked() {
                        AnaltyticsImpl.sendEvent("ads_incentive_listen_click");
                    }

                    @Override
                    public void onAdClosed() {
                        handleGoldAction();
                    }
                });
                AnaltyticsImpl.sendEvent("ads_incentive_listen_show");
                RewardAD.newInstance().refreshPosition();
            } else {
                handleGoldAction();
            }
        } else {//先激励
            if (RewardAD.newInstance().canShowAd()) {
                RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedLoad(int errorCode) {

                    }

                    @Override
                    public void onAdClicked() {
                        AnaltyticsImpl.sendEvent("ads_incentive_listen_click");
                    }

                    @Override
                    public void onAdClosed() {
                        handleGoldAction();
                    }
                });
                RewardAD.newInstance().refreshPosition();
                AnaltyticsImpl.sendEvent("ads_incentive_listen_show");
            } else if (InsertScreenAD.newInstance().canShowAd()) {
                InsertScreenAD.newInstance().showAd(new HkAdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        handleGoldAction();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AnaltyticsImpl.sendEvent("ads_listen_indicator_click");
                    }
                });
                AnaltyticsImpl.sendEvent("ads_listen_indicator_show");
                RewardAD.newInstance().refreshPosition();
            } else {
                handleGoldAction();
            }
        }
    }

    /**
     * Below the listen-count limit, the dialog opens only for a live Activity context; a destroyed
     * or finishing Activity returns before the analytics event is sent. At the limit, coins are
     * added inside LazyLoginIntercept's callback, so that intercept decides whether and when they
     * arrive.
     */
    private void handleGoldAction() {
        if (!ListenMusicCoinManager.isCountUpLimit()) {
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isDestroyed() || ((Activity) mContext).isFinishing())
                    return;
                if (null == mListenProgressDialog) {
                    mListenProgressDialog = new ListenProgressDialog(mContext);
                }
                mListenProgressDialog.show();
            }
            // type 1 marks the dialog path, type 0 the coin path.
            AnaltyticsImpl.sendEvent("task_listen_indicator", "type", 1);
        } else {
            LazyLoginIntercept.Companion.getINSTANCE().callIntercept(mContext, "ListenMusicVideo", new Function0<Object>() {
                @Override
                public Object invoke() {
                    ListenMusicCoinManager.addCoins();
                    return null;
                }
            });
            AnaltyticsImpl.sendEvent("task_listen_indicator", "type", 0);
        }
    }

    @Subscribe
    public void onListenCountIncreased(ListenCountIncreasedEvent event) {
    }


    /**
     * Does nothing if the adapter or the given listener is null, so an earlier listener stays in
     * place.
     */
    public void setOnListItemClickListene(OnListItemClickListener mListener) {
        if (null != mAdapter && null != mListener) {
            mAdapter.setOnListItemClickListener(mListener);
        }
    }

    /**
     * Called after the initial load with the up-next list, not the full queue, plus the current
     * track.
     */
    interface OnMusicDataChangeListener {
        void onDataChange(List<DbMusic> playQueue, DbMusic currentMusic);
    }


    public interface OnListItemClickListener {
        void onItemClick(View view);
    }
}
