/*
 * Estimates the current server time from a server timestamp cached in ServerConfigPre next to the
 * boot-relative elapsed clock. saveToLocal must run first. Until then, or after a reboot drops the
 * clock below the saved value, isNeedUpdate is true and both estimates return null.
 */
package com.jalvavo.music.module.user.pojo

import android.os.SystemClock

import com.jalvavo.music.preference.ServerConfigPre

import music.commonlibrary.utils.CommonLog

fun ServerConfigBean.saveToLocal() {
    ServerConfigPre.lastSaveElapsedTime = SystemClock.elapsedRealtime()
    ServerConfigPre.lastUpdateServerTime = LastUpdateServerTime
    CommonLog.d("ServerConfig","save to local $this")
}

fun obtainFromLocal() = ServerConfigBean(ServerConfigPre.lastUpdateServerTime,ServerConfigPre.lastSaveElapsedTime)

val ServerConfigBean.isNeedUpdate: Boolean
    get() {
        return (SystemClock.elapsedRealtime() < LastSavedElapsedRealTime) || // 重启时间小于最后保存时间
                    LastUpdateServerTime<=0 // 没有缓存过
    }

fun getServerElapsedTime() = if(!isNeedUpdate) SystemClock.elapsedRealtime() - ServerConfigPre.lastSaveElapsedTime else null

val calculatedServerTime get() = if(!isNeedUpdate)
    /**
     * Seconds times 1000 plus the milliseconds elapsed since saving gives milliseconds: 1000 s
     * saved and 5000 ms elapsed give 1,005,000.
     */
    ServerConfigPre.lastUpdateServerTime*1000+SystemClock.elapsedRealtime() - ServerConfigPre.lastSaveElapsedTime else null

val isNeedUpdate: Boolean
    get() {
        return (SystemClock.elapsedRealtime() < ServerConfigPre.lastSaveElapsedTime) || // 重启时间小于最后保存时间
                    ServerConfigPre.lastUpdateServerTime<=0 // 没有缓存过
    }
