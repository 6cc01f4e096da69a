/*
 * Holds one section's display settings: a style code, the item count to show, the title and its
 * drawable, and View visibility constants for the title and its icon.
 */
package com.jalvavo.music.data.home

import android.graphics.drawable.Drawable
import android.view.View

data class ItemStyleInfo(var style: Int,
                         var takeCount: Int,
                         var titleDrawable: Drawable?,
                         var title: CharSequence,
                         var titleVisible: Int = View.VISIBLE,
                         var titleIvVisible: Int = View.VISIBLE)
