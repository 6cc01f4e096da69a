/*
 * Daily check-in task entry plus static checks of the current user's check-in state. Two sources
 * are combined: the server flag on the user object, and local task records from TaskManager.
 * isTodayChecked accepts either source, isEverChecked looks for any local record, and
 * getCheckContinuous reports the streak only while the last server update is recent. Every check
 * returns false or 0 when UserManager has no current user.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.CalendarUtils;
import com.jalvavo.music.viewmodels.user.task.CheckInTaskItemModel;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

import java.util.Calendar;

/**
 * Description: 签到Task
 */

public class CheckInTask extends TaskUIInfo {

    public CheckInTask() {
        super("CheckIn", MusicApplication.context
                .getString(R.string.Daily_check_in),
            R.drawable.icon_task_checkin,
            MusicApplication.context.getString(R.string.Check),
            GlobleKt.getString(R.string.Daily_check_in));
    }

    /**
     * Lets a subclass supply its own description line while keeping the CheckIn key, title, icon
     * and button.
     */
    public CheckInTask(String line) {
        super("CheckIn", MusicApplication.context
                .getString(R.string.Daily_check_in),
            R.drawable.icon_task_checkin,
            MusicApplication.context.getString(R.string.Check),
            line);
    }

    @Override protected TaskItemModel createItemModel(final SupportFragment fragment) {
        return new CheckInTaskItemModel(fragment, this);
    }

    public static boolean isTodayChecked() {
        // The server flag is checked first. The local lookup runs only when that flag is false,
        // and it uses the current time to pick today's records.
        return isCheckedFromUser() || isCheckedFromLocal(System.currentTimeMillis());
    }

    public static boolean isEverChecked() {
        return isCheckedFromLocal(0);
    }

    /**
     * True only when the user's last update time is today and the server check-in flag is set. A
     * flag set yesterday counts as unchecked.
     */
    public static boolean isCheckedFromUser() {
        boolean checked = false;
        final UserBen currentUser = UserManager.getInstance().getUserBen();
        if (currentUser != null) {
            final long lastUpdate = currentUser.getLastUpdateTime();
            final boolean sameDay = CalendarUtils.isToday(Calendar.getInstance(), lastUpdate);
            final boolean remoteChecked = currentUser.getCheckInState();
            if (sameDay && remoteChecked) {
                checked = true;
            }
        }
        return checked;
    }

    /**
     * A positive timestamp is moved to the start of its day, and only records for that day count.
     * Zero or a negative value searches all of the user's CheckIn records. The result starts as
     * true and is cleared by an empty lookup or a missing user.
     */
    public static boolean isCheckedFromLocal(final long dayTimeStamp) {

        boolean checked = true;
        final UserBen currentUser = UserManager.getInstance().getUserBen();
        if (currentUser != null) {
            if (dayTimeStamp > 0) {
                final long startTimeStamp = CalendarUtils
                    .getStartTimeStamp(Calendar.getInstance(), dayTimeStamp);
                if (TaskManager.getINSTANCE()
                    .getTaskRecord(currentUser.getHiId(), "CheckIn", startTimeStamp).isEmpty()) {
                    checked = false;
                }
            } else if (TaskManager.getINSTANCE()
                    .getTaskRecord(currentUser.getHiId(), "CheckIn").isEmpty()) {
                checked = false;
            }
        } else {
            checked = false;
        }
        return checked;
    }

    public static int getCheckContinuous() {
        final UserBen currentUser = UserManager.getInstance().getUserBen();
        if (currentUser != null) {
            final long lastUpdate = currentUser.getLastUpdateTime();
            // Adds one day in milliseconds (86,400,000). For example, a last update at 20:00
            // yesterday gives 20:00 today, so the streak still counts.
            long nextDayTimeStamp = lastUpdate + 24 * 3600 * 1000;

            final boolean sameDay = CalendarUtils.isToday(Calendar.getInstance(), lastUpdate);
            final boolean nextSameDay = CalendarUtils
                .isToday(Calendar.getInstance(), nextDayTimeStamp);
            // When the last update is older than yesterday, the streak counts as broken and 0 is
            // returned.
            if (sameDay || nextSameDay) {
                return currentUser.getCheckInContinuous();
            }
        }

        return 0;
    }

}
