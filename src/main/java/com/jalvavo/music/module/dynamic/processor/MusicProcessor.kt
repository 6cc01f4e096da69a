/*
 * Acts on shared-media links according to their type query parameter. For song, it fetches the
 * track by its item id through the SoundCloud Retrofit service. When the response body is
 * non-null, it opens a DynamicDialogModel dialog that starts playback a little before the seek
 * point. For video, it builds a one-item CloudMedia list for the YouTube id and opens
 * DyVideoLinkDialog with the decoded title and image. Every path returns true, including links
 * missing item or type and types other than song or video.
 */
package com.jalvavo.music.module.dynamic.processor

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalvavo.music.R
import com.jalvavo.music.analytics.dynamic.DialogShow
import com.jalvavo.music.databinding.LayoutDynamicDialogBinding
import com.jalvavo.music.dialog.dynamic.DyExtraInfo
import com.jalvavo.music.dialog.dynamic.DyVideoLinkDialog
import com.jalvavo.music.module.dynamic.DynamicDialogModel
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.resource
import com.jalvavo.music.soundcloud.SoundCloudMusic
import com.jalvavo.music.soundcloud.SoundCloudMusicRequest

import java.net.URLDecoder
import java.util.ArrayList

import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.cloudDataSource.CloudMedia
import music.commonlibrary.cloudDataSource.Thumbnails
import music.commonlibrary.utils.CommonLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MusicProcessor : DynamicProcessor {

    companion object {
        /**
         * Seconds subtracted from the seek value, so playback starts just before the seek point.
         */
        private const val PRE_DURATION = 2
    }

    override fun handleLink(activity: Activity, link: Uri): Boolean {
        val musicId = link.getQueryParameter("item")
        val musicType = link.getQueryParameter("type")
        // A missing item or an empty type stops handling but still counts as handled.
        if (musicId == null || TextUtils.isEmpty(musicType)) {
            return true
        }

        if ("song".equals(musicType, true)) {
            // 默认值为0，从 seek 提前 PRE_DURATION 秒开始播放
            var duration = 0
            link.getQueryParameter("seek")?.let {
                // Seek is in seconds: seek=10 starts at 8, and seek=1 clamps to 0. A value that is
                // not a number starts at 0.
                duration = (it.toIntOrNull() ?: 0) - PRE_DURATION
                duration = if (duration <=0) 0 else duration
            }

            // The request is asynchronous; a failure is only logged, and a null body shows
            // nothing.
            RetrofitManager.soundCloudRetrofit.create(SoundCloudMusicRequest::class.java).getMusic(musicId).enqueue(object : Callback<SoundCloudMusic> {
                override fun onFailure(p0: Call<SoundCloudMusic>?, p1: Throwable?) {
                    CommonLog.w("getMusicInfo failed:${p1?.message}")
                }

                override fun onResponse(request: Call<SoundCloudMusic>?, response: Response<SoundCloudMusic>?) {
                    val item: SoundCloudMusic? = response?.body()
                    item?.let {
                        val shareType = link.getQueryParameter("share")
                        showFullMusicDialog(activity, it, duration, shareType)
                    }
                }
            })
        }

        if ("video".equals(musicType, true)) {
            // Thumbnail URL built from the video id, kept when the img parameter cannot be
            // decoded.
            var img = "https://i.ytimg.com/vi/$musicId/sddefault.jpg"
            var title = "Marni"

            try {
                val odTitle = link.getQueryParameter("title")
                val odImg = link.getQueryParameter("img")

                // The title is decoded first. A missing title makes decode throw before img is
                // read, so both keep their defaults. A missing img alone keeps the decoded title
                // with the default thumbnail.
                title = URLDecoder.decode(odTitle, "UTF-8");
                img = URLDecoder.decode(odImg, "UTF-8");
            } catch (e: Exception) {
            }

            val cloudMedia = CloudMedia()
            cloudMedia.YoutubeVideoID = musicId
            cloudMedia.Thumbnails = Thumbnails(img)
            val list = ArrayList<CloudMedia>()
            list.add(cloudMedia)

            val info = DyExtraInfo(title, img)
            DyVideoLinkDialog(activity, list, info).show()
        }

        return true
    }

    private fun showFullMusicDialog(context: Context, music: SoundCloudMusic, duration: Int, shareType: String?) {
        val binding = DataBindingUtil.inflate<LayoutDynamicDialogBinding>(LayoutInflater.from(context), R.layout.layout_dynamic_dialog, null, false)
        val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
        // Touches outside the dialog do not close it, so only the back key or the model's actions
        // close it.
        alertDialog.setCanceledOnTouchOutside(false)
        // Seconds from the link become milliseconds here, so seek=10 gives a duration of 8, which
        // is passed on as 8000.
        binding.model = DynamicDialogModel(binding, alertDialog, music, duration * 1000L, shareType)
        alertDialog.show()
        // A transparent window background and a width from the dynamic_music_alert_width dimension
        // replace the AlertDialog defaults, and the height wraps the content.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.window!!.setLayout(resource.getDimensionPixelOffset(R.dimen.dynamic_music_alert_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        // DialogShow analytics event
        AnaltyticsImpl.getEvent(DialogShow::class.java)
                .addName(music.title)
                .sendEvent()
    }

}
