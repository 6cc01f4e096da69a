package com.jalvavo.music.module.exchange

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

/**
 * Primitive fields default to false or zero when the JSON omits them; strings stay null.
 */
class AwardsItemBean : Bean() {
    @SerializedName("Enable")
    var Enable: Boolean = false

    @SerializedName("FirstLimitTime")
    var FirstLimitTime: Long = 0

    @SerializedName("Id")
    var Id: String? = null

    @SerializedName("ImgUrl")
    var ImgUrl: String? = null

    @SerializedName("Point")
    var Point: Int = 0

    @SerializedName("Title")
    var Title: String? = null

    @SerializedName("Type")
    var Type: String? = null

    @SerializedName("Value")
    var Value: String? = null
}
