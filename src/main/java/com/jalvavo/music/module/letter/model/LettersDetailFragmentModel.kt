/*
 * Sets up the letter detail screen from an ExchangeBean passed in the fragment arguments under
 * "letterData", choosing which of three description groups to show. When the letter has not been
 * read, it also reports the letter and posts an event on resume. onCreate must run first, because
 * onResume reads the bean that onCreate stores. If no bean was passed, all groups stay hidden and
 * onResume does nothing.
 */
package com.jalvavo.music.module.letter.model

import android.databinding.ObservableBoolean
import android.view.View
import com.jalvavo.music.R
import com.jalvavo.music.databinding.FragmentLettersDetailBinding
import com.jalvavo.music.event.HasExchangeLettersEvent
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.letter.data.ExchangeBean
import com.jalvavo.music.module.letter.data.isAmazonCard
import com.jalvavo.music.module.letter.data.isExchanged
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.utils.TextUtils
import com.jalvavo.music.utils.Utils
import de.greenrobot.event.EventBus

class LettersDetailFragmentModel(val mBinding: FragmentLettersDetailBinding?, val fragment: SupportFragment) {
    /**
     * Bound by the layout; set true whenever the bean is not an Amazon card, including unexchanged
     * letters.
     */
    val mIsPayType = ObservableBoolean(false)
    private var mExchangeData :ExchangeBean? = null

    fun onCreate(){
        // The !! throws if the fragment has no arguments bundle at all; a missing "letterData"
        // entry only leaves the bean null.
        mExchangeData = fragment.arguments!!.getSerializable("letterData") as ExchangeBean?
        mBinding?.groupDescNormal?.visibility = View.GONE
        mBinding?.groupDescPayAccount?.visibility = View.GONE
        mBinding?.groupDescExchange?.visibility = View.GONE
        mExchangeData?.run {
            mIsPayType.set(!isAmazonCard())
            // Clip-model letters take precedence: they show the normal description even when
            // already exchanged.
            if(isClipModel){
                mBinding?.groupDescNormal?.visibility = View.VISIBLE
                mBinding?.groupDescExchange?.visibility = View.GONE
            }else if(isExchanged()){
                if(isAmazonCard()){
                    mBinding?.groupDescNormal?.visibility = View.GONE
                    mBinding?.groupDescExchange?.visibility = View.VISIBLE
                    // The numAmount!! calls below throw if an exchanged Amazon card has no amount;
                    // the amount is coloured within the formatted title.
                    mBinding?.tvGiftCardCode?.text = mExchangeData!!.StrCard
                    mBinding?.tvGiftCardTitle?.text = TextUtils.setColorSpan(fragment.getString(R.string.amazon_gift_card,mExchangeData!!.numAmount),mExchangeData!!.numAmount!!,R.color.color_FD531E)
                    mBinding?.tvDes2?.text = fragment.getString(R.string.dear_user_exchange2,mExchangeData!!.numAmount)
                }else{
                    // Exchanged letters that are not Amazon cards show only the pay-account group.
                    mBinding?.groupDescPayAccount?.visibility = View.VISIBLE
                }
            }else{
                mBinding?.groupDescNormal?.visibility = View.VISIBLE
                mBinding?.groupDescExchange?.visibility = View.GONE
            }
        }


    }

    fun onResume() {

        mExchangeData?.run {
            // Only unread letters are reported. The event is posted with false on each resume
            // until readFlag changes.
            if(!readFlag){
                TaskRequester.reportExchangeLetters(null, ExchangeId.toString())
                EventBus.getDefault().post(HasExchangeLettersEvent(false))
            }
        }



    }

    fun onOpenAmazon(){
        // Opens the Amazon redeem page in the device browser.
        Utils.openBrowser(fragment.context,"https://www.amazon.com/redeem")
    }

    fun onDestroy() {

    }
}
