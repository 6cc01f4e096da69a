/*
 * Rotates between insert-type and rewarded ad slots and keeps a singleton pool of loaded rewarded
 * video ads. Two counters, one for playback and one for gold, step through a cycle whose lengths
 * come from comma-separated pairs read from MusicPre at construction. getAdType and getAdTypeGold
 * report which kind the current position selects, and refreshPosition and refreshPositionGold
 * advance it. Loaded ads enter adPools through AdWrapperListener.onAdLoaded and leave it in
 * onAdShow, and showRewardAd uses the head of the pool. The listener forwards SDK callbacks to the
 * caller listener held by each wrapper, counts completed exciting-task videos, and asks the task
 * server for the reward when a completed one closes.
 */
package com.jalvavo.music.utils;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.zalvilor.android.adsdk.ads.HKRewardVedioAd;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class RewardAD {
    static final String TAG = RewardAD.class.getSimpleName();
    /**
     * Values returned by getAdType and getAdTypeGold; any position past the insert count maps to
     * AD_TYPE_REWARD.
     */
    public static final int AD_TYPE_REWARD=2;
    public static final int AD_TYPE_INSERT=1;
    private HKRewardVedioAd rewardVedioAd;

    /**
     * Single shared instance, created once by newInstance.
     */
    private static RewardAD mInstance;
    /**
     * 1-based position in the playback cycle, kept within 1..insertOrder+rewardOrder by
     * refreshPosition, which wraps it back to 1.
     */
    private int currentPosition = 1;
    /**
     * Same as currentPosition but for the gold cycle, bounded by insertOrderGold+rewardOrderGold.
     */
    private int currentPositionGold = 1;
    /**
     * Cleared by both onAdLoaded and onAdFailedLoad in AdWrapperListener, and read by
     * prepareRewardAd to skip a new request.
     */
    boolean isRewardAdLoading = false;
    /**
     * Loaded ads in arrival order: onAdLoaded appends, onAdShow removes, and showRewardAd and
     * canShowAd look only at index 0.
     */
    ArrayList<HKRewardAdWrapper> adPools = new ArrayList<>();

    /**
     * Pairs an SDK ad with the caller listener that should receive its events; showAd stores that
     * listener either strongly in adListener or weakly in adListenerWeakRef.
     */
    public static class HKRewardAdWrapper{
        public HKRewardVedioAd realAd;
        public RewardVedioAdListener adListener;
        public WeakReference<RewardVedioAdListener> adListenerWeakRef;
        public boolean isFromExcitingTask = false;
        public void showAd(RewardVedioAdListener listener, boolean isUseWeakListenerType, boolean isFromExcitingTask){
            this.isFromExcitingTask = isFromExcitingTask;
            // A null listener leaves any earlier stored listener in place, so a previous caller
            // may still receive this ad's events.
            if (listener != null) {
                // With the weak form, a caller not referenced elsewhere can be collected, and
                // AdWrapperListener skips it once get() returns null.
                if (isUseWeakListenerType) {
                    adListenerWeakRef = new WeakReference<>(listener);
                } else {
                    adListener = listener;
                }
            }
            realAd.show();
        }
    }

    /**
     * Cycle lengths parsed from the stored order strings: "2,1" gives insertOrder 2 and
     * rewardOrder 1, so positions 1 and 2 are insert and 3 is reward.
     */
    private int insertOrder;
    private int rewardOrder;
    private int insertOrderGold;
    private int rewardOrderGold;

    /**
     * Both preference strings need at least two comma-separated integers; fewer parts throws
     * ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException, so no
     * instance is created.
     */
    private RewardAD() {
        String order = MusicPre.getIns(MusicApplication.context).getPlayAdOrder();
        insertOrder = Integer.valueOf(order.split(",")[0]);
        rewardOrder = Integer.valueOf(order.split(",")[1]);

        String orderGold = MusicPre.getIns(MusicApplication.context).getGoldAdOrder();
        insertOrderGold = Integer.valueOf(orderGold.split(",")[0]);
        rewardOrderGold = Integer.valueOf(orderGold.split(",")[1]);
        prepareRewardAd();
    }

    /**
     * Lazily creates the shared instance; the inner null check inside the lock stops two threads
     * that both passed the outer check from building two instances.
     */
    public static RewardAD newInstance(){
        if (mInstance == null) {
            synchronized (RewardAD.class) {
                if (mInstance == null) {
                    mInstance = new RewardAD();
                }
            }
        }
        return mInstance;
    }

    public int getAdType(){
        // With insertOrder 2, positions 1 and 2 return AD_TYPE_INSERT and position 3 returns
        // AD_TYPE_REWARD.
        return currentPosition <= insertOrder ? AD_TYPE_INSERT : AD_TYPE_REWARD;
    }

    public int getAdTypeGold(){
        return currentPositionGold <= insertOrderGold ? AD_TYPE_INSERT : AD_TYPE_REWARD;
    }

    public void refreshPosition(){
        // Counts up to insertOrder+rewardOrder and then wraps, so with orders 2 and 1 the position
        // runs 1, 2, 3, 1, 2, 3.
        if (currentPosition < insertOrder + rewardOrder) {
            currentPosition ++;
        } else {
            currentPosition = 1;
        }

    }
    public void refreshPositionGold(){
        if (currentPositionGold < insertOrderGold + rewardOrderGold) {
            currentPositionGold ++;
        } else {
            currentPositionGold = 1;
        }

    }

     public void prepareRewardAd(){

        // Returns at once while a load is marked in progress or the pool head already holds a
        // loaded ad.
        if(isRewardAdLoading || canShowAd() ){
            return;
        }

}

    /**
     * Holds the listener strongly and does not count the show toward the exciting-task total.
     */
    public void showRewardAd(RewardVedioAdListener listener){
        showRewardAd(listener, false, false);
    }

    public void showRewardAd(RewardVedioAdListener listener, boolean isFromExcitingTask){
        // One flag drives both choices, so exciting-task shows also hold the listener weakly.
        showRewardAd(listener, isFromExcitingTask, isFromExcitingTask);
    }

    public void showRewardAd(RewardVedioAdListener listener, boolean isUseWeakListenerType, boolean isFromExcitingTask){
        // Only the pool head is tried; with an empty pool the listener is neither stored nor
        // called, so the caller gets no callback at all.
        HKRewardAdWrapper adWrapper = adPools.isEmpty() ? null : adPools.get(0);
        if(adWrapper != null){
            adWrapper.isFromExcitingTask = isFromExcitingTask;
            adWrapper.showAd(listener, isUseWeakListenerType, isFromExcitingTask);
        }
        prepareRewardAd();
    }

    public boolean canShowAd(){
        // True only when the head wrapper's ad reports loaded; the head stays in the pool until
        // its onAdShow fires.
        return !(adPools == null || adPools.isEmpty()) &&
                adPools.get(0).realAd.isAdLoaded();
    }

    /**
     * The daily cap is upperLimit divided by points per video, so upperLimit "30" with point 10
     * allows 3 shows. With no enabled ExcitingVideo task the cap is 0, so any stored count, even
     * 0, returns true; a point of 0 throws ArithmeticException.
     */
    public boolean is3CountOneDay(){
        Task task = TaskManager.getINSTANCE().findEnableTask("ExcitingVideo");
        int count = 0;
        if(task != null){
            count = Integer.valueOf(task.getUpperLimit()) / task.getPoint();
        }
        if(MusicPre.getIns(MusicApplication.context).getVideoShowCount() >= count){
            return true;
        }
        return false;
    }

    /**
     * One instance per wrapper; it updates the shared pool and loading flag on the RewardAD it
     * holds and relays each event to the wrapper's weak listener first, then its strong one.
     */
    static class AdWrapperListener extends RewardVedioAdListener {
        /**
         * Set when the video finishes; onAdClosed checks it so a video closed early claims no
         * reward.
         */
        private boolean isCompleted;
        final RewardAD rewardAD;
        final RewardAD.HKRewardAdWrapper adWrapper;

        AdWrapperListener(RewardAD rewardAD, RewardAD.HKRewardAdWrapper adWrapper) {
            this.rewardAD = rewardAD;
            this.adWrapper = adWrapper;
        }

        @Override
        public void onAdLoaded() {
            AnaltyticsImpl.sendEvent("ads_incentive_fill");
            // Appended at the tail, so ads loaded earlier are shown first.
            rewardAD.adPools.add(adWrapper);
            rewardAD.isRewardAdLoading = false;
             AddPointQueueManager.getInstance().refreshQueue();
            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onAdLoaded();
            }

            if (adWrapper.adListener != null) {
                adWrapper.adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedLoad(int errcode) {
            CommonLog.d(RewardAD.TAG, "onAdFailedLoad--" + errcode);
            // Clearing the flag lets a later prepareRewardAd proceed; the failed wrapper never
            // enters the pool.
            rewardAD.isRewardAdLoading = false;
            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onAdFailedLoad(errcode);
            }
            if (adWrapper.adListener != null) {
                adWrapper.adListener.onAdFailedLoad(errcode);
            }
        }

        @Override
        public void onAdShow() {
            //可用的广告对象吃掉以后，把池子中对应的数据清除
            rewardAD.adPools.remove(adWrapper);
            rewardAD.adPools.trimToSize();

            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onAdShow();
            }


        }

        @Override
        public void onRewardedVideoCompleted() {
            isCompleted = true;
            // Only exciting-task shows raise the stored count that is3CountOneDay compares with
            // the cap, and the time of the latest one is stored with it.
            if (adWrapper.isFromExcitingTask) {
                MusicPre.getIns(MusicApplication.context).putVideoShowCount(MusicPre.getIns(MusicApplication.context).getVideoShowCount() + 1);
                MusicPre.getIns(MusicApplication.context).putVideoShowTime(System.currentTimeMillis());
            }
            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onRewardedVideoCompleted();
            }
            if (adWrapper.adListener != null) {
                adWrapper.adListener.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onAdClicked() {
            CommonLog.d(RewardAD.TAG, "onAdClicked");
            AnaltyticsImpl.sendEvent("ads_incentive_click");
            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onAdClicked();
            }
            if (adWrapper.adListener != null) {
                adWrapper.adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            CommonLog.d(RewardAD.TAG, "onAdClosed");
            if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
                adWrapper.adListenerWeakRef.get().onAdClosed();
                CommonLog.d(RewardAD.TAG, "onAdClosed ref");
            }
            if (adWrapper.adListener != null) {
                CommonLog.d(RewardAD.TAG, "onAdClosed strong");
                adWrapper.adListener.onAdClosed();
            }

            // The reward is requested only when the video ran to completion and the show came from
            // the exciting task; on success a dialog shows the points returned by the server.
            if (isCompleted && adWrapper.isFromExcitingTask) {
                TaskRequester.addPeriodicVideo(new UserCallBackAdapter<NormalBean>() {
                    @Override
                    public void onSuccess(NormalBean normalBean) {
                        super.onSuccess(normalBean);
                        DialogActivity.startDialogActivity(GlobleKt.getApplication(), String.valueOf(normalBean.getGetPoint()), R.string.exciting_dialog_title);
                    }

                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        super.onServerFailed(type, msg);
                    }

                    @Override
                    public void onFailure(@Nullable Call<ResponseBody> call, @Nullable Throwable t) {
                        super.onFailure(call, t);
                    }
                });
            }
        }
    }
}
