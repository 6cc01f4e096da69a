package com.jalvavo.music.module.exchange

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

/**
 * ExchangeLimitInterval and Items are filled by Gson from the matching JSON keys; Items stays null
 * when absent.
 */
class AwardsConfig : Bean() {
    @SerializedName("ExchangeLimitInterval")
    var ExchangeLimitInterval: Long = 0

    @SerializedName("Items")
    var Items: List<AwardsItemBean>? = null
}
