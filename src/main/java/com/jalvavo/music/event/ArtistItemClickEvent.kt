package com.jalvavo.music.event

import music.commonlibrary.datasource.bean.DbArtist

/**
 * Equality and hashCode come from the one DbArtist property.
 */
data class ArtistItemClickEvent(var artist: DbArtist)
