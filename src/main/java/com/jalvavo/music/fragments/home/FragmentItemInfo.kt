/*
 * Pairs a page fragment with its tab title for the home pager.
 */
package com.jalvavo.music.fragments.home

import com.jalvavo.music.fragments.base.SupportFragment

data class FragmentItemInfo(var fragment: SupportFragment, var title: CharSequence)
