/*
 * RecyclerView adapter for the home screen that flattens channel lists into rows and picks a
 * binding layout for each row type. The constructor and setData build the same sequence: the
 * converted channels, then a Music4 row inserted at index 1, then a SearchItem row at index 0.
 * onCreateViewHolder and onBindData must agree on type codes, because binding casts the holder's
 * binding to the layout chosen when the holder was created.
 */
package com.jalvavo.music.data.home

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvavo.music.R
import com.jalvavo.music.databinding.HomeStyleDetailItemBinding
import com.jalvavo.music.databinding.HomeStyleItemBinding
import com.jalvavo.music.databinding.LayoutSearchBinding
import com.jalvavo.music.databinding.ViewpageHomeBannerBinding
import com.jalvavo.music.utils.Utils
import com.jalvavo.music.viewmodels.HomeBannerViewPageModel
import music.commonlibrary.cloudDataSource.CloudChannel

class HomeFragmentAdapter(context:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val absHomeData = arrayListOf<AbsHomeData>()

    /**
     * Holds one generated binding, and onBindData casts it by the row's type, so it works only for
     * holders that onCreateViewHolder built for that same type.
     */
    inner class ViewHolder<T : ViewDataBinding>(private val mBinding: T) : RecyclerView.ViewHolder(mBinding.root) {
        fun onBindData(absHomeData: AbsHomeData) {
            if (absHomeData.getDataType() === AbsHomeData.BANNER) {
                val dataBinding = this.mBinding as ViewpageHomeBannerBinding
                // A new model is built on every bind, so nothing carries over when a holder is
                // recycled.
                val model = HomeBannerViewPageModel(itemView.context, dataBinding)
                model.setData((absHomeData.getData() as CloudChannel).data, "")
                dataBinding.setModel(model)
            } else if (absHomeData.getDataType() === AbsHomeData.Music4) {
                val styleBinding = this.mBinding as HomeStyleDetailItemBinding
                val model = HomeMusicUnionItemModel(styleBinding, absHomeData)
                styleBinding.setModel(model)
            } else if (absHomeData.getDataType() === AbsHomeData.SearchItem) {
                val searchBinding = this.mBinding as LayoutSearchBinding
                val model = SearchItemModel(itemView.context, searchBinding, absHomeData);
                searchBinding.setModel(model);
            } else {
                val styleBinding = this.mBinding as HomeStyleItemBinding
                val model = HomeRecyclerModel(itemView.context, styleBinding, absHomeData)
                styleBinding.setModel(model)
                model.executePendingBindings()
            }
            // Applies the binding now, so a recycled view does not show the previous row's values
            // until the next frame.
            this.mBinding.executePendingBindings()
        }

    }

    /**
     * Seeds the rows from the default data; when that data is null the adapter starts with zero
     * rows.
     */
    init {
        val defRes = Utils.VideoDefaultData(context)
        if (defRes != null) {
            absHomeData.addAll(HomeDataConverter.convert(defRes))

            // Index 1 puts Music4 after the first channel row, so three channels end up as
            // SearchItem, channel 0, Music4, channel 1, channel 2.
            absHomeData.add(minOf(1, absHomeData.size), object : AbsHomeData {
                override fun getData(): Any {
                    return defRes;
                }

                override fun getDataType(): Int {
                    return AbsHomeData.Music4;

                }
            })

            // Added last so it sits at index 0, ahead of every other row.
            absHomeData.add(0, object : AbsHomeData{
                override fun getData(): Any {
                    return defRes;
                }

                override fun getDataType(): Int {
                    return AbsHomeData.SearchItem;
                }

            })
        }
    }

    override fun getItemCount(): Int {
        return absHomeData.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder:ViewHolder<*> = holder as ViewHolder<*>;
        val data = absHomeData.get(position);
        viewHolder.onBindData(data)

    }

    /**
     * viewType is the row's type code from getItemViewType, so each branch must pick the binding
     * that onBindData will cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            AbsHomeData.BANNER -> {
                val bindingBanner: ViewpageHomeBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewpage_home_banner, parent, false);
                return ViewHolder<ViewpageHomeBannerBinding>(bindingBanner);
            }
            AbsHomeData.SearchItem -> {
                val searchBinding: LayoutSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_search, parent, false);
                return ViewHolder(searchBinding);
            }
            AbsHomeData.Music4 -> {
                val bindingBanner: HomeStyleDetailItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_style_detail_item, parent, false);
                return ViewHolder<HomeStyleDetailItemBinding>(bindingBanner);
            }
            else -> {
                val binding: HomeStyleItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_style_item, parent, false);
                return ViewHolder(binding);
            }
        }
    }

    /**
     * The type code doubles as the view type, so rows with different codes never share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return absHomeData.get(position).getDataType()
    }

    /**
     * Replaces every row; an empty list gives two rows, SearchItem and then Music4.
     */
    fun setData(data: List<CloudChannel>) {
        absHomeData.clear()
        absHomeData.addAll(HomeDataConverter.convert(data))

        // An empty list has no index 1, so Music4 is then added at the end instead.
        absHomeData.add(minOf(1, absHomeData.size), object : AbsHomeData {
            override fun getData(): Any {
                return data;
            }

            override fun getDataType(): Int {
                return AbsHomeData.Music4;
            }
        })

        absHomeData.add(0, object : AbsHomeData{
            override fun getData(): Any {
                return data;
            }

            override fun getDataType(): Int {
                return AbsHomeData.SearchItem;
            }

        })
        // A full refresh is needed because any position may have shifted.
        notifyDataSetChanged()
    }
}
