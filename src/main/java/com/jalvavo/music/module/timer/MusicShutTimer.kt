/*
 * Schedules a single stop-playback broadcast to AlarmReceiver after a delay. Delays under
 * THRESHOLD go through a main-thread Handler that posts a reusable QuickTask. Longer delays set a
 * system alarm with a broadcast PendingIntent. cancelTimer clears both paths.
 */
package com.jalvavo.music.module.timer

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.jalvavo.music.application
import music.commonlibrary.utils.CommonLog

class MusicShutTimer {

    private val mHandler = Handler(Looper.getMainLooper())

    private val mAlarmManager = AlarmManager()

    private var mQuickTask : QuickTask? = null

    fun startTimer(duration : Long) {
        // Short durations run on the handler, longer ones go through the system alarm
        if(duration < THRESHOLD){
            // Removing first keeps only one pending run: startTimer(3000) followed by
            // startTimer(2000) fires once, 2000 ms after the second call.
            mHandler.removeCallbacks(getQuickTask())
            mHandler.postDelayed(getQuickTask(), duration)
        }else {
            mAlarmManager.setAlarm(System.currentTimeMillis() + duration, getMusicStopIntent())
        }
    }

    private fun getQuickTask(): Runnable {
        if(mQuickTask == null){
            CommonLog.d(TAG, "create task")
            mQuickTask = QuickTask()
        }
        return mQuickTask!!
    }

    fun cancelTimer() {
        mQuickTask?.let{ mHandler.removeCallbacks(it)}
        mAlarmManager.cancelAlarm(getMusicStopIntent())
    }

    private fun getMusicStopIntent(): PendingIntent {
        // The same request code and intent give an equivalent PendingIntent each time, so
        // cancelTimer matches the alarm that startTimer set.
        return PendingIntent.getBroadcast(application, ID,
                Intent(application, AlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    inner class QuickTask : Runnable {
        override fun run() {
            application.sendBroadcast(Intent(application, AlarmReceiver::class.java))
        }

    }

    companion object {
        const val ID = 1
        const val TAG = "MusicStopTimer"
        const val THRESHOLD = 5000
    }
}
