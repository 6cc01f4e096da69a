/*
 * Supplies a ViewPager with fragments and titles from one list, which setFragments replaces as a
 * whole before telling the pager to refresh.
 */
package com.jalvavo.music.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.jalvavo.music.fragments.home.FragmentItemInfo

class HomeFragmentPagerAdapter(val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    var fragmentList: ArrayList<FragmentItemInfo> = ArrayList()


    fun setFragments(vararg fragments:FragmentItemInfo){
        fragmentList.clear()

        for(i in fragments){
            fragmentList.add(i)
        }
        notifyDataSetChanged()
    }


    /**
     * Returns the stored instance; FragmentPagerAdapter calls this only when no fragment is
     * already attached for that position's item id.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position].fragment
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentList[position].title
    }

}
