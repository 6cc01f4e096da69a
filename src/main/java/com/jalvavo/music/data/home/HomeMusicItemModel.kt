/*
 * Fills one bound home row from an item whose payload is a CloudTopic. The views are found once at
 * construction, and executePendingBindings then loads the thumbnail with Glide and shows or hides
 * the title and description. For items in the "Daily Picks" channel, it also fetches the first
 * video of the topic's first data entry into the shared DailyMediaMVTemp.sTempMap. onTopicClick
 * can then open playback straight from that map. Otherwise a click is logged to analytics and
 * posted on EventBus as a TopicClickEvent. The fetch is asynchronous, so a click before its
 * response arrives takes the event path.
 */
package com.jalvavo.music.data.home

import android.databinding.ViewDataBinding
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jalvavo.music.application
import com.jalvavo.music.R
import com.jalvavo.music.activities.VideoViewActivity
import com.jalvavo.music.cloudmusic.VideoMedia
import com.jalvavo.music.fragments.HomeFragment
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.request.PlayListMusicRequest
import com.google.gson.Gson

import de.greenrobot.event.EventBus

import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.cloudDataSource.CloudMusicObtain
import music.commonlibrary.cloudDataSource.CloudTopic

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every layout bound with this model needs views with ids tv_name, tv_des, iv_music and cardView
 * of these types. If the payload is not a CloudTopic or a view is missing, the casts in init
 * throw.
 */
class HomeMusicItemModel(val binding: ViewDataBinding,val abstractData: AbsHomeItemData) {
    private val mCloudTopic: CloudTopic
    private val tvName: TextView
    private val tvDesc: TextView
    private val ivMusic: ImageView
    private val cardView: CardView

    init {
        mCloudTopic = abstractData.getData() as CloudTopic
        tvName = binding.getRoot().findViewById<View>(R.id.tv_name) as TextView
        tvDesc = binding.getRoot().findViewById<View>(R.id.tv_des) as TextView
        ivMusic = binding.getRoot().findViewById<View>(R.id.iv_music) as ImageView
        cardView = binding.getRoot().findViewById<View>(R.id.cardView) as CardView
    }

    /**
     * Glide shows the placeholder while loading and the error drawable if loading fails;
     * dontAnimate skips the fade-in. A null Thumbnails throws here.
     */
    fun executePendingBindings() {
        Glide.with(ivMusic!!.context)
                .load(mCloudTopic.Thumbnails!!.url)
                .centerCrop()
                .placeholder(R.drawable.icon_home_list_default)
                .error(R.drawable.icon_home_list_error)
                .dontAnimate()
                .into(ivMusic)


        // For type 1, the description wins: if both are set, only the description shows. For
        // example, title "A" with description "B" shows only "B", and with an empty description
        // shows only "A".
        if (abstractData.getDataType() == 1) {
            if (!TextUtils.isEmpty(mCloudTopic.title)) {
                tvName.visibility = View.VISIBLE
                tvName.text = mCloudTopic.title
            } else {
                tvName.visibility = View.GONE
            }
            tvName.text = mCloudTopic.title

            if (!TextUtils.isEmpty(mCloudTopic.description)) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = mCloudTopic.description
                tvName.visibility = View.GONE
            } else {
                tvDesc.visibility = View.GONE
            }
        } else {
            // Other types show the title and the description each on its own, so both can be
            // visible.
            if (!TextUtils.isEmpty(mCloudTopic.title)) {
                tvName.visibility = View.VISIBLE
                tvName.text = mCloudTopic.title
            } else {
                tvName.visibility = View.GONE
            }
            tvName.text = mCloudTopic.title

            if (!TextUtils.isEmpty(mCloudTopic.description)) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = mCloudTopic.description
            } else {
                tvDesc.visibility = View.GONE
            }
        }

        //是daily pick的话就提前取出第一个视频缓存起来

        if ("Daily Picks".equals(abstractData.getChannelTitle(), true)) {
            // The fetch runs only when the topic has a first data entry and the map has no video
            // for it yet. Rebinding an already cached topic therefore sends no request.
            if (mCloudTopic.data.getOrNull(0) != null) {
                if (DailyMediaMVTemp.sTempMap[mCloudTopic.data[0]] == null) {
                    val request = RetrofitManager.videoRetrofit.create(PlayListMusicRequest::class.java)
                    val cloudMusicTag = CloudMusicObtain.CloudMusicTag(application!!)
                    val call2 = request.getPlayList(mCloudTopic.data[0], cloudMusicTag, "null", 5)
                    call2.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                            val gson = Gson()
                            // The body is parsed as VideoMedia and only its first video is stored
                            // under the topic's first data entry. An empty or missing video list,
                            // or a failed call, leaves the map unchanged, so the next bind tries
                            // again.
                            var string = response?.body()?.string()
                            var fromJson = gson.fromJson(string, VideoMedia::class.java)
                            if (fromJson != null) {
                                fromJson?.videos?.let {
                                    if (!it.isEmpty()) {
                                        DailyMediaMVTemp.sTempMap.put(mCloudTopic.data[0], it[0])
                                    }
                                }
                            }

                        }

                        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * With a cached video, the list starts with that video, followed by every other cached
     * non-null video with a different YoutubeVideoID, in map order. For example, cache {a: v1, b:
     * v2} and clicking topic b gives [v2, v1]. The method then returns before any analytics or
     * event.
     */
    fun onTopicClick() {
        if ("Daily Picks".equals(abstractData.getChannelTitle(), true)) {
            if (mCloudTopic.data.getOrNull(0) != null) {
                if (DailyMediaMVTemp.sTempMap[mCloudTopic.data[0]] != null) {
                    var mCurrent = DailyMediaMVTemp.sTempMap[mCloudTopic.data[0]]
                    var list = arrayListOf(mCurrent!!)

                    DailyMediaMVTemp.sTempMap.values.forEach {
                        it?.let {
                            if (mCurrent!!.YoutubeVideoID != it.YoutubeVideoID) {
                                list.add(it)
                            }
                        }
                    }

                    VideoViewActivity.toVideoListForLocal(binding.root.context, list, -1, 0, false)
                    return
                }
            }
        }

        // The analytics type is the channel title and topic title joined by "_", such as
        // "Charts_Top". The event's tag carries the whole topic for its subscribers.
        val topicClickEvent = HomeFragment.TopicClickEvent()
        topicClickEvent.tag = mCloudTopic
        val params = HashMap<String, String>()
        params.put("type",abstractData.getChannelTitle()+"_"+mCloudTopic.title)
        AnaltyticsImpl.sendEvent("video_topic_click",params)
        EventBus.getDefault().post(topicClickEvent)

    }
}
