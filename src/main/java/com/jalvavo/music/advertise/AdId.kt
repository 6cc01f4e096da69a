package com.jalvavo.music.advertise

/**
 * Placeholder keys; trackers match ad ids against these by string equality.
 */
object AdId {

    //App id
    const val App_Key = "YOUR_APP_KEY"

    // 激励广告id
    const val Reward_ID = "YOUR_REWARD_AD_ID"

    //插页广告id
    const val Insert_ID = "YOUR_INTERSTITIAL_AD_ID"

    // 赚积分 banner位 id
    const val PointGet_ID = "YOUR_POINT_BANNER_AD_ID"

    // 开屏广告位id
    const val Splash_ID = "YOUR_SPLASH_AD_ID"

    // 首页广告位id
    const val Home_Category_ID = "YOUR_HOME_CATEGORY_AD_ID"
}
