/*
 * Picks the friends who need a wakeup: those with one or two finished tasks, or those
 * Utils.needWakeup flags.
 */
package com.jalvavo.music.extensions

import com.jalvavo.music.models.beans.WakeUpUserInfo
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas
import com.jalvavo.music.utils.Utils

fun WakeUpUserInfoDatas?.findNeedWakeupList() : List<WakeUpUserInfo>? {

    // A null receiver or null Friends gives null, not an empty list.
    return this?.let { datas ->
        if (datas.Friends != null) datas.friends.filter {
            (1..2).contains(it.TaskFinishCounts)
                    || Utils.needWakeup(it, datas.UtcTimeSec, datas.IntervalDays)
        } else null
    }

}
