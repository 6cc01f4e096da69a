package com.jalvavo.music.module.exchange

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

/**
 * exchangeLimitInterval and items are filled by Gson from the matching JSON keys; items stays null
 * when absent.
 */
class AwardsConfig : Bean() {
    @SerializedName("ExchangeLimitInterval")
    var exchangeLimitInterval: Long = 0

    @SerializedName("Items")
    var items: List<AwardsItemBean>? = null
}
