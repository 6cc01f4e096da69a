/*
 * Ad switches and counters kept in GlobPre storage, each under the matching string in Key. Every
 * getter calls getBoolean or getInt with its key and a fixed default, and every setter writes
 * through putBoolean or putInt. All boolean flags default to false, so a feature stays off until a
 * value has been stored. The four integer settings fall back to 7, 4, 6 and 5 when nothing is
 * stored. This object only stores the values; how they limit ad display is decided by whoever
 * reads them.
 */
package com.jalvavo.music.preference

import com.jalvavo.music.application
import music.commonlibrary.accessor.GlobPre

object AdConfigPre : GlobPre(application){

    /**
     * First of seven Enable_Ins_* flags. Each flag reads false until something stores true under
     * its key.
     */
    var enable_Ins_Request :Boolean
        get() = getBoolean(Key.Enable_Ins_Request, false)
        set(value) = putBoolean(Key.Enable_Ins_Request, value)

    var enable_Ins_CheckIn_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_CheckIn_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_CheckIn_Show, value)

    var enable_Ins_Gold_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_Gold_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_Gold_Show, value)

    var enable_Ins_Invite_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_Invite_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_Invite_Show, value)

    var enable_Ins_Exchange_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_Exchange_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_Exchange_Show, value)

    var enable_Ins_Listen_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_Listen_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_Listen_Show, value)

    var enable_Ins_Reward_Show :Boolean
        get() = getBoolean(Key.Enable_Ins_Reward_Show, false)
        set(value) = putBoolean(Key.Enable_Ins_Reward_Show, value)

    /**
     * Native-ad flags for the PointGet and Wallet placements. Both default to false like the rest.
     */
    var enable_Ad_PointGet_Native :Boolean
        get() = getBoolean(Key.Enable_Ad_PointGet_Native, false)
        set(value) = putBoolean(Key.Enable_Ad_PointGet_Native, value)

    var enable_Ad_Wallet_Native :Boolean
        get() = getBoolean(Key.Enable_Ad_Wallet_Native, false)
        set(value) = putBoolean(Key.Enable_Ad_Wallet_Native, value)

    var enable_Ad_Splash :Boolean
        get() = getBoolean(Key.Enable_Ad_Splash, false)
        set(value) = putBoolean(Key.Enable_Ad_Splash, value)

    var enable_Ad_Category :Boolean
        get() = getBoolean(Key.Enable_Ad_Category, false)
        set(value) = putBoolean(Key.Enable_Ad_Category, value)

    var enable_Ad_Category_First :Boolean
        get() = getBoolean(Key.Enable_Ad_Category_First, false)
        set(value) = putBoolean(Key.Enable_Ad_Category_First, value)

    /**
     * The Enable_Ad_MV flag and the two MV variant flags that follow are stored under separate
     * keys. Setting one never changes the others.
     */
    var enable_Ad_MV :Boolean
        get() = getBoolean(Key.Enable_Ad_MV, false)
        set(value) = putBoolean(Key.Enable_Ad_MV, value)

    var enable_Ad_MV_Intowow :Boolean
        get() = getBoolean(Key.Enable_Ad_MV_Intowow, false)
        set(value) = putBoolean(Key.Enable_Ad_MV_Intowow, value)

    var enable_Ad_MV_Native :Boolean
        get() = getBoolean(Key.Enable_Ad_MV_Native, false)
        set(value) = putBoolean(Key.Enable_Ad_MV_Native, value)

    /**
     * Falls back to 7 when no value has been stored. A stored 0 is returned as 0, not replaced by
     * the default.
     */
    var num_Ad_MV_Show_First: Int
        get() = getInt(Key.Num_Ad_MV_Show_First, 7)
        set(value) = putInt(Key.Num_Ad_MV_Show_First, value)

    /**
     * Defaults to 4 when unset. Because it is an Int, callers must handle any value that was
     * stored, including zero or negative ones.
     */
    var num_Ad_MV_Show_Gap :Int
        get() = getInt(Key.Num_Ad_MV_Show_Gap, 4)
        set(value) = putInt(Key.Num_Ad_MV_Show_Gap, value)

    //限制一天内MV广告的展示次数。
    var num_Ad_MV_Show_Daily :Int
        get() = getInt(Key.Num_Ad_MV_Show_Daily, 6)
        set(value) = putInt(Key.Num_Ad_MV_Show_Daily, value)

    /**
     * Category counterpart of the MV gap setting, defaulting to 5 when nothing is stored.
     */
    var num_Ad_Category_Show_Gap :Int
        get() = getInt(Key.Num_Ad_Category_Show_Gap, 5)
        set(value) = putInt(Key.Num_Ad_Category_Show_Gap, value)

    /**
     * Each key string equals its constant's name. Changing a string makes earlier saved values
     * unreachable, and the getter would then return its default.
     */
    object Key{
        const val Enable_Ins_Request = "Enable_Ins_Request"
        const val Enable_Ins_CheckIn_Show = "Enable_Ins_CheckIn_Show"
        const val Enable_Ins_Gold_Show = "Enable_Ins_Gold_Show"
        const val Enable_Ins_Invite_Show = "Enable_Ins_Invite_Show"
        const val Enable_Ins_Exchange_Show = "Enable_Ins_Exchange_Show"
        const val Enable_Ins_Listen_Show = "Enable_Ins_Listen_Show"
        const val Enable_Ins_Reward_Show = "Enable_Ins_Reward_Show"
        const val Enable_Ad_PointGet_Native = "Enable_Ad_PointGet_Native"
        const val Enable_Ad_Wallet_Native = "Enable_Ad_Wallet_Native"
        const val Enable_Ad_Splash = "Enable_Ad_Splash"
        const val Enable_Ad_Category = "Enable_Ad_Category"
        const val Enable_Ad_Category_First = "Enable_Ad_Category_First"
        const val Enable_Ad_MV = "Enable_Ad_MV"
        const val Enable_Ad_MV_Intowow = "Enable_Ad_MV_Intowow"
        const val Enable_Ad_MV_Native = "Enable_Ad_MV_Native"
        const val Num_Ad_MV_Show_First = "Num_Ad_MV_Show_First"
        const val Num_Ad_MV_Show_Gap = "Num_Ad_MV_Show_Gap"
        const val Num_Ad_MV_Show_Daily = "Num_Ad_MV_Show_Daily"
        const val Num_Ad_Category_Show_Gap = "Num_Ad_Category_Show_Gap"
    }
}
