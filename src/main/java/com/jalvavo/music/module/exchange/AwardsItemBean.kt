/*
 * Holds one award entry that Gson fills from capitalized JSON keys; the number and boolean fields
 * default to zero or false, and the string fields stay null when a key is absent.
 */
package com.jalvavo.music.module.exchange

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

class AwardsItemBean : Bean() {
    @SerializedName("Enable")
    var enable: Boolean = false

    @SerializedName("FirstLimitTime")
    var firstLimitTime: Long = 0

    @SerializedName("Id")
    var id: String? = null

    @SerializedName("ImgUrl")
    var imgUrl: String? = null

    @SerializedName("Point")
    var point: Int = 0

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Type")
    var type: String? = null

    @SerializedName("Value")
    var value: String? = null
}
