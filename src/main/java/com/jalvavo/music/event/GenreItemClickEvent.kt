package com.jalvavo.music.event

import music.commonlibrary.datasource.bean.DbGenres

/**
 * Equality and hashCode follow the one DbGenres property.
 */
data class GenreItemClickEvent(var genre: DbGenres)
