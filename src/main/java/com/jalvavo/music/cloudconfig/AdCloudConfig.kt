/*
 * Holds the ad switches and ad display counts parsed from a remote JSON config and writes them
 * into AdConfigPre. Gson fills the fields by their capitalised JSON keys. Every field starts from
 * the value AdConfigPre holds when the object is built, so a key missing from the JSON keeps the
 * stored value. AdConfigPre stays unchanged until saveToLocal is called after parsing.
 */
package com.jalvavo.music.cloudconfig

import com.jalvavo.music.module.user.pojo.store.Bean
import com.jalvavo.music.preference.AdConfigPre
import com.google.gson.annotations.SerializedName

/**
 * The class has no constructor parameters, so Gson runs the field initializers below before it
 * overwrites the fields found in the JSON.
 */
class AdCloudConfig : Bean() {

    /**
     * Each JSON key differs from its property name only in the first letter. The property can be
     * renamed safely, but changing this string changes which key is read.
     */
    @SerializedName ("Enable_Ad_Splash")
    var enable_Ad_Splash         = AdConfigPre.enable_Ad_Splash

    @SerializedName ("Enable_Ad_Category")
    var enable_Ad_Category       = AdConfigPre.enable_Ad_Category

    @SerializedName ("Enable_Ad_Category_First")
    var enable_Ad_Category_First = AdConfigPre.enable_Ad_Category_First

    @SerializedName ("Enable_Ad_MV")
    var enable_Ad_MV             = AdConfigPre.enable_Ad_MV

    @SerializedName ("Enable_Ad_MV_Intowow")
    var enable_Ad_MV_Intowow     = AdConfigPre.enable_Ad_MV_Intowow

    @SerializedName ("Enable_Ad_MV_Native")
    var enable_Ad_MV_Native      = AdConfigPre.enable_Ad_MV_Native

    @SerializedName ("Enable_Ad_PointGet_Native")
    var enable_Ad_PointGet_Native= AdConfigPre.enable_Ad_PointGet_Native

    @SerializedName ("Enable_Ad_Wallet_Native")
    var enable_Ad_Wallet_Native  = AdConfigPre.enable_Ad_Wallet_Native

    @SerializedName ("Enable_Ins_Request")
    var enable_Ins_Request       = AdConfigPre.enable_Ins_Request

    @SerializedName ("Enable_Ins_CheckIn_Show")
    var enable_Ins_CheckIn_Show  = AdConfigPre.enable_Ins_CheckIn_Show

    @SerializedName ("Enable_Ins_Gold_Show")
    var enable_Ins_Gold_Show     = AdConfigPre.enable_Ins_Gold_Show

    @SerializedName ("Enable_Ins_Invite_Show")
    var enable_Ins_Invite_Show   = AdConfigPre.enable_Ins_Invite_Show

    @SerializedName ("Enable_Ins_Exchange_Show")
    var enable_Ins_Exchange_Show = AdConfigPre.enable_Ins_Exchange_Show

    @SerializedName ("Enable_Ins_Listen_Show")
    var enable_Ins_Listen_Show   = AdConfigPre.enable_Ins_Listen_Show

    @SerializedName ("Enable_Ins_Reward_Show")
    var enable_Ins_Reward_Show   = AdConfigPre.enable_Ins_Reward_Show

    /**
     * These four are counts rather than switches. Like the enable_ fields, each takes its Kotlin
     * type from the matching AdConfigPre value, so changing that type changes what this key must
     * hold in the JSON.
     */
    @SerializedName ("Num_Ad_MV_Show_First")
    var num_Ad_MV_Show_First     = AdConfigPre.num_Ad_MV_Show_First

    @SerializedName ("Num_Ad_MV_Show_Gap")
    var num_Ad_MV_Show_Gap       = AdConfigPre.num_Ad_MV_Show_Gap

    @SerializedName ("Num_Ad_MV_Show_Daily")
    var num_Ad_MV_Show_Daily     = AdConfigPre.num_Ad_MV_Show_Daily

    @SerializedName ("Num_Ad_Category_Show_Gap")
    var num_Ad_Category_Show_Gap = AdConfigPre.num_Ad_Category_Show_Gap

    /**
     * Copies all 19 properties back to AdConfigPre, one assignment each, grouped differently from
     * the declaration order. A property added above needs its own line here, or its parsed value
     * is never stored.
     */
    fun saveToLocal(){

        // Example: if the JSON held only "Enable_Ad_Splash", the other 18 assignments write back
        // the values they were initialised from. Unless AdConfigPre changed in between, those
        // values stay as before.
        AdConfigPre.enable_Ad_Splash          = enable_Ad_Splash
        AdConfigPre.enable_Ad_Category        = enable_Ad_Category
        AdConfigPre.enable_Ad_Category_First  = enable_Ad_Category_First
        AdConfigPre.enable_Ad_MV              = enable_Ad_MV
        AdConfigPre.enable_Ad_MV_Intowow      = enable_Ad_MV_Intowow
        AdConfigPre.enable_Ad_MV_Native       = enable_Ad_MV_Native

        AdConfigPre.num_Ad_MV_Show_First      = num_Ad_MV_Show_First
        AdConfigPre.num_Ad_MV_Show_Gap        = num_Ad_MV_Show_Gap
        AdConfigPre.num_Ad_MV_Show_Daily      = num_Ad_MV_Show_Daily
        AdConfigPre.num_Ad_Category_Show_Gap  = num_Ad_Category_Show_Gap

        AdConfigPre.enable_Ins_Request        = enable_Ins_Request
        AdConfigPre.enable_Ins_Reward_Show    = enable_Ins_Reward_Show
        AdConfigPre.enable_Ins_CheckIn_Show   = enable_Ins_CheckIn_Show
        AdConfigPre.enable_Ins_Gold_Show      = enable_Ins_Gold_Show
        AdConfigPre.enable_Ins_Invite_Show    = enable_Ins_Invite_Show
        AdConfigPre.enable_Ins_Exchange_Show  = enable_Ins_Exchange_Show
        AdConfigPre.enable_Ins_Listen_Show    = enable_Ins_Listen_Show
        AdConfigPre.enable_Ad_PointGet_Native = enable_Ad_PointGet_Native
        AdConfigPre.enable_Ad_Wallet_Native   = enable_Ad_Wallet_Native
    }

    /**
     * Lists all 19 properties with their current values, in declaration order.
     */
    override fun toString(): String {
        return "AdCloudConfig(enable_Ad_Splash=$enable_Ad_Splash, enable_Ad_Category=$enable_Ad_Category, enable_Ad_Category_First=$enable_Ad_Category_First, enable_Ad_MV=$enable_Ad_MV, enable_Ad_MV_Intowow=$enable_Ad_MV_Intowow, enable_Ad_MV_Native=$enable_Ad_MV_Native, enable_Ad_PointGet_Native=$enable_Ad_PointGet_Native, enable_Ad_Wallet_Native=$enable_Ad_Wallet_Native, enable_Ins_Request=$enable_Ins_Request, enable_Ins_CheckIn_Show=$enable_Ins_CheckIn_Show, enable_Ins_Gold_Show=$enable_Ins_Gold_Show, enable_Ins_Invite_Show=$enable_Ins_Invite_Show, enable_Ins_Exchange_Show=$enable_Ins_Exchange_Show, enable_Ins_Listen_Show=$enable_Ins_Listen_Show, enable_Ins_Reward_Show=$enable_Ins_Reward_Show, num_Ad_MV_Show_First=$num_Ad_MV_Show_First, num_Ad_MV_Show_Gap=$num_Ad_MV_Show_Gap, num_Ad_MV_Show_Daily=$num_Ad_MV_Show_Daily, num_Ad_Category_Show_Gap=$num_Ad_Category_Show_Gap)"
    }

}
