/*
 * Drives the gold countdown shown in the float window. onModelBinding attaches the model to the
 * layout binding, watches chronometer state changes, and registers a callback with
 * IntervalGoldManager before syncing. Clicks then branch on the chronometer's state, and users
 * without a user bean are sent to login first. The remaining methods open the home screen, show a
 * period dialog or set the done text from the GoldTimer task's points.
 */
package com.jalvavo.music.module.window.gold;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.databinding.WindowIntervalGoldBinding;
import com.jalvavo.music.dialog.task.PeriodGoldDialog;
import com.jalvavo.music.helper.IntervalGoldManager;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.notification.item.PeriodCoinNotification;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.views.ChronometerView;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class IntervalGoldModel {

    private WindowIntervalGoldBinding mBinding;
    /**
     * Defaults to the application context, so the no-arg constructor used by the float window
     * leaves mDialog null until showPeriodGoldDialog creates it.
     */
    private Context mContext = GlobleKt.getApplication();
    private PeriodGoldDialog mDialog;
    private IntervalGoldManager.Callback mCallback;

    public IntervalGoldModel() {
    }

    public IntervalGoldModel(Context context) {
        mContext = context;
        mDialog = new PeriodGoldDialog(mContext);
    }

    /**
     * Must run before onFloatingGoldWindowClick, which reads mBinding and mCallback; the cast
     * throws ClassCastException for any other binding type.
     */
    public <T extends ViewDataBinding> void onModelBinding(T binding) {
        mBinding = (WindowIntervalGoldBinding) binding;
        mBinding.setModel(this);
        binding.executePendingBindings();
        mBinding.chronView.setOnStateListener(new ChronometerView.OnStateListener() {
            @Override
            public void onCaptureState(int state) {
                // Only state 2 posts a PeriodCoinNotification; every other state is ignored here.
                if (state == 2) {
                    PeriodCoinNotification periodCoinNotification = new PeriodCoinNotification();
                    periodCoinNotification.show();
                }
            }
        });

        mCallback = new IntervalGoldManager.Callback(mBinding.chronView, mContext) {
            @Override
            public boolean isHandleInWindow() {
                return true;
            }
        };
        checkPeriodGoldCount(mCallback);
    }

    public void onFloatingGoldWindowClick() {
        // With no user bean it opens LoginActivity with isShowSkip set and returns.
        // FLAG_ACTIVITY_NEW_TASK is required because mContext may be the application context
        // rather than an activity.
        if (UserManager.getInstance().getUserBen() == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("isShowSkip", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }

        int cameraState = mBinding.chronView.getState();
        // State 0 registers and syncs again and 1 does nothing. State 2 logs the event, opens home
        // and adds coins, while 3 logs and opens home without adding coins. Any other value is
        // ignored.
        switch (cameraState) {
            case 0:
                checkPeriodGoldCount(mCallback);
                break;
            case 1:
                break;
            case 2:
                AnaltyticsImpl.sendEvent("task_countdown_desktop");
                jumpToHome();
                addPeriodGoldCount(mCallback);
                break;

            case 3:
                AnaltyticsImpl.sendEvent("task_countdown_desktop");
                jumpToHome();
                break;
        }
    }


    //跳转到首页，并要求展示广告
    public void jumpToHome() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("showAd", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public void showPeriodGoldDialog(Context context) {
        if (mDialog == null) {
            mDialog = new PeriodGoldDialog(context);
        }
        mDialog.show();
    }


    public void checkPeriodGoldCount(IntervalGoldManager.Callback callback) {
        IntervalGoldManager.getInstance().register(callback);
        IntervalGoldManager.getInstance().sync();
    }


    public void setSateDoneText(Context context, ChronometerView chronView) {
        Task task = TaskManager.getINSTANCE().findTask("GoldTimer");
        if (task != null) {
            // Builds text such as "+50" from the task's point value; if no GoldTimer task is found
            // the chronometer text is left unchanged.
            String points = "+" + String.valueOf(task.getPoint());
            chronView.setStateDoneText(points);
        }
    }

    public void addPeriodGoldCount(IntervalGoldManager.Callback callback) {
        IntervalGoldManager.getInstance().addCoins(callback);
    }
}
