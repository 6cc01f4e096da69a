/*
 * Single-method callback that passes a StoreItemModel to its implementer.
 */
package com.jalvavo.music.module.exchange

interface OnItemModelClickListener{
    fun onItemModelClick(model:StoreItemModel)
}
