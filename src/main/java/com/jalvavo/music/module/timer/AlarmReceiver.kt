/*
 * Broadcast receiver that ends playback when a stop timer fires. It pauses the music player and,
 * if a video player controller exists, pauses that too. The broadcast's context and intent are
 * ignored.
 */
package com.jalvavo.music.module.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.music.application
import com.jalvavo.music.player.MusicPlayerController
import com.jalvavo.music.window.WindowActionController
import music.commonlibrary.utils.CommonLog

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        CommonLog.d("MusicStopTimer", "onReceive stop play")
        stopMusic()
        stopVideo()
    }

    private fun stopMusic() {
        MusicPlayerController.getInstance(application).pause()
    }

    private fun stopVideo(){
        WindowActionController.getInstance().videoPlayerController?.pause()
    }
}
