/*
 * Analytics event with chainable setters; each one stores its number or name as a string parameter
 * under a fixed key and returns this, so calls can be strung together before sending.
 */
package com.jalvavo.music.analytics

import com.analytic.Event

class ShareButtonClickEvent : Event() {

    override fun getEventName(): String {
        return "share_button_click"
    }

    fun addType(type: Int): ShareButtonClickEvent {
        addParam("type",type.toString())
        return this
    }

    fun addSource(source: Int): ShareButtonClickEvent {
        addParam("source", source.toString())
        return this
    }


    fun addName(name: String): ShareButtonClickEvent {
        addParam("name",name)
        return this
    }


    fun addCategory(category: Int): ShareButtonClickEvent {
        addParam("category",category.toString())
        return this
    }

    /**
     * Codes meant for addType, addSource and addCategory; the setters accept any Int, not only
     * these.
     */
    companion object {
        const val type_0 = 0
        const val type_1 = 1
        const val type_2 = 2

        const val source_0 = 0
        const val source_1 = 1
        const val source_2 = 2

        const val category_0 = 0
        const val category_1 = 1

    }
}
