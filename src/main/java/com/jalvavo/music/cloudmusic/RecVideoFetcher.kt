/*
 * Supplies recommended video data from a bundled channel list and a small on-disk cache.
 * getPageListId walks the channel list from Utils.VideoDefaultData down to a playlist id.
 * saveNewPlayListData passes that id to getPlayList, which fetches a page over the video Retrofit
 * client and writes it to rec_new.json if it contains videos. randomPickOne later reads that file
 * and returns one random video from it. The shared INSTANCE is created lazily on first access.
 */
package com.jalvavo.music.cloudmusic

import android.content.Context
import android.util.Log
import com.jalvavo.music.getApplication
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.request.PlayListMusicRequest
import com.jalvavo.music.utils.Utils
import com.google.gson.Gson
import music.commonlibrary.cloudDataSource.CloudChannel
import music.commonlibrary.cloudDataSource.CloudMedia
import music.commonlibrary.cloudDataSource.CloudMusicObtain
import music.commonlibrary.utils.FileUtil
import okhttp3.ResponseBody
import org.jetbrains.annotations.Nullable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

class RecVideoFetcher {
    companion object {
        /**
         * Kotlin's default lazy initialization is synchronized, so concurrent first accesses still
         * build a single instance.
         */
        val INSTANCE by lazy {
                    RecVideoFetcher()
                }

        const val NEW_PAGE_FILE_NAME = "rec_new.json"
    }

    fun getLocalVideoJsonString(context: Context): List<CloudChannel>? {
        return Utils.VideoDefaultData(context)
    }

    @Nullable
    fun getPageListId(channelPos: Int, topicPos: Int, playListItemOffset: Int): String? {
        // Each step yields null when its target is missing. It first finds the channel whose
        // weight equals channelPos, then takes the topic at topicPos, then the item at
        // playListItemOffset. For example, (1, 0, 0) picks the first item of the first topic in
        // the weight-1 channel.
        return getLocalVideoJsonString(getApplication())
                ?.find { it.weight == channelPos }
                ?.data
                ?.getOrNull(topicPos)
                ?.data
                ?.getOrNull(playListItemOffset)
    }

    @android.support.annotation.Nullable
    fun randomPickOne(): CloudMedia? {
        // Returns null when the cache file is absent or empty, or when the parsed media has no
        // videos list.
        val result = FileUtil.readToJson(getApplication(), NEW_PAGE_FILE_NAME)
        if (!result.isNullOrEmpty()) {
            val mediaJson = Gson().fromJson(result, VideoMedia::class.java)
            mediaJson.videos?.let { videos ->
                return videos[Random().nextInt(videos.size)]
            }
        }

        return null
    }

    fun getPlayList(id: String, pageToken: String, limit: Int) {
        RetrofitManager.videoRetrofit.create(PlayListMusicRequest::class.java).getPlayList(id, CloudMusicObtain.CloudMusicTag(getApplication()), pageToken, limit)
                .enqueue(object: Callback<ResponseBody> {
                    // Failures are dropped, and the cache file keeps whatever it held before.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        // Only a non-empty videos list overwrites the cache, so an empty page
                        // leaves the previous file in place.
                        Gson().fromJson(response?.body()?.string(), VideoMedia::class.java)?.let {
                            if (it?.videos != null && it.videos!!.isNotEmpty()) {
                                FileUtil.writeToJson(getApplication(), it.toJsonString(), NEW_PAGE_FILE_NAME)
                            }
                        }

                    }
                })
    }

    fun saveNewPlayListData() {
        // Nothing is requested when no playlist id is found at that position.
        getPageListId(1, 0, 0)?.let {
            getPlayList(it, "null", 20)
        }
    }


    /**
     * Logs str in 3000-character chunks, each tagged with its index, and stops after the last
     * partial chunk or after 100 chunks. For example, a 7000-character string logs 0–3000,
     * 3000–6000 and 6000–7000 as showJson___0 through showJson___2.
     */
    fun show(str: String) {
        var start = 0
        var end = 3000
        val length = str.length
        for (i in 0..99) {
            if (length > end) {
                Log.e("showJson___$i", str.substring(start, end))
                start = end
                end += 3000
            } else {
                Log.e("showJson___$i", str.substring(start, length))
                break
            }
        }
    }
}
