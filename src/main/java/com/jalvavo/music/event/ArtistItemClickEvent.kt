package com.jalvavo.music.event

import music.commonlibrary.datasource.bean.DbArtist

/**
 * Equality and hashCode come from the one DbArtist property, despite its name.
 */
data class ArtistItemClickEvent(var album: DbArtist)
