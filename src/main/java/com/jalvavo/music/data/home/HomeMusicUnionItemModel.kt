/*
 * Handles clicks in a navigation row whose payload is a collection of CloudChannel. Each of the
 * four click methods looks up a channel by a fixed title and sends its own analytics event.
 * jumpToChannel posts a ChannelClickEvent for the first channel whose title matches, ignoring
 * case. If no channel matches, nothing is posted, but the analytics event is still sent.
 */
package com.jalvavo.music.data.home

import android.databinding.ViewDataBinding

import com.jalvavo.music.fragments.HomeFragment

import de.greenrobot.event.EventBus

import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.cloudDataSource.CloudChannel

class HomeMusicUnionItemModel(val binding: ViewDataBinding, val absHomeData: AbsHomeData) {
    /**
     * The unchecked cast is read once when the model is built, so later changes to the item's data
     * are not seen.
     */
    var mChannelList = absHomeData.getData() as Collection<CloudChannel>

    fun onClickCharts() {
        jumpToChannel("Charts")
        AnaltyticsImpl.sendEvent("video_navbar_charts")

    }

    fun onClickGenres() {
        jumpToChannel("Genres")
        AnaltyticsImpl.sendEvent("video_navbar_genres")
    }

    fun onClickArtists() {
        jumpToChannel("Artists")
        AnaltyticsImpl.sendEvent("video_navbar_artists")
    }

    fun onClickActivities() {
        jumpToChannel("Activities")
        AnaltyticsImpl.sendEvent("video_navbar_activities")
    }

    fun jumpToChannel(channelTitle: String) {
        mChannelList.firstOrNull {
            channelTitle.equals(it.title, true)
        }?.let {
            var channelClickEvent = HomeFragment.ChannelClickEvent()
            // The wrapper returns the channel from getData and the channel's style from
            // getDataType, so receivers can handle it like other home data.
            channelClickEvent.tag = object : AbsHomeData {
                override fun getData(): Any {return it}

                override fun getDataType(): Int {return it.style}
            }
            EventBus.getDefault().post(channelClickEvent)
        }
    }
}
