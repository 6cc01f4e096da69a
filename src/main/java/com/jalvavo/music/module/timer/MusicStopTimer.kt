/*
 * Runs a countdown that stops music and video playback when it finishes, reporting the time left
 * each second to an optional, weakly held listener. startTimer replaces any running countdown, and
 * remain reads the value from the last tick. In onFinish, playback stops at once unless
 * MusicStopManager asks to wait for the current media and something is still playing. In that case
 * it calls MusicStopManager.cancel and returns without stopping.
 */
package com.jalvavo.music.module.timer

import android.os.CountDownTimer
import com.jalvavo.music.application
import com.jalvavo.music.player.MusicPlayerController
import com.jalvavo.music.window.WindowActionController
import music.commonlibrary.utils.CommonLog
import java.lang.ref.WeakReference

class MusicStopTimer {
    /**
     * Held weakly so the timer does not keep a listener alive; a collected listener simply stops
     * getting ticks.
     */
    private var mRefer : WeakReference<OnTickListener>? = null
    private var mCounter : MusicStopCounter? = null

    fun resetListener(listener: OnTickListener?){
        mRefer = if (listener == null) null else WeakReference(listener)
    }

    /**
     * Zero when no countdown exists, including after onFinish or cancelTimer.
     */
    val remain: Long
        get() = mCounter?.millsLeft ?: 0

    fun startTimer(duration: Long) {
        mCounter?.cancel()
        mCounter = MusicStopCounter(duration)
        mCounter?.start()
    }

    fun cancelTimer() {
        mCounter?.cancel()
        mCounter = null
    }

    inner class MusicStopCounter(millisInFuture: Long) : CountDownTimer(millisInFuture, INTERVAL) {

        var millsLeft = millisInFuture

        override fun onTick(millisUntilFinished: Long) {
            millsLeft = millisUntilFinished
            mRefer?.get()?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            // Cleared first so remain reads 0 from here on; a startTimer called from the
            // listener's onFinish keeps its new counter.
            mCounter = null
            mRefer?.get()?.onFinish()
            CommonLog.d(TAG, "receive timer")
            stopPlayer()
        }

        private fun stopPlay() {
            stopMusic()
            stopVideo()
            MusicStopManager.cancel()
        }

        private fun stopMusic(){
            MusicPlayerController.getInstance(application).pause()
        }

        private fun stopVideo(){
            WindowActionController.getInstance().stopWindowPower()
            WindowActionController.getInstance().stopWindowPlayer()
            WindowActionController.getInstance().videoPlayerController?.stop()
        }

        private fun stopPlayer(){
            if(MusicStopManager.stopWhenMusicFinish()){
                val left = getPlayLeft()
                CommonLog.d(TAG, "is playing wait for : " + left)
                if(left > 0){
                    MusicStopManager.cancel()
                    return
                }
            }
            CommonLog.d(TAG, "stop play immediately")
            stopPlay()
        }

        /**
         * Uses the music player if it is playing, otherwise a buffering or playing video. -1 means
         * nothing is playing, which makes stopPlayer stop at once.
         */
        private fun getPlayLeft() : Long{
            val musicController = MusicPlayerController.getInstance(application)
            return if(musicController.isPlaying){
                musicController.left
            }else {
                val controller = WindowActionController.getInstance().videoPlayerController
                if (controller != null && controller.isBufferingOrPlaying) {
                    controller.left
                } else {
                    -1
                }
            }
        }
    }

    companion object {
        const val TAG = "MusicStopTimer"
        const val INTERVAL = 1000L
    }
}
