/*
 * Polls every 500 ms for the floating-window permission and, once FloatWindowManager reports it
 * granted, stops polling and opens the target activity. startPollingPermission queues one delayed
 * check, and each failing check queues the next, so polling continues until the permission
 * appears, cancelPollingSettings is called, or the owner is gone.
 */
package com.jalvavo.music.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

public class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {

    private static final long PERMISSION_POLLING_INTERVAL = 500L;

    private static final int MSG_POLL_PERMISSION = 0;

    private Context mContext;

    private Class mTargetClass;


    public SettingsPoolingHandler(Context ownerInstance, Class targetClass) {
        super(ownerInstance);
        mContext = ownerInstance;
        mTargetClass = targetClass;
    }

    @Override
    public void handleMessage(Message msg) {
        // When getOwnerInstance returns null no further message is queued, which ends the polling.
        Context context = getOwnerInstance();
        if (context != null) {
            switch (msg.what) {
                case MSG_POLL_PERMISSION:
                    if(FloatWindowManager.getInstance().checkPermission(mContext)){
                        // Pending checks are removed before the launch so a queued duplicate
                        // cannot open the activity a second time.
                        cancelPollingSettings();
                        startTargetActivity();
                    }else{
                        startPollingPermission();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void startPollingPermission() {
        sendMessageDelayed(obtainMessage(MSG_POLL_PERMISSION),
                PERMISSION_POLLING_INTERVAL);
    }

    public void cancelPollingSettings() {
        removeMessages(MSG_POLL_PERMISSION);
    }


    void startTargetActivity() {
        final Intent newIntent = new Intent();
        newIntent.setClass(mContext, mTargetClass);
        mContext.startActivity(newIntent);
    }


    /**
     * startTargetActivity needs both fields, so polling should be cancelled before this is called.
     */
    public void destory(){
        mContext = null;
        mTargetClass = null;
    }
}
