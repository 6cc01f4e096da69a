/*
 * Shows a list of AbsHomeItemData in a RecyclerView, picking one of seven data-bound row layouts
 * per item from the item's data type and filling each row through a HomeMusicItemModel. setData
 * and shuffleList change absDataList and then notify the whole list, so RecyclerView asks
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder again. The value
 * getItemViewType returns is the key onCreateViewHolder switches on, so the two must agree. The
 * context constructor argument is not stored or used.
 */
package com.jalvavo.music.data.home

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalvavo.music.BR
import com.jalvavo.music.R
import com.jalvavo.music.databinding.HomeStyleDetailItem1Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem2Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem3Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem4Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem5Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem6Binding
import com.jalvavo.music.databinding.HomeStyleDetailItem7Binding

import java.util.Collections

class HomeItemAdapter (context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list alone decides positions and counts; code that changes it directly must call a
     * notify method afterwards, as setData and shuffleList do.
     */
    var absDataList = ArrayList<AbsHomeItemData>()

    /**
     * viewType comes from getItemViewType, so types 1 to 7 pick home_style_detail_item1 to item7.
     * Every branch wraps its binding in the same generic ViewHolder, so binding works the same for
     * all layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // run here only evaluates the block, the same as the plain braces in the other
            // branches.
            1 -> run {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem1Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item1, parent, false)
                ViewHolder(bannerBinding)
            }
            2 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem2Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item2, parent, false)
                ViewHolder(bannerBinding)
            }
            3 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem3Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item3, parent, false)
                ViewHolder(bannerBinding)
            }
            4 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem4Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item4, parent, false)
                ViewHolder(bannerBinding)
            }
            5 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem5Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item5, parent, false)
                ViewHolder(bannerBinding)
            }
            6 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem6Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item6, parent, false)
                ViewHolder(bannerBinding)
            }
            7 -> {
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem7Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item7, parent, false)
                ViewHolder(bannerBinding)
            }
            else -> {
                // Any other type, such as 0 or 8, falls back to the item6 layout instead of
                // failing.
                var bannerBinding = DataBindingUtil.inflate<HomeStyleDetailItem6Binding>(LayoutInflater.from(parent.context), R.layout.home_style_detail_item6, parent, false)
                ViewHolder(bannerBinding)
            }
        }

    }

    override fun getItemCount(): Int {
        return absDataList.size
    }

    /**
     * The list is cleared and refilled in place, so the adapter keeps its own list object; an
     * empty collection leaves zero rows.
     */
    fun setData(data: Collection<AbsHomeItemData>) {
        absDataList.clear()
        absDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Shuffling moves every position at random, so only a full data-set change can describe it.
     */
    fun shuffleList() {
        Collections.shuffle(absDataList)
        notifyDataSetChanged()
    }

    /**
     * RecyclerView reuses a holder only for rows of the same type, so this value also decides
     * which recycled layouts a row may get.
     */
    override fun getItemViewType(position: Int): Int {
        return absDataList[position].getDataType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder<*>).onBindData(absDataList[position])
    }

    /**
     * The holder keeps its binding so each later bind reuses the inflated views instead of looking
     * them up through the binding again.
     */
    class ViewHolder<T : ViewDataBinding>(private val mBinding: T) : RecyclerView.ViewHolder(mBinding.getRoot()) {


        /**
         * Each bind makes a new model for the item. It sets the model as the layout's model
         * variable, fills image and text by hand, then flushes data binding at once, so the row is
         * complete before it is drawn rather than on the next frame.
         */
        fun onBindData(absHomeData: AbsHomeItemData) {
            var model = HomeMusicItemModel(mBinding, absHomeData)
            mBinding.setVariable(BR.model, model)
            model.executePendingBindings()
            mBinding.executePendingBindings()
        }
    }
}
