/*
 * Holds a mutable Boolean, and the data class compares only that flag.
 */
package com.jalvavo.music.event

data class ShowWakeupBadgeEvent(var isShow: Boolean)
