/*
 * Top-level helpers that classify a LettersItem by its Type string and read an ExchangeBean's flag
 * and account type. Every string check ignores case. The three map functions pass the bean's
 * exchangeFlag and isClipModel, plus the bean itself, to ExchangeFlag.
 */
package com.jalvavo.music.module.letter.data

import android.graphics.drawable.Drawable

/**
 * True for any of the six payment request or received types. Kotlin's infix `or` on Booleans does
 * not short-circuit, so all six checks always run.
 */
fun LettersItem.isExchangeType() = (isAmazonCardReqType()
        or isAmazonCardOverType()
        or isPaytmReqType()
        or isPaytmOverType()
        or isExchangePaypalReqType()
        or isExchangePaypalOverType())

/**
 * These four take the item as a parameter rather than as a receiver, unlike the payment checks
 * below.
 */
fun isCommentType(item: LettersItem) :Boolean = item.Type.equals("Invite_Comments",true)
fun isSearchType(item: LettersItem):Boolean = item.Type.equals("User_Feedback",true)
fun isFriendFatherType(item: LettersItem):Boolean = item.Type.equals("AddPoints_Father",true)
fun isFriendGrandFatherType(item: LettersItem):Boolean = item.Type.equals("AddPoints_GrandFather",true)
fun LettersItem.isAmazonCardReqType() :Boolean = Type.equals("AmazonCard_Req",true)
fun LettersItem.isAmazonCardOverType() :Boolean = Type.equals("AmazonCard_Rec",true)
fun LettersItem.isPaytmReqType() :Boolean = Type.equals("Paytm_Req",true)
fun LettersItem.isPaytmOverType() :Boolean = Type.equals("Paytm_Rec",true)
fun LettersItem.isExchangePaypalReqType() :Boolean = Type.equals("PayPal_Req",true)
fun LettersItem.isExchangePaypalOverType() :Boolean = Type.equals("PayPal_Rec",true)


fun ExchangeBean.mapFlagTitle(): String = ExchangeFlag.getCodeTitle(exchangeFlag,isClipModel,this)
fun ExchangeBean.mapFlagMsg(): String = ExchangeFlag.getCodeMsg(exchangeFlag,isClipModel,this)
fun ExchangeBean.mapFlagDrawable(): Drawable = ExchangeFlag.getCodeDrawable(exchangeFlag,isClipModel,this)

/**
 * Only the value 1 counts as exchanged; any other flag value returns false.
 */
fun ExchangeBean.isExchanged():Boolean = exchangeFlag == 1

fun ExchangeBean.isAmazonCard() :Boolean = accountType.equals("AmazonCard",true)
fun ExchangeBean.isPaytm() :Boolean = accountType.equals("Paytm",true)
fun ExchangeBean.isPaypal() :Boolean = accountType.equals("Paypal",true)
