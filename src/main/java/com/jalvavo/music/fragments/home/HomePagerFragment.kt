/*
 * Builds the home screen by inflating a data-bound layout, filling a view pager with two tab
 * fragments and linking a page indicator to it. The title text follows whichever page is selected.
 * The settings icon posts a navigation event on the EventBus rather than navigating directly. init
 * reads mBinding, so onCreateView must assign it before calling init.
 */
package com.jalvavo.music.fragments.home

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvavo.music.R
import com.jalvavo.music.adapters.HomeFragmentPagerAdapter
import com.jalvavo.music.databinding.LayoutHomePageBinding
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.base.TabOneFragment
import com.jalvavo.music.fragments.base.TabThirdFragment
import com.jalvavo.music.resource
import com.jalvavo.music.utils.Utils
import com.jalvavo.music.event.HomeNavigatorClick

import de.greenrobot.event.EventBus

class HomePagerFragment : SupportFragment() {

    lateinit var mBinding: LayoutHomePageBinding

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = DataBindingUtil.inflate<LayoutHomePageBinding>(inflater, R.layout.layout_home_page, container, false)
        init()
        return mBinding.root
    }

    fun init() {
        Utils.replaceFont(mBinding.tvTabTitle, "fonts/arialbd.ttf")

        // childFragmentManager ties the nested tab fragments to this fragment's lifecycle.
        val fragmentAdapter = HomeFragmentPagerAdapter(childFragmentManager)

        val infos: Array<FragmentItemInfo> = arrayOf(FragmentItemInfo(TabOneFragment.newInstance(), "FOR YOU"),
                FragmentItemInfo(TabThirdFragment.newInstance(), "LIBRARY")
        )
        fragmentAdapter.setFragments(*infos)
        mBinding.viewPager.adapter = fragmentAdapter

        // API 23 added the getColor overload that takes a theme, and older versions need the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 23)
            mBinding.indicator.setUnselectedColor(resource.getColor(R.color.cr_accent_dark, null))
        else mBinding.indicator.setUnselectedColor(resource.getColor(R.color.cr_accent_dark))

        if (Build.VERSION.SDK_INT >= 23)
            mBinding.indicator.setSelectedColor(resource.getColor(R.color.cr_accent, null))
        else mBinding.indicator.setSelectedColor(resource.getColor(R.color.cr_accent))
        mBinding.indicator.setViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The title changes only on selection, for example swiping to position 1 shows
                // LIBRARY.
                mBinding.tvTabTitle.text = fragmentAdapter.getPageTitle(position)
            }
        })

        mBinding.ivSetting.setOnClickListener {
            // Subscribers of HomeNavigatorClick decide what index 0 opens.
            EventBus.getDefault().post(HomeNavigatorClick(0))
        }

    }

    companion object {


        /**
         * Returns the base type, so callers need no HomePagerFragment reference.
         */
        fun newInstance(): SupportFragment {
            return HomePagerFragment()
        }
    }
}
