package com.jalvavo.music.module.exchange

import android.os.SystemClock
import com.jalvavo.music.module.user.pojo.store.Bean
import com.google.gson.annotations.SerializedName

/**
 * modifyElapsedRealtime is set when the object is created and has no SerializedName, so it marks
 * local creation time rather than server data.
 */
class ExchangeCheckBean : Bean() {

    @SerializedName("Countdown")
    var countdown: Long = 0


    @SerializedName("HiID")
    var HiID: String ?= null

    /**
     * Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock changes, so
     * countdown can be measured against it.
     */
    var modifyElapsedRealtime: Long = SystemClock.elapsedRealtime()
}
