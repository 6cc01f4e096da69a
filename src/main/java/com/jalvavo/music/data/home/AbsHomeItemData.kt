/*
 * Item contract that pairs a type code and payload with the owning channel's title.
 */
package com.jalvavo.music.data.home

interface  AbsHomeItemData{

    fun getDataType(): Int;
    fun getData(): Any;
    fun getChannelTitle():String;

}
