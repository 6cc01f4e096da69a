package com.jalvavo.music.module.exchange

import android.os.SystemClock
import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

/**
 * ModifyElapsedRealtime is set when the object is created and has no SerializedName, so it marks
 * local creation time rather than server data.
 */
class ExchangeCheckBean : Bean() {

    @SerializedName("Countdown")
    var Countdown: Long = 0


    @SerializedName("HiID")
    var HiID: String ?= null

    /**
     * Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock changes, so
     * Countdown can be measured against it.
     */
    var ModifyElapsedRealtime: Long = SystemClock.elapsedRealtime()
}
