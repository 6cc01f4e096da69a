package com.jalvavo.music.event

import music.commonlibrary.datasource.bean.DbGenres

/**
 * Equality and hashCode follow the one DbGenres property named album.
 */
data class GenreItemClickEvent(var album: DbGenres)
