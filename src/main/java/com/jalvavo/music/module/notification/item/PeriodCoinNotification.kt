/*
 * A priority notification saying the hourly coins can be claimed, with default id 1007, priority
 * 81 and its class name. Its title comes from a string resource and its text is empty, so it keeps
 * no state of its own, and a copy rebuilt from a Parcel shows the same thing; a tap opens
 * HomeActivity.
 */
package com.jalvavo.music.module.notification.item

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.jalvavo.music.R
import com.jalvavo.music.activities.HomeActivity
import com.jalvavo.music.getString

/**
 * Tells the user that the hourly coins can be claimed.
 */
class PeriodCoinNotification(id: Int = 1007,
                             defaultPriority: Int = 81,
                             name: String = "PeriodCoinNotification") : PriorityNotification(id, defaultPriority, name) {

    companion object CREATOR : Parcelable.Creator<PeriodCoinNotification> {
        override fun createFromParcel(parcel: Parcel): PeriodCoinNotification {
            return PeriodCoinNotification(parcel)
        }

        override fun newArray(size: Int): Array<PeriodCoinNotification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One fixed id, priority and name, as PointNotify has.
     */
    constructor(parcel: Parcel) : this()

    override fun getNotification(context: Context): Notification? {
        return buildSelfNotification(getString(R.string.get_coins_now), "").build()
    }

    /**
     * Built on each read, so every tap intent is a new Intent made against the notification's
     * context.
     */
    protected override val contentIntent: Intent
        get() = Intent(context, HomeActivity::class.java)
}
