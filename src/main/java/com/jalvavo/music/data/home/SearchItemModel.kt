/*
 * Wraps a LayoutSearchBinding for a home list row. onSearchClick posts a new
 * SearchLayoutClickEvent to the default EventBus for its subscribers.
 */
package com.jalvavo.music.data.home

import android.content.Context
import android.databinding.ViewDataBinding
import com.jalvavo.music.databinding.LayoutSearchBinding
import com.jalvavo.music.event.SearchLayoutClickEvent
import com.jalvavo.music.viewmodels.base.ViewModel
import de.greenrobot.event.EventBus

class SearchItemModel(val context: Context, val binding: ViewDataBinding, val itemAbsData: AbsHomeData) : ViewModel(context) {

    private val mBinding: LayoutSearchBinding

    /**
     * This is an unchecked cast, so any other binding type throws ClassCastException here.
     */
    init {
        mBinding = binding as LayoutSearchBinding
    }

    /**
     * Left empty because this row has no data to bind.
     */
    fun executePendingBindings() {

    }

    fun onSearchClick() {
        EventBus.getDefault().post(SearchLayoutClickEvent())

    }

}
