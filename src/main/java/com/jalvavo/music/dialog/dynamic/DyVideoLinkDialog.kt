/*
 * Builds and shows a new video link dialog on each call to show. It inflates the data-bound
 * layout, wraps it in an AlertDialog and hands the binding a DyVideoModel that holds the dialog,
 * so the model's play and close actions can dismiss it.
 */
package com.jalvavo.music.dialog.dynamic

import android.app.Activity
import android.app.AlertDialog
import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvavo.music.R
import com.jalvavo.music.databinding.LayoutDyvideoDialogBinding
import com.jalvavo.music.resource
import music.commonlibrary.cloudDataSource.CloudMedia

/**
 * Dialog for a shared video link: the video's picture and title with a play button.
 */
class DyVideoLinkDialog(private val activity: Activity, private val videos: ArrayList<CloudMedia>,
                        private val info: DyExtraInfo) {

    fun show() {
        val binding = DataBindingUtil.inflate<LayoutDyvideoDialogBinding>(LayoutInflater.from(activity), R.layout.layout_dyvideo_dialog, null, false)
        val dialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        binding.model = DyVideoModel(activity, dialog, videos, info)
        dialog.show()
        // Window changes come after show, once the window is set up. The transparent background
        // lets the layout's own shape show, and the width comes from a dimension resource.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(resource.getDimensionPixelOffset(R.dimen.dynamic_music_alert_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
