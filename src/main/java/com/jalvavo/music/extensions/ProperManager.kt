/*
 * Holds one process-wide map of named values and a list of change listeners held only weakly.
 */
package com.jalvavo.music.extensions

import java.lang.ref.WeakReference

object ProperManager {


    val properMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * 弱引用监听，避免强引用导致Activitiy/Fragment不能释放
     */
    val listenerMap: MutableList<WeakReference<ProperChangeListener>> = mutableListOf()

    fun addChangeListener(properName: String, obj: ProperChangeListener) {
        // A cleared weak reference returns null here, so it never matches.
        val findWeak = listenerMap.firstOrNull {
            it.get()?.let { it == obj } ?: false
        }
    }
}
