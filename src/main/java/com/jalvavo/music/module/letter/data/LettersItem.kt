/*
 * Letter record that Gson fills from the server JSON and ObjectBox stores. Several properties are
 * bound to JSON keys with different names, such as Content to Desc and NoticeId to LettersId.
 */
package com.jalvavo.music.module.letter.data

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * With id left at 0, ObjectBox treats a put as a new object. HiId, ReadFlag and LettersId are
 * indexed for queries. ReadFlag defaults to true, so JSON without that key gives a read item.
 */
@Entity
data class LettersItem(
        @Id
        var id: Long = 0,

        @SerializedName("Title")
        var Title: String = "",

        @SerializedName("Content")
        var Desc: String = "",

        @SerializedName("HiId")
        @Index
        var HiId: String = "",

        @SerializedName("RedirectUrl")
        var LinkUrl: String = "",

        @SerializedName("ExchangeId")
        var ExchangeId: String = "",

        @SerializedName("ImgUrl")
        var IconUrl: String = "",

        @SerializedName("ReadFlag")
        @Index
        var ReadFlag: Boolean = true,

        @SerializedName("Type")
        var Type: String = "",

        @SerializedName("NoticeId")
        @Index
        var LettersId: String = "",

        @SerializedName("UpdateTime")
        var Time: Long = 0
) : Bean()
