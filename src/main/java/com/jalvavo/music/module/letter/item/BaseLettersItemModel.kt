/*
 * Letter list row base: a fixed view type plus a binding hook subclasses implement.
 */
package com.jalvavo.music.module.letter.item

import android.databinding.ViewDataBinding

abstract class BaseLettersItemModel(val itemType: Int) {

    var _ITEM_ID : String = "-1000"

    abstract fun <T : ViewDataBinding> executeBinding(t: T?)

}
