/*
 * Backs one row of the letters list: the data-binding layout receives this model, reads title,
 * description, time and icon through its getters, and gets its text colour from the letter's read
 * flag. A tap goes through onJumpDescribeClick, which first marks an unread letter read on the
 * server, through an EventBus event and in the local database, then opens a screen chosen by the
 * letter's type via the fragment held in RoutingUtils. mLetterData must be assigned before binding
 * or any getter runs.
 */
package com.jalvavo.music.module.letter.item

import android.content.Intent
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.jalvavo.music.activities.IncomeHistoryActivity
import com.jalvavo.music.activities.MusicWebwiewActivity
import com.jalvavo.music.databinding.ItemLettersBinding
import com.jalvavo.music.db.DbManager
import com.jalvavo.music.event.HasExchangeLettersEvent
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.module.letter.data.ExchangeBean
import com.jalvavo.music.module.letter.data.LettersItem
import com.jalvavo.music.module.letter.data.mapFlagDrawable
import com.jalvavo.music.module.letter.data.mapFlagMsg
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.utils.ImageUtil
import com.jalvavo.music.utils.Utils
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Locale
import music.commonlibrary.utils.CommonLog

class LettersItemModel : BaseLettersItemModel(1) {


    var mBinding: ItemLettersBinding? = null

    var mData: ExchangeBean? = null

    /**
     * Reading this before assignment throws, so the list must set it before executeBinding.
     */
    lateinit var mLetterData: LettersItem

    var mLetterTitle: String? = null
    var mLetterDesc: String? = null
    var mLetterImgUrl: String? = null
    var mLetterTime: String? = null

    var updateTime: Long = 0


    override fun  <T : ViewDataBinding>executeBinding(t : T?){
        // A null binding or any other binding type makes this cast throw, which is what makes the
        // later !! hold.
        mBinding = t as ItemLettersBinding
        mBinding?.model = this
        // Read letters show grey text and unread ones dark text; the same grey is set on tap.
        if(mLetterData.ReadFlag){
            mBinding?.tvLetterTitle?.setTextColor(Color.parseColor("#FF999999"))
            mBinding?.tvLetterDesc?.setTextColor(Color.parseColor("#FF999999"))
        }else {
            mBinding?.tvLetterTitle?.setTextColor(Color.parseColor("#FF333333"))
            mBinding?.tvLetterDesc?.setTextColor(Color.parseColor("#FF333333"))
        }

        ImageUtil.videolistImage(mBinding!!.ivLetterImg,mLetterData.IconUrl)

    }



    fun onJumpDescribeClick() {

        // Only the first tap on an unread letter does this, since the flag is then set and stored.
        if(!mLetterData.ReadFlag){
            mBinding?.tvLetterTitle?.setTextColor(Color.parseColor("#FF999999"))
            mBinding?.tvLetterDesc?.setTextColor(Color.parseColor("#FF999999"))
            TaskRequester.reportLettersRead(mLetterData.LettersId, null)

            EventBus.getDefault().post(HasExchangeLettersEvent(false))
            mLetterData.ReadFlag = true
            val letterDB = DbManager.getLettersBox()
            // Storing the flag keeps the letter grey when the row is bound again.
            letterDB.updateOrInsertByLetterId(mLetterData)

        }

        // The checks run in this order, so a letter matching several types takes the first branch;
        // anything unmatched opens its link in the web view.
        if (com.jalvavo.music.module.letter.data.isCommentType(mLetterData)){
            val ctx = mBinding?.constraintLayout2?.context
            Utils.openGoogleplay(ctx)

        }else if (com.jalvavo.music.module.letter.data.isSearchType(mLetterData)) {
            // If the fragment reference is null or cleared, nothing opens.
            RoutingUtils.lettersFragment?.get()?.let {
                MusicWebwiewActivity.startLetterWebViewActivity(it.activity!!,mLetterData.LinkUrl,"Notification")
            }
        }else if (com.jalvavo.music.module.letter.data.isFriendFatherType(mLetterData)) {
            RoutingUtils.lettersFragment?.get()?.let {
                // Both friend types open the same screen with source 2.
                val intent = Intent(it.context, IncomeHistoryActivity::class.java)
                intent.putExtra("source", 2)
                it.startActivity(intent)
            }
        }else if (com.jalvavo.music.module.letter.data.isFriendGrandFatherType(mLetterData)) {
            RoutingUtils.lettersFragment?.get()?.let {
                val intent = Intent(it.context, IncomeHistoryActivity::class.java)
                intent.putExtra("source", 2)
                it.startActivity(intent)
            }
        } else{
            RoutingUtils.lettersFragment?.get()?.let {
                MusicWebwiewActivity.startLetterWebViewActivity(it.activity,mLetterData.LinkUrl,"Notification")
            }
        }

    }


    fun getTime(): String {
         val myFmt1 = SimpleDateFormat("yy/MM/dd HH:mm E",Locale.getDefault())

         // Time is in seconds, so it is scaled to milliseconds: 60 becomes 60000.
         val rslt =  myFmt1.format(mLetterData.Time * 1000)
        CommonLog.d("LettersItemModel", rslt)
        return rslt
    }

    fun getDescMsg(): String {
        // Only logs the mapped message; the text shown is the letter's own description.
        CommonLog.d("LettersItemModel",mData?.mapFlagMsg())
        return mLetterData.Desc
    }

    fun getTitle(): String {

        return mLetterData.Title
    }

    fun getImg() : Drawable? {
        // Null when mData is unset.
        return mData?.mapFlagDrawable()
    }
}
