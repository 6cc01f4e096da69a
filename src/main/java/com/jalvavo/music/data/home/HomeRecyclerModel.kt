/*
 * Builds one section row of a home list from an AbsHomeData whose payload is a CloudChannel. The
 * section's data type code selects two things: an ItemStyleInfo (how many topics to show and which
 * title parts are visible) and a grid column count. executePendingBindings applies both to a
 * nested RecyclerView and fills it through HomeItemAdapter. Tapping the title group posts a
 * ChannelClickEvent carrying the section data on the default EventBus.
 */
package com.jalvavo.music.data.home

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jalvavo.music.databinding.HomeStyleItemBinding
import com.jalvavo.music.fragments.HomeFragment
import com.jalvavo.music.viewmodels.base.ViewModel
import de.greenrobot.event.EventBus
import music.commonlibrary.cloudDataSource.CloudChannel
import music.commonui.utils.DimensionUtils

class HomeRecyclerModel(val context: Context, val binding: ViewDataBinding, val itemAbsData: AbsHomeData) : ViewModel(context) {

    val itemStyleInfo: ItemStyleInfo

    val mBinding: HomeStyleItemBinding?

    val mCloudChannel: CloudChannel

    /**
     * genStyleInfo reads itemAbsData itself, not mCloudChannel, because mCloudChannel is still
     * unset at this point. The hard cast below throws ClassCastException if the payload is not a
     * CloudChannel.
     */
    init {
        itemStyleInfo = genStyleInfo()
        // This is a safe cast, so any other binding type leaves mBinding null and
        // executePendingBindings then throws at its !! check.
        mBinding = binding as? HomeStyleItemBinding
        mCloudChannel = itemAbsData.getData() as CloudChannel
    }

    fun executePendingBindings() {

        mBinding!!.let {
            it.recyclerView.layoutManager = genLayoutManager()
            // Converts 10 dp to pixels and applies it as left and right padding only.
            var padding = DimensionUtils.dpToPx(10f)
            it.recyclerView.isFocusableInTouchMode = false
            // With nested scrolling off, the outer list handles the scrolling instead of this
            // inner grid.
            it.recyclerView.isNestedScrollingEnabled = false
            it.recyclerView.requestFocus()
            it.recyclerView.setPadding(padding, 0, padding, 0)
            it.recyclerView.setHasFixedSize(true)
            it.groupTitle.visibility = itemStyleInfo.titleVisible
            val itemAdapter = HomeItemAdapter(context)
            // Caps the topics at the style's count. For example, type 2 takes up to 6, which its
            // 3-column grid shows as two rows. A shorter list is shown whole.
            val cloudTopicList = HomeDataConverter.convertCloudChannelToCloudTopic(mCloudChannel).take(itemStyleInfo.takeCount)
            itemAdapter.setData(cloudTopicList)
            it.recyclerView.adapter = itemAdapter

            it.tvTitle.text = itemStyleInfo.title
        }
    }

    fun onTitleGroupClick() {
        val event = HomeFragment.ChannelClickEvent()
        event.tag = itemAbsData
        EventBus.getDefault().post(event)
    }

    /**
     * Type 7 reuses style code 6 with 3 items, type 3 hides the title, and type 5 hides the title
     * icon. Any other type falls back to style 6 with 4 items.
     */
    fun genStyleInfo(): ItemStyleInfo {


        val cloudChannel = itemAbsData.getData() as CloudChannel
        val title = cloudChannel.title
        return when (itemAbsData.getDataType()) {

            1 -> {
                ItemStyleInfo(1, 2, null, title, View.VISIBLE)
            }

            2 -> {
                ItemStyleInfo(2, 6, null, title, View.VISIBLE)
            }

            3 -> {
                ItemStyleInfo(3, 2, null, title, View.GONE)
            }


            4 -> {
                ItemStyleInfo(4, 3, null, title, View.VISIBLE)
            }


            5 -> {
                ItemStyleInfo(5, 4, null, title, View.VISIBLE, View.GONE)
            }

            6 -> {
                ItemStyleInfo(6, 4, null, title, View.VISIBLE)
            }

            7 -> {
                ItemStyleInfo(6, 3, null, title, View.VISIBLE)
            }

            8 -> {
                ItemStyleInfo(8, 4, null, title, View.VISIBLE)
            }

            else -> {

                ItemStyleInfo(6, 4, null, title, View.VISIBLE)
            }
        }
    }

    /**
     * Column counts pair with takeCount. For example, type 4 shows 3 items in 3 columns (one row),
     * and type 5 shows 4 items in 2 columns (two rows).
     */
    fun genLayoutManager(): RecyclerView.LayoutManager {
        return when (itemAbsData.getDataType()) {
            1 -> {
                GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            }
            2 -> {
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            }
            3 -> {
                GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            }
            4 -> {
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            }
            5 -> {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            }
            6 -> {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            }
            7 -> {
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            }
            8 -> {
                GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            }
            else -> {

                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            }

        }

    }

}
