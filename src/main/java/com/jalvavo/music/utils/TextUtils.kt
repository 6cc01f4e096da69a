/*
 * Builds a SpannableString that colours the first occurrence of a substring with a colour
 * resource, leaving the rest of the text unstyled.
 */
package com.jalvavo.music.utils

import android.support.annotation.ColorRes
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.jalvavo.music.resource

import kotlin.jvm.JvmStatic

object TextUtils{
    /**
     * 将spanStr变色
     */
    @JvmStatic fun setColorSpan(str: String, spanStr: String, @ColorRes color: Int): SpannableString {
        val span = SpannableString(str)
        val index = str.indexOf(spanStr)
        // A missing substring gives index -1, so the text comes back with no span.
        if (index >= 0) {
            span.setSpan(
                    ForegroundColorSpan(resource.getColor(color)),
                    index, index + spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
