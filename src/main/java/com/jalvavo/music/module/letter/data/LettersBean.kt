/*
 * Wraps a letters response. Items, Count and Total map by annotation and Exchange by its field
 * name; Count and Total start as "0".
 */
package com.jalvavo.music.module.letter.data

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

class LettersBean : Bean() {

    var Exchange: List<ExchangeBean>? = null

    @SerializedName("Items")
    var lettersItem: List<LettersItem>? = null

    @SerializedName("Count")
    var counts: String? = "0"

    @SerializedName("Total")
    var total: String? = "0"
}
