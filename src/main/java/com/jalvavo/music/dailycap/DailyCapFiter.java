/*
 * Shows a daily notification when a check is due and keeps the polling chain going, and separately
 * enforces a per-day limit on shown notifications. sendNotify asks CheckStatusUtils whether a
 * check is due. If one is, it fetches a notification asynchronously, counts and timestamps it in
 * MusicPre, shows it and then arms the next alarm; otherwise it only arms the next alarm.
 * isAllowLimitShow reads the stored cap and count, and filter rolls the count over when the stored
 * date is not today.
 */
package com.jalvavo.music.dailycap;

import android.content.Context;

import com.jalvavo.music.module.notification.NotificationObtainListener;
import com.jalvavo.music.module.notification.NotificationObtainer;
import com.jalvavo.music.module.notification.NotificationProxy;
import com.jalvavo.music.utils.CheckStatusUtils;
import com.jalvavo.music.utils.MusicPre;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import music.commonlibrary.utils.DebugLog;

public class DailyCapFiter {

    /**
     * 弹出
     * @param context
     */
    public static void sendNotify(Context context) {

        // The interval is stored in seconds, so a stored 3600 gives 3,600,000 ms, one hour; with
        // DebugLog.DEBUG set it polls every minute.
        long time = DebugLog.DEBUG ? 60 * 1000 : MusicPre.getIns(context).getNotificationInterval() * 1000;

        if (CheckStatusUtils.enableStartDaliyCapResidentCheck(context)) {
             final long l = time ;
            NotificationObtainer obtainer = new NotificationObtainer();
            obtainer.getNotification(context, new NotificationObtainListener<NotificationProxy>() {
                @Override
                public void onObtain(NotificationProxy object) {
                    // A null result means there is nothing to show, but the next alarm is still
                    // armed below.
                    if (object != null) {
                        MusicPre.getIns(context).addNotifyShowedTimes();
                        MusicPre.getIns(context).setLastNotificationTime(System.currentTimeMillis());
                        object.show();
                        DebugLog.e("PriorityNotification", "notification 发送成功");
                    }
                    // In this branch rescheduling happens only inside the callback, so the next
                    // poll depends on onObtain being called.
                    AlarmHelper.getHelper(context).startCheckStatus(AlarmHelper.PENDING_TYPE, l);
                }
            });
        } else {
            AlarmHelper.getHelper(context).startCheckStatus(AlarmHelper.PENDING_TYPE, time);
        }
    }

    /**
     * 今天是否还允许显示通知 - true允许 false不允许
     *
     * @param context
     * @return
     */
    public static boolean isAllowLimitShow(Context context) { /*--只控制弹窗数量，不管timer--*/

        int allowShowTimes = MusicPre.getIns(context).getDailyCap();
        int curShowTimes = MusicPre.getIns(context).getNotifyShowedTimes();
        return filter(context, curShowTimes, allowShowTimes);

    }

    private static boolean filter(Context context, int curTimes, int allowTimes) {
        // A cap of -1 blocks every notification.
        if (allowTimes == -1) {
            return false;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            // Days are compared as day-month-year strings, so the count resets at the first check
            // after local midnight.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String cur_date = sdf.format(calendar.getTime());
            String last_date = MusicPre.getIns(context).getLimitDate();
            if (last_date == null) {
                //说明是刚生成实例
                MusicPre.getIns(context).setLimitDate(cur_date);
                if (curTimes >= allowTimes)
                    return false;
            } else {
                if (cur_date.equals(MusicPre.getIns(context).getLimitDate())) {
                    //仍是同一天
                    MusicPre.getIns(context).setLimitDate(cur_date);
                    // Same day: a count of 3 against a cap of 3 refuses.
                    if (curTimes >= allowTimes)
                        return false;
                } else {
                    //说明天数已经变化了
                    MusicPre.getIns(context).setNotifyShowedTimes(0);
                    MusicPre.getIns(context).setLimitDate(cur_date);
                    curTimes = 0;
                    if (curTimes >= allowTimes)
                        return false;
                }
            }
        } catch (Throwable e) {
            // Any failure while reading or writing the preferences refuses the notification.
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
