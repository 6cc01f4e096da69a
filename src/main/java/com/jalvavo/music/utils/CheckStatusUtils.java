/*
 * Decides whether a resident daily-cap notification check may start, and when the next one is due.
 * enableStartDaliyCapResidentCheck requires four conditions: outside 01:00–07:00, DailyCapFiter
 * allows showing, enough time since the last notification, and the app not in the foreground. The
 * conditions are evaluated left to right and stop at the first failure, so later checks and their
 * logs are skipped. Intervals come from MusicPre in seconds and are converted to milliseconds;
 * debug builds use one minute instead.
 */
package com.jalvavo.music.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.jalvavo.music.dailycap.DailyCapFiter;

import java.util.Calendar;
import java.util.List;

import music.android.utils.Utils;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.DebugLog;

public class CheckStatusUtils {
    public static final String TAG = "PriorityNotification";

    /**
     * 60000 ms is one minute, used in place of the stored interval when DebugLog.DEBUG is set.
     */
    public static final long HOUR_4_DEBUG = 60000l;

    public static boolean enableStartDaliyCapResidentCheck(Context mContext) {
        boolean res = isTimeInRange() && isDailyCapRemain(mContext) && isCheckAndNotifyTimeAccord(mContext) && isBackground(mContext);
        CommonLog.e(TAG, "四个条件判断完成，能否启动结果为 CheckStatusUtils enableStartDaliyCapResidentCheck res = " + res);
        return res;
    }

    public static long getTimeForNextResidentCheck(Context mContext) {
        /**
         * 得到下次执行检查通知的时间
         */
        long limtTime;
        if (DebugLog.DEBUG) {
            limtTime = 60 * 1000;
        } else {
            limtTime = MusicPre.getIns(mContext).getNotificationInterval() * 1000;
        }
        // Returns the remaining wait while the interval has not passed. For example, an interval
        // of 3600 s notified 1000 s ago gives 3600000 − 1000000 = 2600000 ms. Once the interval
        // has passed, the full interval is returned.
        if (System.currentTimeMillis() - MusicPre.getIns(mContext).getLastNotificationTime() < limtTime) {
            limtTime = limtTime - System.currentTimeMillis() + MusicPre.getIns(mContext).getLastNotificationTime();
        }
        return limtTime;
    }

    public static boolean isTimeInRange() {
        //不在凌晨1点到7点之间时返回true
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 1 to 6 are blocked; hour 0 and hour 7 onward pass.
        boolean res = hour >= 1 && hour < 7;
        CommonLog.e(TAG, "是不是在非凌晨 isTimeInRange hour = " + hour + "res = " + !res);
        return !res;
    }

    public static boolean isDailyCapRemain(Context context) {
        boolean res = DailyCapFiter.isAllowLimitShow(context);
        DebugLog.e(TAG, "DailyCap是否满足条件 isDailyCapRemain res = " + res);
        return res;
    }

    public static boolean isCheckAndNotifyTimeAccord(Context context) {
        long h_4;
        if (DebugLog.DEBUG)
            h_4 = HOUR_4_DEBUG;
        else
            h_4 = MusicPre.getIns(context).getNotificationInterval() * 1000;
        long current = System.currentTimeMillis();
        long lastNotifyTime = MusicPre.getIns(context).getLastNotificationTime();
        long dur_notify = current - lastNotifyTime;
        // A stored time of 0 means no notification was ever sent, and that passes immediately.
        boolean res = lastNotifyTime == 0 || dur_notify >= h_4;
        CommonLog.e(TAG, "isLastCheckOrNotifyTimeInRange res = " + res + " cur = " + current + " lastNotify = " + lastNotifyTime + " dur_notify = " + dur_notify);
        return res;

    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean res = false;
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                // If several processes match the package name, the last one decides; with no match
                // the result stays false.
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(context.getPackageName())) {
                        if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            res = true;
                        } else {
                            res = false;
                        }
                    }
                }
            }
        } else {
            // Used only when the ActivityManager service is unavailable.
            res = Utils.isAppInBackground();
        }

        CommonLog.e(TAG, "isBackground" + "是否满足条件 isBackground res = " + res);
        return res;
    }

}
