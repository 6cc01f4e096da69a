/*
 * Base for store list items: subclasses pass their item type and bind their own data.
 */
package com.jalvavo.music.module.exchange

import android.databinding.ViewDataBinding

abstract class BaseStoreItemModel(val itemType:Int){


    var _ITEM_ID: String
    init {
        _ITEM_ID = "-1000"
    }

    /**
     * 子类覆写后自己实现具体的
     */
    abstract fun <T:ViewDataBinding> executeBinding(binding: T?)

}
