/*
 * Names the letter types as string constants, each value spelled exactly like its constant name,
 * with request and received variants for PayPal, Paytm and Amazon card.
 */
package com.jalvavo.music.module.letter.data

object LetterType {
    const val AddPoints_Father = "AddPoints_Father"
    const val AddPoints_GrandFather = "AddPoints_GrandFather"
    const val PayPal_Req = "PayPal_Req"
    const val PayPal_Rec = "PayPal_Rec"
    const val Paytm_Req = "Paytm_Req"
    const val Paytm_Rec = "Paytm_Rec"
    const val AmazonCard_Req = "AmazonCard_Req"
    const val AmazonCard_Rec = "AmazonCard_Rec"
    // Invite friends to make comments
    const val Invite_Comments = "Invite_Comments"
    // 用户反馈
    const val User_Feedback = "User_Feedback"
}
