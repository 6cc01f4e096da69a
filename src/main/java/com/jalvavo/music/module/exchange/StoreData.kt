/*
 * Extensions used by the store: exact, case-sensitive type checks on AwardsItemBean, and two
 * formatters that turn a duration into display text.
 */
package com.jalvavo.music.module.exchange

import java.util.concurrent.TimeUnit

fun AwardsItemBean.isAmazonCard(): Boolean{
    return this.type.equals("AmazonCard")
}

fun AwardsItemBean.isPaypal(): Boolean{
    return this.type.equals("Paypal")
}

fun AwardsItemBean.isPaytm(): Boolean{
    return this.type.equals("Paytm")
}

/**
 * convert Duration to ..One(s)
 * **/
fun Long.convertToDate():String{
    // The receiver is in seconds and each unit truncates: 172800 gives "2 days", 7200 gives "2
    // hours", 300 gives "5 Minutes".
    return when{
        this >= TimeUnit.DAYS.toSeconds(1) ->{
            if (this == TimeUnit.DAYS.toSeconds(1))
                String.format("%01d day", TimeUnit.SECONDS.toDays(this))
            else String.format("%01d days", TimeUnit.SECONDS.toDays(this))
        }

        this < TimeUnit.DAYS.toSeconds(1) && this >= TimeUnit.HOURS.toSeconds(1)->{
            if(this == TimeUnit.HOURS.toSeconds(1)) String.format("%01d hour", TimeUnit.SECONDS.toHours(this))
            else String.format("%01d hours", TimeUnit.SECONDS.toHours(this))
        }

        else ->{
            String.format("%01d Minutes", TimeUnit.SECONDS.toMinutes(this))
        }
    }
}





/**
 * Formats the duration argument, in milliseconds, as zero-padded days, hours and minutes; the
 * receiver is not used. For example, 90061000 ms (1 day, 1 hour, 1 minute, 1 second) gives "01 :
 * 01 : 01".
 */
fun Long.millisToShortDHMS(duration: Long): String {
    val days = TimeUnit.MILLISECONDS.toDays(duration)
    // Each part subtracts the larger unit's share: 25 total hours minus 24 hours for one day
    // leaves 1.
    val hours: Long = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(duration))
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration))
    val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    return if (days == 0L) {
        String.format("%02d : %02d : %02d", 0, hours, minutes)
    } else {
        String.format("%02d : %02d : %02d", days, hours, minutes)
    }

}
