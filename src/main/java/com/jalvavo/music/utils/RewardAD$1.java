package com.jalvavo.music.utils;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * Routes the ad SDK events for one wrapper to the pool, the analytics and the caller's weak and
 * strong listeners.
 */
class RewardAD$1 extends RewardVedioAdListener {
    /**
     * Set when the video plays to the end; onAdClosed reads it so points are claimed only for a
     * completed view.
     */
    private boolean isCompleted;
    final RewardAD rewardAD;
    final RewardAD.HKRewardAdWrapper adWrapper;

    RewardAD$1(RewardAD rewardAD, RewardAD.HKRewardAdWrapper adWrapper) {
        this.rewardAD = rewardAD;
        this.adWrapper = adWrapper;
    }

    @Override
    public void onAdLoaded() {
        AnaltyticsImpl.sendEvent("ads_incentive_fill");
        // The wrapper joins the pool only after it loads, so canShowAd never sees an ad that is
        // still loading.
        rewardAD.adPools.add(adWrapper);
        // Clears the loading flag so prepareRewardAd may start a new load.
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
        // Clears the flag on failure as well, or prepareRewardAd would never try again.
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
        // Called only for the weak listener; a strong adListener gets no onAdShow.
        rewardAD.adPools.trimToSize();

        if (adWrapper.adListenerWeakRef != null && adWrapper.adListenerWeakRef.get() != null) {
            adWrapper.adListenerWeakRef.get().onAdShow();
        }


    }

    @Override
    public void onRewardedVideoCompleted() {
        isCompleted = true;
        // Only exciting-task views count toward the daily limit checked by is3CountOneDay.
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

        // Points are requested only when the video completed and came from the exciting task,
        // after both listeners have been told the ad closed.
        if (isCompleted && adWrapper.isFromExcitingTask) {
            TaskRequester.addPeriodicVideo(new UserCallBackAdapter<NormalBean>() {
                @Override
                public void onSuccess(NormalBean normalBean) {
                    super.onSuccess(normalBean);
                    // The dialog shows the points value from the server reply.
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
