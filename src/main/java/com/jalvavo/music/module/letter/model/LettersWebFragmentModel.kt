/*
 * Loads the LinkUrl of a LettersItem, taken from the "letterData" fragment argument, into the
 * bound WebView with JavaScript enabled. Without an item, the page is never loaded.
 */
package com.jalvavo.music.module.letter.model

import android.databinding.ObservableBoolean
import com.jalvavo.music.databinding.FragmentLettersWebBinding
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.letter.data.LettersItem

class LettersWebFragmentModel(val mBinding: FragmentLettersWebBinding?,val fragment :SupportFragment) {
    val mIsPayType = ObservableBoolean(false)
    private var mLettersBean :LettersItem? = null

    fun onCreate() {
        mLettersBean = fragment.arguments!!.getSerializable("letterData") as LettersItem?
        mBinding?.model = this
        mLettersBean?.run {
            mBinding?.webView?.settings?.javaScriptEnabled = true
            mBinding?.webView?.settings?.javaScriptEnabled = true
            mBinding?.webView?.loadUrl(LinkUrl)
        }
    }

    fun onDestroy() {
    }

    fun onResume(){

    }

}
