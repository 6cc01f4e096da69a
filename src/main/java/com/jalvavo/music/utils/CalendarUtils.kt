/*
 * Calendar day helpers that compare or truncate millisecond timestamps. They use fresh Calendar
 * instances in the default time zone and locale. Each function builds its own Calendar, so no
 * state is shared between calls.
 */
package com.jalvavo.music.utils

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance

object CalendarUtils {

    /**
     * The receiver Calendar is not read. The timestamp's year, month and day are compared with
     * those of a fresh Calendar for the current moment.
     */
    @JvmStatic
    fun Calendar.isToday(timeStamp: Long): Boolean {
        val customDateCalendar = getInstance()
        val currentYear = customDateCalendar.get(YEAR)
        val currentMonth = customDateCalendar.get(MONTH)
        val currentDate = customDateCalendar.get(DAY_OF_MONTH)
        val srcDateCalendar = getInstance().apply { setTimeInMillis(timeStamp) }
        val srcYear = srcDateCalendar.get(YEAR)
        val srcMonth = srcDateCalendar.get(MONTH)
        val srcDate = srcDateCalendar.get(DAY_OF_MONTH)
        return currentYear == srcYear && currentMonth == srcMonth && currentDate == srcDate
    }


    /**
     * Neither the receiver nor timeStamp is read. The result is midnight of the current day, taken
     * from now's year, month and day with hour, minute and second set to zero.
     */
    @JvmStatic
    fun Calendar.getStartTimeStamp(timeStamp: Long): Long {
        val customDateCalendar = getInstance()
        val target = getInstance().apply { set(customDateCalendar.get(YEAR),
                customDateCalendar.get(MONTH),customDateCalendar.get(DAY_OF_MONTH),0,0,0) }

        // set(year, month, day, h, m, s) leaves the millisecond field at the value it had when
        // getInstance() ran. Without this line the result could be up to 999 ms past midnight.
        target.set(MILLISECOND, 0)
        return target.timeInMillis
    }


    /**
     * Truncates to local midnight of the given instant's day. For example, 10:15:30.250 becomes
     * 00:00:00.000 of that same date.
     */
    @JvmStatic
    fun getDayStartTimeStamp(dayTimeInMills: Long):Long{
        var calendar = getInstance().apply { setTimeInMillis(dayTimeInMills) }
        calendar.set(MILLISECOND,0)
        calendar.set(HOUR_OF_DAY,0)
        calendar.set(MINUTE,0)
        calendar.set(SECOND,0)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun isToday( timeStamp: Long): Boolean {
        val customDateCalendar = getInstance()
        val currentYear = customDateCalendar.get(YEAR)
        val currentMonth = customDateCalendar.get(MONTH)
        val currentDate = customDateCalendar.get(DAY_OF_MONTH)
        val srcDateCalendar = getInstance().apply { setTimeInMillis(timeStamp) }
        val srcYear = srcDateCalendar.get(YEAR)
        val srcMonth = srcDateCalendar.get(MONTH)
        val srcDate = srcDateCalendar.get(DAY_OF_MONTH)
        return currentYear == srcYear && currentMonth == srcMonth && currentDate == srcDate
    }

    /**
     * Matches year, month and day-of-month in the default zone, so the order of the two arguments
     * does not change the result.
     */
    @JvmStatic
    fun isSameDay(dstTimeMills:Long, srcTimeMills: Long) : Boolean{
        val srcDateCalendar = getInstance().apply { setTimeInMillis(srcTimeMills) }
        val currentYear = srcDateCalendar.get(YEAR)
        val currentMonth = srcDateCalendar.get(MONTH)
        val currentDate = srcDateCalendar.get(DAY_OF_MONTH)
        val customDateCalendar = getInstance().apply { setTimeInMillis(dstTimeMills) }
        val srcYear = customDateCalendar.get(YEAR)
        val srcMonth = customDateCalendar.get(MONTH)
        val srcDate = customDateCalendar.get(DAY_OF_MONTH)
        return currentYear == srcYear && currentMonth == srcMonth && currentDate == srcDate
    }

}
