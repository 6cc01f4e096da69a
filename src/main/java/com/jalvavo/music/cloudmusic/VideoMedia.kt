/*
 * Gson model for one page of cloud videos: a count, a page token that defaults to the text "null",
 * and the video list.
 */
package com.jalvavo.music.cloudmusic

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName
import music.commonlibrary.cloudDataSource.CloudMedia

data class VideoMedia(@SerializedName("Count") var int:Int = 0, @SerializedName("PageToken") var pageToken:String = "null",
                      @SerializedName("Videos") var videos: List<CloudMedia>? = null): Bean()
