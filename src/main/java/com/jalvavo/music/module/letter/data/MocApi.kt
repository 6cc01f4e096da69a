/*
 * Mock letters source that imitates a paged request. It answers through a UserCallback after a 500
 * ms post to mainHandler. Each call draws a random outcome: server failure, generic failure or a
 * page of generated items. Generated items take a random type from mocTypeList, and their icon and
 * link come from the two maps keyed by that type.
 */
package com.jalvavo.music.module.letter.data

import com.jalvavo.music.mainHandler
import com.jalvavo.music.module.user.UserCallback

import java.util.Random

import music.commonlibrary.utils.CommonLog

class MocApi {

    /**
     * The ten type names checked in LettersData. Both maps below need a key for every entry,
     * because getValue throws NoSuchElementException for a missing key.
     */
    val mocTypeList = arrayListOf<String>(
            "Invite_Comments",
            "AddPoints_Father",
            "AddPoints_GrandFather",
            "User_Feedback",
            "AmazonCard_Req",
            "AmazonCard_Rec",
            "Paytm_Req",
            "Paytm_Rec",
            "PayPal_Req",
            "PayPal_Rec"
    )
    val mocTypeUrl = mapOf(
            "Invite_Comments" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/comment/20180926/comment.png",
            "AddPoints_Father" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/addcoins/20180926/addcoins.png",
            "AddPoints_GrandFather" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/addcoins/20180926/addcoins.png",
            "User_Feedback" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/feedback/20180926/feedback.png",
            "AmazonCard_Req" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/request/20180926/request.png",
            "AmazonCard_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/amazon/20180926/amazon.png",
            "Paytm_Req" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/request/20180926/request.png",
            "Paytm_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/paytm/20180926/paytm.png",
            "PayPal_Req" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/request/20180926/request.png",
            "PayPal_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/paypal/20180926/paypal.png"
    )
    val mocLinkUrl = mapOf(
            "Invite_Comments" to "https://play.google.com/store/apps/details?id=com.jalvavo.music",
            "AddPoints_Father" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/addcoins/20180926/addcoins.png",
            "AddPoints_GrandFather" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/addcoins/20180926/addcoins.png",
            "User_Feedback" to "https://goo.gl/forms/CzPkpLY8TDIRu2Mr2",
            "AmazonCard_Req" to "https://test-api.example/marnimusic/Redirect/PayPal_Paytm_Amazon_Req",
            "AmazonCard_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/amazon/20180926/amazon.png",
            "Paytm_Req" to "https://test-api.example/marnimusic/Redirect/PayPal_Paytm_Amazon_Req",
            "Paytm_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/paytm/20180926/paytm.png",
            "PayPal_Req" to "https://test-api.example/marnimusic/Redirect/PayPal_Paytm_Amazon_Req",
            "PayPal_Rec" to "http://static-cdn.example/cloudSecurityBackend/marni/instation/success/paypal/20180926/paypal.png"
    )

    /**
     * A null callback drops the result, since every call uses a safe call. The outcome is drawn
     * right away, but the callback only runs from the posted block.
     */
    fun request(
            page : Int,
            length:Int,
            callback : UserCallback<in LettersBean>?
    ){
        // Random outcome: 0 server error, 4 failure, 1..3 mock data
        val nextInt = Random().nextInt(5)
        // The random outcome is logged with the tag "LettersFragmentModel".
        CommonLog.d("LettersFragmentModel",nextInt.toString())
        mainHandler.postDelayed({
            when (nextInt){
                0 -> {
                    callback?.onServerFailed("","")
                }
                // nextInt(5) yields 0 to 4 and 0 is matched first, so only 4 reaches this branch,
                // which reports onFailure(null, null).
                !in 1..3 -> {
                    callback?.onFailure(null,null)
                }
                else -> {
                    // Any page above 6 gives an empty list. For example, page 7 gives a bean with
                    // counts "0" and total "0".
                    if(page > 6){
                        //All Empty
                        val lettersBean = LettersBean()
                        val listItems = arrayListOf<LettersItem>()
                        lettersBean.lettersItem = listItems
                        // counts and total both hold the size of this page as a string, so total
                        // is not summed across pages.
                        lettersBean.counts = listItems.size.toString()
                        lettersBean.total = listItems.size.toString()
                        callback?.onSuccess(lettersBean)

                    }else{
                        val lettersBean = LettersBean()
                        val listItems = arrayListOf<LettersItem>()
                        // Produces exactly length items. A length of 0 or below gives an empty
                        // range and so an empty successful page.
                        for (i in 0 until length){
                            val item = LettersItem()
                            // Each item picks a type uniformly from the ten, so a page can repeat
                            // types.
                            val sTitle = mocTypeList[Random().nextInt(mocTypeList.size)]
                            CommonLog.d("LettersFragmentModel",sTitle)
                            item.Type = sTitle
                            item.Desc = sTitle + " at page of " + page + " index of " + i
                            item.Title = sTitle + " Title P${page} I${i}"
                            // The time is in whole seconds since the epoch, not milliseconds.
                            item.Time = System.currentTimeMillis()/1000
                            item.IconUrl = mocTypeUrl.getValue(sTitle)
                            item.LinkUrl = mocLinkUrl.getValue(sTitle)
                            // The id is the string of page plus index, so ids repeat across pages.
                            // For example, page 1 index 2 and page 2 index 1 both give "3".
                            item.LettersId = (page +  i).toString()
                            // This overrides the entity's default of true, so every generated item
                            // comes back unread.
                            item.ReadFlag = false
                            listItems.add(item)
                        }
                        lettersBean.lettersItem = listItems
                        lettersBean.counts = listItems.size.toString()
                        lettersBean.total = listItems.size.toString()
                        callback?.onSuccess(lettersBean)
                    }
                }
            }
        },500)
    }
}
