/*
 * Holds one album ID as a mutable Int, and equality compares only that number.
 */
package com.jalvavo.music.event

data class AlbumNotificationClickEvent(var albumID: Int)
