/*
 * A RecyclerView adapter for store items. Every row is inflated from item_store_2, and the item
 * model binds itself to the row's binding. Each mutating method first changes mData and then sends
 * a matching notify call. Inserts into an empty list use a full refresh instead of a range
 * notification.
 */
package com.jalvavo.music.module.exchange

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvavo.music.R
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter
import com.jalvavo.music.views.holder.BaseHolder
import com.jalvavo.music.views.holder.ContentHolder

class StoreAdapter(dataList : List<BaseStoreItemModel>) : BaseAdapter<BaseHolder<ViewDataBinding>, BaseStoreItemModel>() {
    init {
        // The list passed in becomes the adapter's backing data for every count, bind and mutation
        // below.
        mData = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent?.context)
        return ContentHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_store_2, parent, false),this)
    }

    override fun onBindViewHolder(holder: BaseHolder<ViewDataBinding>, position: Int) {
        holder?.bindTo(mData[position])
    }

    override fun onbindTo(holder: BaseHolder<ViewDataBinding>?, model: BaseStoreItemModel?) {
        // The model fills the holder's binding itself; a null model does nothing.
        model?.executeBinding(holder?.mBinding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun add(position: Int, model: BaseStoreItemModel) {
        mData.add(position, model)
        notifyItemInserted(position)
    }

    /**
     * Removes only the first item whose _ITEM_ID matches. removePos starts at -1 and is raised
     * before each next(), so it holds the matched item's index, for example 0 for the first
     * element. Unknown ids change nothing.
     */
    fun removeByItemModelID(id: String) {
        val iterator = mData.listIterator()
        var removePos: Int = -1
        while (iterator.hasNext()) {
            removePos++
            if (id == iterator.next()._ITEM_ID) {
                notifyItemRemoved(removePos)
                iterator.remove()
                break
            }
        }
    }

    fun add(data: List<BaseStoreItemModel>) {
        val starPosition = mData.size
        mData.addAll(data)
        // Appending 2 items to a list of 3 sends notifyItemRangeInserted(3, 2); appending to an
        // empty list sends a full refresh.
        if (starPosition == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(starPosition, data.size)
        }
    }

    /**
     * Drops every item whose itemType equals type, then refreshes the whole list even when nothing
     * was removed.
     */
    fun clearDataByType(type: Int) {
        val mIterator = mData.iterator()
        while (mIterator.hasNext()) {
            val model = mIterator.next()
            if (model.itemType == type) {
                mIterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    fun clearAll() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun insertLast(data: BaseStoreItemModel) {
        val starPosition = mData.size
        mData.add(data)
        if (starPosition == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(starPosition, 1)
        }
    }
}
