/*
 * Wraps one DbAlbum in a mutable property, and the data class's equality defers to DbAlbum's own
 * equals.
 */
package com.jalvavo.music.event

import music.commonlibrary.datasource.bean.DbAlbum

data class AlbumItemClickEvent(var album: DbAlbum)
