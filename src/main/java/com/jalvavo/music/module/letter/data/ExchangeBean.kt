/*
 * Holds one exchange record parsed from the server, with each property bound to its JSON key by
 * @SerializedName. copy() builds a new instance with the same values. The type is marked
 * deprecated in favour of LettersItem.
 */
package com.jalvavo.music.module.letter.data

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

@Deprecated(message = "Upgrade to LettersItem")
class ExchangeBean : Bean() {

    @SerializedName("ExchangeId")
    var ExchangeId: Int = 0

    @SerializedName("StrCard")
    var StrCard: String? = null

    @SerializedName("ExchangeTime")
    var ExchangeTime: Long = 0

    @SerializedName("ExchangeReqTime")
    var exchangeReqTime: Long = 0

    @SerializedName("NumAmount")
    var numAmount: String? = null

    @SerializedName("CostPoint")
    var CostPoint: Int = 0

    @SerializedName("ProId")
    var ProId: String? = null

    @SerializedName("ExchangeFlag")
    var exchangeFlag: Int = 0

    @SerializedName("ReadFlag")
    var readFlag: Boolean = false

    @SerializedName("AccountType")
    var accountType: String? = null

    var isClipModel: Boolean = false

    /**
     * Copies every property declared in this class, while anything inherited from Bean keeps the
     * defaults of a fresh instance.
     */
    fun copy(): ExchangeBean {
        val exchangeBean = ExchangeBean()
        exchangeBean.ExchangeId = ExchangeId
        exchangeBean.StrCard = StrCard
        exchangeBean.ExchangeTime = ExchangeTime
        exchangeBean.exchangeReqTime = exchangeReqTime
        exchangeBean.numAmount = numAmount
        exchangeBean.CostPoint = CostPoint
        exchangeBean.ProId = ProId
        exchangeBean.exchangeFlag = exchangeFlag
        exchangeBean.readFlag = readFlag
        exchangeBean.isClipModel = isClipModel
        exchangeBean.accountType = accountType
        return exchangeBean
    }
}
