/*
 * Holds string keys for named values, here the awake friends count.
 */
package com.jalvavo.music.extensions

object ProperName {

    const val WAKE_Friends_Count = "AwakeFriendsCount"
}
