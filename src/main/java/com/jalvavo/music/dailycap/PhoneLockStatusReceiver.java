/*
 * Drives the polling from screen events. Screen off cancels the pending alarm and stops the player
 * and power floating windows. Screen on without the lock screen, or the user unlocking, starts a
 * check. startCheck starts NotifyFilterService at once when CheckStatusUtils says a check is due,
 * and otherwise arms an alarm for the remaining wait.
 */
package com.jalvavo.music.dailycap;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvavo.music.utils.CheckStatusUtils;
import com.jalvavo.music.window.WindowActionController;

import music.commonlibrary.utils.DebugLog;

public class PhoneLockStatusReceiver extends BroadcastReceiver {
    public static final String TAG = "PhoneLockStatusReceiver" ;
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.e(TAG,"PhoneLockStatusReceiver onReceive ACTION = " + intent.getAction() );
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            closeCheck(context);
            WindowActionController.getInstance().stopWindowPlayer();
            WindowActionController.getInstance().stopWindowPower();
        }else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
             // When the screen turns on at the lock screen, nothing starts here;
             // ACTION_USER_PRESENT after unlock starts the check instead.
             boolean islocked =  manager.inKeyguardRestrictedInputMode() ;
            if (islocked == false) {
                startCheck(context);
            }
        }else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            startCheck(context);
        }
    }

    void closeCheck(Context context){
        AlarmHelper.getHelper(context).stopCheckStatus();
    }

    void startCheck(Context context){
        if (CheckStatusUtils.enableStartDaliyCapResidentCheck(context)) {
            DebugLog.i(TAG,"符合查询条件，开始准备检测状态");
            AlarmHelper.getHelper(context).startCheckStatus(AlarmHelper.NOT_PEND_TYPE, 0);
        }else {
            // For example, a returned 120000 arms the alarm two minutes out.
            long time = CheckStatusUtils.getTimeForNextResidentCheck(context);
            DebugLog.i(TAG,"不符合查询条件，距上次查询或弹出时间条件不满足，开始准备检测状态计划 将于"+time+"ms后执行查询");
            AlarmHelper.getHelper(context).startCheckStatus(AlarmHelper.PENDING_TYPE, time);
        }
    }
}
