/*
 * Maps known ad ids to analytics event names for the request, fill, show and click stages of an
 * ad. An id with no matching branch sends nothing.
 */
package com.jalvavo.music.advertise

import music.commonlibrary.analytics.AnaltyticsImpl

fun trackAdRequest(id:String){

    when(id){
        // The when compares strings by equality and takes the first matching branch.
        AdId.Home_Category_ID ->{
            AnaltyticsImpl.sendEvent("ads_playlist_request")
        }
        AdId.PointGet_ID ->{
            AnaltyticsImpl.sendEvent("ads_wallet_banner_request")
        }
        AdId.Splash_ID ->{
            AnaltyticsImpl.sendEvent("ads_Splash_request")
        }
    }

}

fun trackAdLoaded(id:String){

    when(id){
        AdId.Home_Category_ID ->{
            AnaltyticsImpl.sendEvent("ads_playlist_fill")
        }
        AdId.PointGet_ID ->{
            AnaltyticsImpl.sendEvent("ads_wallet_banner_fill")
        }
        AdId.Splash_ID ->{
            AnaltyticsImpl.sendEvent("ads_Splash_fill")
        }
    }

}

/**
 * Show and click events cover only the home category and splash ids; the wallet banner id sends
 * nothing at these two stages.
 */
fun trackAdShow(id:String){

    when(id){
        AdId.Home_Category_ID ->{
            AnaltyticsImpl.sendEvent("ads_playlist_show")
        }
        AdId.Splash_ID ->{
            AnaltyticsImpl.sendEvent("ads_Splash_show")
        }
    }

}

fun trackAdClick(id:String){

    when(id){
        AdId.Home_Category_ID ->{
            AnaltyticsImpl.sendEvent("ads_playlist_click")
        }
        AdId.Splash_ID ->{
            AnaltyticsImpl.sendEvent("ads_Splash_click")
        }
    }

}
