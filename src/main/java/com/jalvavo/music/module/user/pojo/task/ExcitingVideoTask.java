/*
 * Reward-video task entry whose button chooses between three dialog modes and playing a rewarded
 * ad directly. RewardAD decides which branch runs. MusicPre keeps a per-day count of mode 1 dialog
 * showings, and once that count reaches three the ad plays instead of the dialog. The most
 * recently built dialog is kept in the task's field.
 */
package com.jalvavo.music.module.user.pojo.task;

import android.view.View;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.dialog.task.ExcitingVideoDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.utils.CalendarUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.RewardAD;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;

import org.jetbrains.annotations.NotNull;

public class ExcitingVideoTask extends TaskUIInfo {

    /**
     * Replaced on every click that builds a dialog. It is shared by all item models this task
     * creates, because they write through ExcitingVideoTask.this.
     */
    private ExcitingVideoDialog dialog;

    public ExcitingVideoTask() {
        super("ExcitingVideo",
              GlobleKt.getString(R.string.Incentive_video_task_title),
              R.drawable.icon_task_inform_excitingvideo, "",
              MusicApplication.context.getString(R.string.Incentive_video_task_title));
    }

    @Override
    protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new TaskItemModel(fragment, this) {
            @Override
            public void onButtonClick(@NotNull View v) {
                super.onButtonClick(v);

                AnaltyticsImpl.sendEvent("task_incentive_click");
                // When is3CountOneDay holds, only the mode 3 dialog is shown and no ad is
                // requested.
                if (RewardAD.newInstance().is3CountOneDay()) {
                    ExcitingVideoTask.this.dialog = new ExcitingVideoDialog(fragment.getContext(),
                            3);
                    if (!ExcitingVideoTask.this.dialog.isShowing()) {
                        ExcitingVideoTask.this.dialog.show();
                    }
                } else if (RewardAD.newInstance().canShowAd()) {
                    // Resets the counter when the stored time is not today, so the three-dialog
                    // allowance starts over each day.
                    if (!CalendarUtils.isToday(MusicPre.getIns(MusicApplication.context).getVideoDialogTime())) {
                        MusicPre.getIns(MusicApplication.context).putVideoDialogCount(0);
                    }

                    int count = MusicPre.getIns(MusicApplication.context).getVideoDialogCount();
                    // Counts 0, 1 and 2 show the mode 1 dialog and increase the count. For
                    // example, the fourth time this branch runs on one day it finds 3 and plays
                    // the ad instead.
                    if (count < 3) {
                        ExcitingVideoTask.this.dialog = new ExcitingVideoDialog(fragment.getContext(),
                                1);
                        if (!ExcitingVideoTask.this.dialog.isShowing()) {
                            ExcitingVideoTask.this.dialog.show();
                            MusicPre.getIns(MusicApplication.context).putVideoDialogCount(count + 1);
                            // Saving the time lets the check above tell whether the stored count
                            // belongs to today.
                            MusicPre.getIns(MusicApplication.context).putVideoDialogTime(System.currentTimeMillis());
                        }
                    } else {
                        // Of the listener callbacks, only onAdClosed does anything. It runs the
                        // lazy login intercept for the ExcitingVideo key, with a callback that
                        // returns null.
                        RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                            @Override public void onAdLoaded() {
                            }

                            @Override public void onAdFailedLoad(int i) {
                            }

                            @Override public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                                LazyLoginIntercept.Companion
                                        .getINSTANCE()
                                        .callIntercept(
                                                fragment.getContext(),
                                                "ExcitingVideo",
                                                new Function0<Object>() {
                                                    @Override public Object invoke() {
                                                        return null;
                                                    }
                                                });
                            }
                        }, true);
                        // This event is sent right after the show request, whatever the listener
                        // later reports.
                        AnaltyticsImpl.sendEvent("ads_incentive_show");
                    }
                } else {
                    // When no ad can be shown, a failure event is sent, prepareRewardAd is called
                    // and the mode 2 dialog is displayed.
                    AnaltyticsImpl.sendEvent("task_incentive_fail");
                    RewardAD.newInstance().prepareRewardAd();
                    ExcitingVideoTask.this.dialog = new ExcitingVideoDialog(fragment.getContext(),
                            2);
                    if (!ExcitingVideoTask.this.dialog.isShowing()) {
                        ExcitingVideoTask.this.dialog.show();
                    }
                }
            }
        };
    }
}
