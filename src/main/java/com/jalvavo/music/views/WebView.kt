/*
 * Subclass of the platform WebView that adds no behaviour and only forwards the three standard
 * view constructors.
 */
package com.jalvavo.music.views

import android.content.Context
import android.util.AttributeSet

class WebView : android.webkit.WebView{

    constructor(context: Context, attrs: AttributeSet?, def : Int) : super(context, attrs, def)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

}
