/*
 * Carries an exchange result that Gson fills from the matching JSON keys; countdown defaults to
 * zero, and the points, id and product fields stay null when absent.
 */
package com.jalvavo.music.module.exchange

import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

class ExchangeDataBean : Bean() {

    @SerializedName("Countdown")
    var countdown:Long = 0


    @SerializedName("DecreasePoints")
    var DecreasePoints:String ?= null


    @SerializedName("ExchangeId")
    var ExchangeId:String ?= null


    @SerializedName("HiId")
    var HiId:String ?= null


    @SerializedName("Points")
    var Points:String ?= null


    @SerializedName("ProductId")
    var ProductId:String  ?= null




}
