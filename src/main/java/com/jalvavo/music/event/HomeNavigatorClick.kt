/*
 * Holds one destination Int, and the data class compares that value alone.
 */
package com.jalvavo.music.event

data class HomeNavigatorClick(var toDestination : Int)
