/*
 * Schedules and cancels one-shot wall-clock wakeup alarms through the platform alarm service. It
 * picks the most exact scheduling call that the running API level offers and logs the target time.
 */
package com.jalvavo.music.module.timer

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.jalvavo.music.application
import music.commonlibrary.utils.CommonLog
import java.util.Calendar

class AlarmManager {
    private val mAlarmManger = application.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager

    fun setAlarm(timeStamp: Long, pendingIntent: PendingIntent) {
        // From API 23 the alarm may also fire during Doze idle. API 21 and 22 get exact timing
        // without that, and older levels fall back to plain set.
        if (Build.VERSION.SDK_INT >= 23) {
            mAlarmManger.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= 21) {
            mAlarmManger.setExact(android.app.AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        } else {
            mAlarmManger.set(android.app.AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        CommonLog.d("AlarmManager", "set alarm " + calendar.time.toString())
    }

    /**
     * Alarms are matched by PendingIntent, so pass one built the same way as in setAlarm.
     */
    fun cancelAlarm(pendingIntent: PendingIntent) {
        mAlarmManger.cancel(pendingIntent)
    }
}
