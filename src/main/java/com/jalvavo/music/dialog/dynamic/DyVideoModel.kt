package com.jalvavo.music.dialog.dynamic

import android.app.Activity
import android.app.Dialog
import com.jalvavo.music.activities.VideoViewActivity
import music.commonlibrary.cloudDataSource.CloudMedia

/**
 * Model of the video link dialog: playing opens the shared videos in the video player, closing
 * just dismisses.
 */
class DyVideoModel(private val activity: Activity, private val dialog: Dialog,
                   private val videos: ArrayList<CloudMedia>, val extraInfo: DyExtraInfo) {

    fun playVideo() {
        // The dialog is dismissed before the player opens, so it is gone when the user returns.
        dialog.dismiss()
        VideoViewActivity.toVideoListForLocal(activity, videos, -1, 0, false)
    }

    fun closeDialog() {
        dialog.dismiss()
    }
}
