/*
 * Backs the recommendation snack bar layout by exposing the media title and thumbnail URL for
 * binding. On a root click it sends an analytics event, opens the video player with only this
 * video, and then removes the snack bar from viewGroup.
 */
package com.jalvavo.music.cloudmusic

import android.app.Activity
import android.view.ViewGroup
import com.jalvavo.music.activities.VideoViewActivity
import com.jalvavo.music.databinding.SnackRecLayoutBinding
import com.jalvavo.music.views.snack.SnackMaker
import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.cloudDataSource.CloudMedia

class RecVideoModel(val media: CloudMedia,
                    val binding: SnackRecLayoutBinding,
                    val activity: Activity,
                    val viewGroup: ViewGroup)  {

    fun getTitle() = media.Title

    fun onRootClick() {
        AnaltyticsImpl.sendEvent("home_recomment_bar_click")
        val videos = arrayListOf<CloudMedia>()
        videos.add(media)
        VideoViewActivity.toVideoListForLocal(binding.root.context, videos, -1, 0, true)
        SnackMaker.destroy(viewGroup)
    }

    fun getUrl() = media.Thumbnails.url

}
