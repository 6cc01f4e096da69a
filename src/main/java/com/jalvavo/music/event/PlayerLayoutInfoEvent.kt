/*
 * Holds a mutable visibility flag, so events with the same flag are equal.
 */
package com.jalvavo.music.event

data class PlayerLayoutInfoEvent(var isVisible : Boolean)
