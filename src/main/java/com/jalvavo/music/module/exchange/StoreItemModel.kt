/*
 * Wraps one award bean for a data-bound store grid cell. executeBinding keeps the binding, points
 * it at this model and then shows or hides a progress view that compares the user's points with
 * the item's point cost.
 */
package com.jalvavo.music.module.exchange

import android.databinding.ViewDataBinding
import android.view.View
import com.jalvavo.music.R
import com.jalvavo.music.databinding.ItemStore2Binding
import com.jalvavo.music.getResource
import com.jalvavo.music.getString
import com.jalvavo.music.models.beans.UserManager
import music.commonui.utils.DimensionUtils

class StoreItemModel(val mData: AwardsItemBean) : BaseStoreItemModel(0) {

    /**
     * Half of the screen width left after subtracting the list padding twice and the item margin
     * four times; with 1080 px width, 16 px padding and 8 px margin this gives (1080 - 32 - 32) /
     * 2 = 508.
     */
    val imageSize: Int = run {
        var width = DimensionUtils.WIDTH_PIXELS - getResource().getDimensionPixelOffset(R.dimen.library_list_padding) * 2 - getResource().getDimensionPixelOffset(R.dimen.library_list_item_margin) * 4
        width /= 2
        width
    }

    var mBinding: ItemStore2Binding? = null

    override fun <T : ViewDataBinding> executeBinding(t: T?) {
        mBinding = t as ItemStore2Binding
        mBinding?.model = this
        startPercentAnimation()
    }

    var onItemModelClickListener: OnItemModelClickListener? = null

    fun onItemClick() {
        onItemModelClickListener?.onItemModelClick(this@StoreItemModel)
    }


    /**
     * Only a positive cost shows the view. The fill is user points divided by cost, so 50 points
     * against 200 gives 0.25. A missing user counts as 0, and more points than the cost gives a
     * value above 1.
     */
    private fun startPercentAnimation() {
        if (mData.point > 0) {
            mBinding?.percentView?.visibility = View.VISIBLE
            val userBen = UserManager.getInstance().userBen
            val userCoin = userBen?.points?.toFloat() ?: 0f
            mBinding?.percentView?.percent = userCoin / mData.point
            mBinding?.percentView?.doShowAnimating()
        } else {
            mBinding?.percentView?.visibility = View.GONE
        }
    }

    fun getItemTitle(): String {
        return "${mData.title} ${mData.value}"
    }

    /**
     * Logged-out users see a login prompt. Otherwise a cost of zero or below shows a fixed string,
     * and a positive cost shows its number.
     */
    fun getDesc(): String {
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) return getString(R.string.login_to_view)
        else {
            if (mData.point <= 0) {
                return getString(R.string.user_store_point)
            } else return mData.point.toString()
        }

    }
}
