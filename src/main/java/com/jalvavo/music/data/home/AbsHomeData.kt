/*
 * Contract for a home feed row: the row reports one of the companion's type codes, which the
 * adapter also uses as its RecyclerView view type, plus a payload.
 */
package com.jalvavo.music.data.home

interface  AbsHomeData{
    companion object Type {
        const val BANNER = 0;
        const val MusicEditor = 1;
        const val MusicStyleArtist = 2;
        const val MusicStyleHot = 3;
        const val MusicExplor = 4;
        const val MusicDaily = 5;
        const val MusicGenre = 6;
        const val MusicDest = 7;
        const val Music4 = 8;
        const val SearchItem = 1000;
    }

    fun getDataType(): Int;
    fun getData(): Any;

}
