/*
 * Chooses the title, message and icon for an exchange record from its flag code, and in the
 * three-argument functions also from its clip-model setting and its payout kind. Those functions
 * swap the roles of codes 0 and 1: with isClipModel true, code 0 yields the payout-specific text
 * or icon, and otherwise code 1 does. Payout-specific results come from getExchangeMsg,
 * getExchangeTitle and getExchangeDrawable, which test bean.isAmazonCard() and, for icons,
 * bean.isPaypal().
 */
package com.jalvavo.music.module.letter.data

import android.graphics.drawable.Drawable
import com.jalvavo.music.R
import com.jalvavo.music.getDrawable
import com.jalvavo.music.getString

object ExchangeFlag {
    /**
     * Flag_0 matches the code 0 branches in the when expressions below, and Flag_Exchanged matches
     * the code 1 branches.
     */
    const val Flag_0: Int = 0
    /**
     * 兑换成功
     */
    const val Flag_Exchanged: Int = 1

    /**
     * In clip mode, code 1 and every other code give the received message; outside it, unknown
     * codes give the done message. Example: code 1 with clip mode off and a bean that is not an
     * Amazon card gives letter_box_exchange_payment_received.
     */
    fun getCodeMsg(code: Int, isClipModel: Boolean, bean: ExchangeBean): String {
        return if (isClipModel) {
            when (code) {
                0 -> {
                    getExchangeMsg(bean)
                }
                1 -> {
                    getString(R.string.letter_box_exchange_received)
                }
                else -> {
                    getString(R.string.letter_box_exchange_received)
                }
            }
        } else {
            when (code) {
                0 -> {
                    getString(R.string.letter_box_exchange_received)
                }
                1 -> {
                    getExchangeMsg(bean)
                }
                else -> {
                    getString(R.string.letter_box_exchange_done)
                }
            }
        }
    }

    /**
     * Needs no bean: code 0 gives the received message, and any other code, negatives included,
     * gives the done message.
     */
    fun getCodeMsg(code: Int) : String {
        return when (code) {
            0 -> {
                getString(R.string.letter_box_exchange_received)
            }
            1 -> {
                getString(R.string.letter_box_exchange_done)
            }
            else -> {
                getString(R.string.letter_box_exchange_done)
            }
        }
    }

    fun getCodeTitle(code: Int) : String {
        return when (code) {
            0 -> {
                getString(R.string.letter_received_title)
            }
            1 -> {
                getString(R.string.letter_card_title)
            }
            else -> {
                getString(R.string.letter_card_title)
            }
        }
    }

    fun getExchangeMsg(bean : ExchangeBean) : String {
        return if (bean.isAmazonCard()) {
            getString(R.string.letter_box_exchange_done)
        } else {
            getString(R.string.letter_box_exchange_payment_received)
        }
    }

    /**
     * Example: code 0 with clip mode on and an Amazon card bean yields letter_card_title, while
     * the same code with clip mode off yields letter_received_title.
     */
    fun getCodeTitle(code: Int, isClipModel: Boolean, bean: ExchangeBean): String {
        return if (isClipModel) {
            when (code) {
                0 -> {
                    getExchangeTitle(bean)
                }
                1 -> {
                    getString(R.string.letter_received_title)
                }
                else -> {
                    getString(R.string.letter_received_title)
                }
            }
        } else {
            when (code) {
                0 -> {
                    getString(R.string.letter_received_title)
                }
                1 -> {
                    getExchangeTitle(bean)
                }
                else -> {
                    getString(R.string.letter_card_title)
                }
            }
        }
    }

    fun getExchangeTitle(bean : ExchangeBean): String {
        return if (bean.isAmazonCard()) {
            getString(R.string.letter_card_title)
        } else {
            getString(R.string.letter_payment_title)
        }
    }

    fun getCodeDrawable(code: Int, isClipModel: Boolean, bean: ExchangeBean): Drawable {
        return if (isClipModel) {
            when (code) {
                0 -> {
                    getExchangeDrawable(bean)
                }
                1 -> {
                    getDrawable(R.drawable.ic_support_team)
                }
                else -> {
                    getDrawable(R.drawable.ic_support_team)
                }
            }
        } else {
            when (code) {
                0 -> {
                    getDrawable(R.drawable.ic_support_team)
                }
                1 -> {
                    getExchangeDrawable(bean)
                }
                else -> {
                    // Outside clip mode, unknown codes get the store card icon whatever the bean
                    // holds.
                    getDrawable(R.drawable.ic_store_card)
                }
            }
        }
    }

    /**
     * Any bean that is neither an Amazon card nor PayPal gets the Paytm icon, so an unrecognised
     * payout kind shows it as well.
     */
    fun getExchangeDrawable(bean: ExchangeBean): Drawable {
        return if (bean.isAmazonCard()) {
            getDrawable(R.drawable.ic_store_card)
        } else if (bean.isPaypal()) {
            getDrawable(R.drawable.ic_store_paypal)
        } else {
            getDrawable(R.drawable.ic_store_paytm)
        }
    }
}
