/*
 * Pairs a server timestamp in seconds (JSON key TimeStamp) with an elapsed time in milliseconds.
 */
package com.jalvavo.music.module.user.pojo

import com.google.gson.annotations.SerializedName

data class ServerConfigBean(
        @SerializedName("TimeStamp")var LastUpdateServerTime:Long = 0, // second
        var LastSavedElapsedRealTime:Long = 0 // ms
)
