/*
 * Keeps two Long values, a server time and an elapsed time, in GlobPre storage. Each reads as 0
 * until it has been written.
 */
package com.jalvavo.music.preference

import com.jalvavo.music.application
import music.commonlibrary.accessor.GlobPre

object ServerConfigPre : GlobPre(application){


    var lastUpdateServerTime :Long
        get() = getLong(Key.LastUpdateServerTime, 0)
        set(value) = putLong(Key.LastUpdateServerTime, value)

    var lastSaveElapsedTime : Long
        get() = getLong(Key.LastSaveElapsedTime, 0)
        set(value) = putLong(Key.LastSaveElapsedTime, value)

    object Key{
        // Prefix for both keys, giving "ServerPreLastUpdateServerTime" and
        // "ServerPreLastSaveElapsedTime".
        private const val BASE = "ServerPre"
        const val LastUpdateServerTime = "${BASE}LastUpdateServerTime"
        const val LastSaveElapsedTime = "${BASE}LastSaveElapsedTime"
    }
}
