/*
 * Runs a multi-step redeem dialog: an item detail page, a waiting page with a countdown, a
 * phone-binding page, a payout-account page and a final confirm page, each a view group in one
 * binding. The caller sets exchangeData, mAwardsConfig, mExchangeCheckBean and mDialogCreateTime,
 * then calls onCreate, which wires input watchers and shows the detail group. Click handlers
 * decide the next page and slide groups with jumpLayoutTo or backLayoutTo, recording currentStep
 * and preStep. A main-looper handler runs the one-second countdowns and receives network callbacks
 * through leakExchangeRun, so their view work happens on the UI thread.
 */
package com.jalvavo.music.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import com.jalvavo.music.R
import com.jalvavo.music.application
import com.jalvavo.music.getString
import com.jalvavo.music.musicPre
import com.jalvavo.music.resource
import com.jalvavo.music.showShortToast
import com.jalvavo.music.activities.AddPointDialogActivity
import com.jalvavo.music.activities.CitySelectActivity
import com.jalvavo.music.activities.user.AwardsStoreActivity
import com.jalvavo.music.adapters.TextWatcherAdapter
import com.jalvavo.music.databinding.DialogExchangeBinding
import com.jalvavo.music.databinding.converter.setStoreImage
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.exchange.AwardsConfig
import com.jalvavo.music.module.exchange.AwardsItemBean
import com.jalvavo.music.module.exchange.ExchangeCheckBean
import com.jalvavo.music.module.exchange.ExchangeDataBean
import com.jalvavo.music.module.exchange.convertToDate
import com.jalvavo.music.module.exchange.isAmazonCard
import com.jalvavo.music.module.exchange.isPaypal
import com.jalvavo.music.module.exchange.isPaytm
import com.jalvavo.music.module.exchange.millisToShortDHMS
import com.jalvavo.music.module.letter.LettersManager
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.UserCallback
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.preference.AdConfigPre
import com.jalvavo.music.utils.InsertScreenAD
import com.jalvavo.music.utils.Utils
import com.google.gson.Gson
import com.zalvilor.android.adsdk.ads.HkAdListener
import music.commonlibrary.analytics.AnaltyticsImpl
import okhttp3.ResponseBody
import retrofit2.Call
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Implements Handler.Callback so MyHandler can forward messages to handleMessage. The dialog is
 * held weakly, so every dismiss goes through mDialog.get() and does nothing once the dialog is
 * collected.
 */
class DialogExchangeModel(val mDialog: WeakReference<ExchangeDialog>) : Handler.Callback {

    /**
     * Step ids stored in currentStep and preStep. getStepLayout maps each id to its view group and
     * falls back to the detail group for any other value.
     */
    companion object Step {
        const val Step_Detail_Value = 1
        const val Step_Limit_Time = 2
        const val Step_Bind_Phone = 3
        const val Step_Exchange = 4
        const val Step_Pay_Card = 5
    }

    /**
     * Message codes for the three jobs in handleMessage: the code-resend countdown, the wait
     * countdown, and Runnables posted from network callbacks.
     */
    object Msg {
        const val What_Verify = 393217
        const val What_Limit_Time = 393218
        const val What_Exchange_Send = 393219
    }

    /**
     * Stays null until onCreate. Most view work is wrapped in binding?.run, so those calls do
     * nothing before then.
     */
    var binding: DialogExchangeBinding? = null
    /**
     * Both are driven by the What_Verify countdown: the flag shows the timer and the field holds
     * its "00:ss" text.
     */
    var isShowUpTime = ObservableBoolean(false)
    var upTime = ObservableField("00:00")
    /**
     * True only while a code has been requested (bindMsg non-empty), a phone is typed and the code
     * field holds exactly 6 characters. It is also forced false while a bind request is in flight.
     */
    val stepBpSubmitClickAble = ObservableBoolean(false)

    var exchangeData: AwardsItemBean? = null
    var currentStep = Step_Detail_Value
    var preStep = Step_Detail_Value
    /**
     * Dialing prefix put in front of the typed phone when bindMsg is built. updateCityCode
     * replaces it.
     */
    val cityCode = ObservableField("+1")
    var mIsoCode: String = ""
    /**
     * Bound to the main looper so countdown ticks and reposted network results touch views on the
     * UI thread.
     */
    val mHandler: MyHandler? = MyHandler(this, Looper.getMainLooper())
    /**
     * Seconds left before a new code can be requested. It is reset to 60 on each request and again
     * when the countdown ends.
     */
    var verifyTime = 60
    /**
     * The prefix plus phone captured when a code was requested. The bind request and the locally
     * stored bound phone both reuse this value, not the current field text.
     */
    var bindMsg: String = ""
    var mExchangeCheckBean: ExchangeCheckBean?=null;
    var  mAwardsConfig: AwardsConfig?=null;
    var mObExchangeLimitTime = ObservableField("00 : 00 : 00");
    /**
     * Remaining wait in seconds. handleMessage decrements it once per second, and
     * onStepPayBackClick reads it to choose where to go back.
     */
    var mLimitExchangeTime: Long = 0L;
    /**
     * Read as an elapsedRealtime value in milliseconds: onStepDetailNextClick subtracts it from
     * SystemClock.elapsedRealtime() and divides by 1000.
     */
    var mDialogCreateTime: Long = 0;


    val stepPaycardClickAble = ObservableBoolean(false)
    val mObPhoneNum = ObservableField("");
    /**
     * Set while an exchange request is outstanding. It blocks a second request until one of the
     * callbacks clears it.
     */
    var mIsSendingExchange: Boolean = false;
    val mObCheckState=ObservableField<Boolean>(true);
    var points=0;

    /**
     * Holds the callback weakly. Once the model is collected, queued messages are dropped without
     * effect.
     */
    class MyHandler(callback: Callback, val lopper: Looper) : Handler(lopper) {
        var callback = WeakReference(callback)
        override fun handleMessage(msg: Message) {
            callback.get()?.handleMessage(msg)
        }
    }


    /**
     * Keeps the binding, attaches the four input watchers, then calls resetStep so the dialog
     * always opens on the detail group with fresh texts.
     */
    fun onCreate(dialogBinding: DialogExchangeBinding) {

        this.binding = dialogBinding
        dialogBinding?.run {
            // The same test runs in both phone-page watchers because either field can be the last
            // one to complete. For example, with a code already requested and a phone typed, a
            // 5-character code leaves submit disabled and the 6th character enables it.
            edStepBpPassTitle.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (bindMsg.isEmpty() || edStepBpPhone.text.toString().isEmpty() || edStepBpPassTitle.text.toString().length != 6) {
                        stepBpSubmitClickAble.set(false)
                    } else {
                        stepBpSubmitClickAble.set(true)
                    }
                }
            })
            edStepBpPhone.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (bindMsg.isEmpty() || edStepBpPhone.text.toString().isEmpty() || edStepBpPassTitle.text.toString().length != 6) {
                        stepBpSubmitClickAble.set(false)
                    } else {
                        stepBpSubmitClickAble.set(true)
                    }
                }
            })

            // The payout pages only require both fields to be non-empty here. Whether they match,
            // and the email format, are checked in onStepPaySubmitClick.
            edStepPayAccount.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (edStepPayAccount.text.toString().isEmpty() || edStepPayAccountConfirm.text.toString().isEmpty()) {
                        stepPaycardClickAble.set(false)
                    } else {
                        stepPaycardClickAble.set(true)
                    }
                }
            })

            edStepPayAccountConfirm.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (edStepPayAccount.text.toString().isEmpty() || edStepPayAccountConfirm.text.toString().isEmpty()) {
                        stepPaycardClickAble.set(false)
                    } else {
                        stepPaycardClickAble.set(true)
                    }
                }
            })
        }
        resetStep()
    }

    /**
     * The three codes are checked one after another, and the method always returns true. A Verify
     * or Limit message keeps reposting itself every 1000 ms until its counter runs out.
     */
    override fun handleMessage(msg: Message): Boolean {
        msg?.run {
            if (msg.what == Msg.What_Verify) {
                // Trace from 60: each tick shows the decremented value (59 as "00:59"), and the
                // tick that reaches 0 shows "00:00" and posts once more. That last tick finds 0,
                // hides the timer and restores 60.
                if (verifyTime > 0) {
                    isShowUpTime.set(true)
                    verifyTime--
                    upTime.set(String.format("00:%02d", TimeUnit.SECONDS.toSeconds(verifyTime.toLong())))
                    mHandler?.sendEmptyMessageDelayed(Msg.What_Verify, 1000)

                } else {
                    isShowUpTime.set(false)
                    verifyTime = 60
                }
            }

            if(msg.what== DialogExchangeModel.Msg.What_Limit_Time){
                // Ticks while the value is non-negative. The first tick that finds it negative
                // writes the zero text and clears any queued Limit messages.
                if(mLimitExchangeTime>=0){
                    mLimitExchangeTime--;
                    // Seconds are multiplied by 1000 because the formatter's argument is
                    // given in milliseconds.
                    mObExchangeLimitTime.set(mLimitExchangeTime.millisToShortDHMS(mLimitExchangeTime*1000));
                    mHandler?.sendEmptyMessageDelayed(DialogExchangeModel.Msg.What_Limit_Time, 1000)
                }else{
                    mObExchangeLimitTime.set("00 : 00 : 00");
                    mHandler?.removeMessages(DialogExchangeModel.Msg.What_Limit_Time);
                }
            }

            // obj must be a Runnable; leakExchangeRun always supplies one, and here it runs on the
            // main looper.
            if(msg.what== DialogExchangeModel.Msg.What_Exchange_Send){
                val runnable=msg.obj as Runnable;
                runnable.run();
            }
        }
        return true
    }


    /**
     * A slide leaves groups with a non-zero translationX, so every group is reset to 0 and hidden
     * before the detail group is shown. The sending flag is cleared so a reopened dialog can send
     * again.
     */
    fun resetStep() {
        currentStep = Step_Detail_Value
        preStep = Step_Detail_Value
        binding?.run {
            groupStepDetail.translationX = 0f
            groupStepLimit.translationX = 0f
            groupStepBp.translationX = 0f
            groupStepPay.translationX = 0f
            groupStepSend.translationX = 0f

            groupStepDetail.visibility = View.GONE
            groupStepLimit.visibility = View.GONE
            groupStepPay.visibility = View.GONE
            groupStepBp.visibility = View.GONE
            groupStepSend.visibility = View.GONE

            groupStepDetail.visibility = View.VISIBLE
        }
        mIsSendingExchange=false
        initStepShowValue()
    }

    /**
     * Fills the detail page from exchangeData and pre-fills the shown phone when the user already
     * has one bound. `or` evaluates both type checks. Paypal and Paytm items get account hints
     * built from the item type. Amazon-card items get their own confirm text.
     */
    private fun initStepShowValue() {

        binding?.run {
            ivStepDetailImg.setStoreImage(exchangeData?.imgUrl)
            tvStepDetailValue.text = exchangeData?.value
            tvStepDetailPoints.text = getCoins()
            if(UserManager.getInstance().userBen!=null){
                if(!isServerEmpty(UserManager.getInstance().userBen.bindPhone)){
                    mObPhoneNum.set(UserManager.getInstance().userBen.bindPhone);
                }
            }
        }

        exchangeData?.let {
            if (it.isPaypal() or it.isPaytm()) {
                binding?.run {
                    var payTypeStr = resource.getString(R.string.pay_account_hint, exchangeData!!.type)
                    edStepPayAccount.hint =payTypeStr;
                    tvStepPayDes.text = resource.getString(R.string.pay_note, payTypeStr)
                    tvStepSendContent.text = resource.getString(R.string.exchange_send_step_pay_content)
                }
            }

            if (it.isAmazonCard()) {
                binding?.run {
                    tvStepSendContent.text = resource.getString(R.string.exchange_dialog_content)
                }
            }
        }
    }

    /**
     * Builds "<point> <label>" and colours the text from the point's index up to the point
     * string's length. For point 500 the text starts with "500", the index is 0 and characters 0–3
     * are coloured. With no exchangeData the number part reads "null".
     */
    private fun getCoins(): SpannableString {
        val str: String = exchangeData?.point.toString() + " " + getString(R.string.point_exchange)
        var spannableString = SpannableString(str)
        val span = ForegroundColorSpan(resource.getColor(R.color.color_E5AC59))
        val index: Int = str.indexOf(exchangeData?.point.toString())
        spannableString.setSpan(span, index, exchangeData?.point.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    /**
     * Does nothing when RoutingUtils holds no live AwardsStoreActivity.
     */
    fun onCitySelectClick() {
        var activity: AwardsStoreActivity? = RoutingUtils.getRefAwardsStoreActivity()?.get()
        activity?.run {
            CitySelectActivity.JumpCitySelectActivity(this)
        }


    }


    /**
     * Restarts the code countdown from 60 and sends the code to the prefix plus phone. An empty
     * phone only shows a toast, but verifyTime has already been reset. The callback overrides
     * nothing, so the request's result is not handled here.
     */
    fun onGetVerificationClick() {
        verifyTime = 60
        binding?.run {
            if (edStepBpPhone.text.toString().isEmpty()) {
                showShortToast(R.string.invite_dialog_phone_error)
                return
            }
            bindMsg = cityCode.get() + edStepBpPhone.text.toString()
            mHandler?.sendEmptyMessage(Msg.What_Verify)
            TaskRequester.sendVerCode(bindMsg, object : UserCallBackAdapter<String>() {
            })
        }


    }

    /**
     * The prefix is used by the next code request, and the iso code is also persisted through
     * musicPre.
     */
    fun updateCityCode(city: String, isoCode: String) {
        cityCode.set(city)
        mIsoCode = isoCode
        musicPre.setCountryCode(mIsoCode)
    }

    /**
     * Gates the first forward move. An item costing 0 or less, or more than the user's points,
     * dismisses the dialog with a toast. Then two time rules may divert to the wait page.
     * Otherwise the item type and bound phone pick the next page.
     */
    fun onStepDetailNextClick() {
        binding?.run {
            var awardsConfig = mAwardsConfig
            var exchangeCheckBean = mExchangeCheckBean

            var cUserTask =UserManager.getInstance().getUserBen();
            var mModel=exchangeData;
            // If the user or item is missing, the point checks are skipped, and the null test
            // below returns early for a missing user or item.
            if(mModel!=null && cUserTask!=null){
                var myPoints=cUserTask.points;
                var modelPoint: Int = mModel.point;
                if(modelPoint<=0){
                    mDialog.get()?.run {
                        dismiss()
                    }
                    showShortToast(R.string.user_store_point);
                    return;
                }
                if(myPoints<modelPoint){
                    mDialog.get()?.run {
                        dismiss()
                    }
                    showShortToast(R.string.toast_points_not_enough);
                    return;
                }
            }

            if(awardsConfig==null || exchangeCheckBean==null || mModel==null || cUserTask==null){
                return;
            }
            // A user who qualifies on time has a sum at or above firstLimitTime. Example:
            // firstLimitTime 3600, this difference 3000 and 100 seconds since the dialog opened
            // gives 3600 > 3100, so the wait page counts down from 500.
            var huoyueShijian=cUserTask.lastReportActive-cUserTask.createTime;
            var cureentTimeCha=(SystemClock.elapsedRealtime()-mDialogCreateTime)/1000;
            // Negative values are clamped to 0 on the shared item itself, so later reads also see
            // 0.
            if(mModel!!.firstLimitTime<0){
                mModel!!.firstLimitTime=0;
            }
            var firstLimitTime=mModel!!.firstLimitTime;
            if(firstLimitTime>huoyueShijian+cureentTimeCha){
                mHandler?.removeMessages(Msg.What_Limit_Time);
                tvStepLimitDes.text=resource.getString(R.string.invalid_by_create_time);

                mLimitExchangeTime = firstLimitTime - (huoyueShijian + cureentTimeCha);
                // currentStep is set to the detail step just before the slide so
                // getCurrentStepLayout returns the group being left. It is then moved to the new
                // step. Every forward move below follows this order.
                currentStep =Step_Detail_Value;
                jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Limit_Time));
                AnaltyticsImpl.sendEvent("task_exchange_limit");
                mHandler?.sendEmptyMessage(Msg.What_Limit_Time);
                currentStep =Step_Limit_Time;
                preStep =Step_Detail_Value;
            }else{
                // Countdown minus seconds since it was stamped. Example: countdown 7200 stamped
                // 600 s ago leaves 6600, which shows the wait page if it is under
                // exchangeLimitInterval. A value of 60 or less lets the user through.
                var leftTime=exchangeCheckBean!!.countdown-(SystemClock.elapsedRealtime()-exchangeCheckBean!!.modifyElapsedRealtime)/1000;
                if(exchangeCheckBean!!.countdown>0 && leftTime>60 && leftTime<awardsConfig!!.exchangeLimitInterval){
                    mHandler?.removeMessages(Msg.What_Limit_Time);
                    tvStepLimitDes.text=resource.getString(R.string.invalid_by_exchange_time,awardsConfig!!.exchangeLimitInterval.convertToDate());
                    mLimitExchangeTime = leftTime;
                    currentStep =Step_Detail_Value;
                    jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Limit_Time));
                    AnaltyticsImpl.sendEvent("task_exchange_limit");
                    mHandler?.removeMessages(Msg.What_Limit_Time)
                    mHandler?.sendEmptyMessage(Msg.What_Limit_Time);
                    currentStep =Step_Limit_Time;
                    preStep =Step_Detail_Value;
                }else{
                    // Non-Amazon items always go to the payout-account page. Amazon cards skip it
                    // and go to phone binding or, if a phone is already bound, straight to
                    // confirm.
                    exchangeData?.run {
                        if (!exchangeData!!.isAmazonCard()) {
                            currentStep =Step_Detail_Value
                            jumpLayoutTo(getCurrentStepLayout(),groupStepPay);
                            currentStep =Step_Pay_Card
                            preStep =Step_Detail_Value

                        } else {
                            val ph = cUserTask.bindPhone;
                            if (isServerEmpty(ph)) {
                                currentStep =Step_Detail_Value
                                jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Bind_Phone));
                                currentStep =Step_Bind_Phone
                                preStep =Step_Detail_Value
                            } else {
                                currentStep =Step_Detail_Value
                                jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Exchange));
                                currentStep =Step_Exchange
                                preStep =Step_Detail_Value

                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Flips the checkbox state bound to mObCheckState.
     */
    fun onCheckClick(){
        mObCheckState.set(!mObCheckState.get())
    }

    fun onStepLimitGotClick() {
        mDialog.get()?.run {
            dismiss()
        }
    }

    fun onCloseDialog() {
        mDialog.get()?.run {
            dismiss()
        }
    }

    /**
     * Empty fields return silently, and different entries show a toast. Paypal also needs both
     * entries to look like emails; other types skip that check. The next page is phone binding or
     * confirm, depending on whether the user has a bound phone, with preStep recorded as the
     * payout page.
     */
    fun onStepPaySubmitClick() {

        binding?.run {
            if (edStepPayAccount.text.isEmpty()) {
                return
            }
            if (edStepPayAccountConfirm.text.isEmpty()) {
                return
            }
            if (edStepPayAccount.text.toString() != edStepPayAccountConfirm.text.toString()) {
                showShortToast(R.string.pay_toast_not_match)
                return
            }

            if (exchangeData!!.isPaypal()) {
                if (Utils.isEmail(edStepPayAccount.text.toString()) && Utils.isEmail(edStepPayAccountConfirm.text.toString())) {
                    val cUserTask=UserManager.getInstance().getUserBen();
                    val ph = cUserTask.bindPhone;
                    if (isServerEmpty(ph)) {
                        currentStep =Step_Pay_Card
                        jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Bind_Phone));
                        currentStep =Step_Bind_Phone
                        preStep =Step_Pay_Card
                    } else {
                        currentStep =Step_Pay_Card
                        jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Exchange));
                        currentStep =Step_Exchange
                        preStep =Step_Pay_Card

                    }
                } else {
                    showShortToast(R.string.store_email_format);
                    return
                }

            } else {
                val cUserTask=UserManager.getInstance().getUserBen();
                val ph = cUserTask.bindPhone;
                if (isServerEmpty(ph)) {
                    currentStep =Step_Pay_Card
                    jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Bind_Phone));
                    currentStep =Step_Bind_Phone
                    preStep =Step_Pay_Card
                } else {
                    currentStep =Step_Pay_Card
                    jumpLayoutTo(getCurrentStepLayout(),getStepLayout(Step_Exchange));
                    currentStep =Step_Exchange
                    preStep =Step_Pay_Card
                }
            }
        }

    }

    /**
     * Uses UserManager's own emptiness rule for phone values from the server.
     */
    private fun isServerEmpty(phone: String): Boolean {
        return UserManager.isEmpty(phone)
    }

    /**
     * A positive wait countdown returns to the page stored in preStep, otherwise to the detail
     * page. backLayoutTo only animates: currentStep and preStep keep their values.
     */
    fun onStepPayBackClick() {
        if (mLimitExchangeTime <= 0) {
            backLayoutTo(getCurrentStepLayout(), getStepLayout(Step_Detail_Value));
        }else{
            backLayoutTo(getCurrentStepLayout(), getLastStepLayout());
        }
    }

    /**
     * Sends nothing without a bound phone. Paypal and Paytm send the trimmed confirmed account,
     * and Amazon cards send "-" as the account. Both pass type 2 and the bound phone as the
     * contact.
     */
    fun onStepSendConfirmClick() {
        binding?.run {
            exchangeData?.run {
                val cUserTask=UserManager.getInstance().getUserBen();
                var phone = cUserTask.bindPhone
                if (!isServerEmpty(phone)) {
                    if (exchangeData!!.isPaytm() or exchangeData!!.isPaypal()) {
                        exchange(phone, 2, edStepPayAccountConfirm.text.toString().trim())
                    }
                    if(exchangeData!!.isAmazonCard()){
                        exchange(phone, 2, "-")
                    }
                } else {
                    showShortToast(R.string.bind_phone_mes)
                }

            }
        }
    }

    /**
     * Wraps the Runnable in a What_Exchange_Send message so the callback work below runs in
     * handleMessage on the main looper.
     */
    fun leakExchangeRun(runnable: Runnable){
        var msg1=Message.obtain(mHandler, Msg.What_Exchange_Send)
        msg1.obj=runnable;
        mHandler?.sendMessage(msg1)
    }

    /**
     * Each outcome hides the loader, dismisses the dialog and clears mIsSendingExchange. A repeat
     * call made before then returns at once. Failure bodies and successes both carry a new
     * countdown, which is stored with a fresh elapsedRealtime stamp so the next
     * onStepDetailNextClick computes the wait from now.
     */
    private fun exchange(contact: String, type: Int, accountNum: String) {
        if(mIsSendingExchange){
            return;
        }
        mIsSendingExchange=true;
         exchangeData?.run {
            binding?.run {
                loadingStepSend?.show()
            }
            TaskRequester.exChangeStoreV2(exchangeData!!.id!!, contact, type, exchangeData!!.type!!, accountNum, object : UserCallback<ExchangeDataBean>() {
                override fun onServerFailedBody(failedBody: String) {

                    leakExchangeRun(Runnable {
                        binding?.run {
                            loadingStepSend?.hide()
                        }
                        mDialog.get()?.run {
                            dismiss()
                        }
                        mIsSendingExchange=false;
                        // The error body is parsed as the same ExchangeDataBean as a success, and
                        // only its countdown is used.
                        var serverData= Gson().fromJson(failedBody,ExchangeDataBean::class.java);

                        mExchangeCheckBean?.run {
                            countdown=serverData.countdown;
                        }
                        mExchangeCheckBean?.run {
                            modifyElapsedRealtime=SystemClock.elapsedRealtime();
                        }
                        //刷新下一次的CountDown时间
                    });
                }

                override fun onServerFailed(type: String, msg: String) {
                    leakExchangeRun(Runnable {
                        binding?.run {
                            loadingStepSend?.hide()
                        }
                        mDialog.get()?.run {
                            dismiss()
                        }
                        mIsSendingExchange=false;
                    });
                }

                override fun onSuccess(t: ExchangeDataBean) {
                    leakExchangeRun(Runnable {
                        binding?.run {
                            loadingStepSend?.hide()
                        }
                        mDialog.get()?.run {
                            dismiss()
                        }
                        mIsSendingExchange=false;

                        mExchangeCheckBean?.run {
                            countdown=t.countdown;
                        }
                        mExchangeCheckBean?.run {
                            modifyElapsedRealtime=SystemClock.elapsedRealtime();
                        }
                        // When interstitials are enabled for exchanges and one is ready, the
                        // exchanged notice opens after the ad closes. Otherwise it opens at once.
                        if(AdConfigPre.enable_Ins_Exchange_Show && InsertScreenAD.newInstance().canShowAd()){
                            InsertScreenAD.newInstance().showAd(object : HkAdListener() {

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    AddPointDialogActivity.startExchangedDialogActivity(application)
                                }

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    AnaltyticsImpl.sendEvent("ads_exchange_click")
                                }
                            })
                            AnaltyticsImpl.sendEvent("ads_exchange_show")
                        }else{
                            AddPointDialogActivity.startExchangedDialogActivity(application)
                        }
                    });
                    // Called directly in the callback, not inside the Runnable, so it does not
                    // wait for the main looper.
                    LettersManager.INSTANCE.reStartCheck(30)
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    leakExchangeRun(Runnable {
                        binding?.run {
                            loadingStepSend?.hide()
                        }
                        mDialog.get()?.run {
                            dismiss()
                        }
                        mIsSendingExchange=false;
                    });
                }

            })
        }
    }

    fun onStepSendCancelClick() {
        mDialog.get()?.run {
            dismiss()
        }
    }

    /**
     * Returns to the detail page without changing currentStep or preStep.
     */
    fun onStepSendBackClick() {
        backLayoutTo(getCurrentStepLayout(), getStepLayout(Step_Detail_Value))
    }


    fun onStepBindPhoneBackClick() {
        backLayoutTo(getCurrentStepLayout(), getStepLayout(Step_Detail_Value))
    }


    /**
     * The submit flag is cleared before the request so repeated taps send one request, and every
     * callback sets it back. On success the phone is written into the local user bean and the
     * dialog slides to confirm with preStep set to detail.
     */
    fun onStepBindPhoneSubmitClick() {
        if (TextUtils.isEmpty(bindMsg) || !stepBpSubmitClickAble.get()) {
            return
        }
        stepBpSubmitClickAble.set(false);
        binding?.run {
            TaskRequester.bindPhone(bindMsg, edStepBpPassTitle.text.toString(), object : UserCallBackAdapter<NormalBean>() {

                override fun onServerFailed(type: String, msg: String) {
                    super.onServerFailed(type, msg)
                    stepBpSubmitClickAble.set(true);

                }

                override fun onSuccess(t: NormalBean) {
                    super.onSuccess(t)
                    stepBpSubmitClickAble.set(true);
                    UserManager.getInstance().userBen.bindPhone = bindMsg
                    mObPhoneNum.set(bindMsg);
                    jumpLayoutTo(getCurrentStepLayout(),groupStepSend);
                    currentStep =Step_Exchange
                    preStep =Step_Detail_Value
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    super.onFailure(call, t)
                    stepBpSubmitClickAble.set(true);

                }
            })

        }
    }

    fun getCurrentStepLayout(): View {
        return getStepLayout(currentStep)
    }

    /**
     * Each branch casts the binding's group to View, so a binding is expected to be present when
     * any step layout is requested.
     */
    fun getStepLayout(step: Int): View {
        return when (step) {
            Step_Detail_Value -> {
                binding?.groupStepDetail as View
            }
            Step_Limit_Time -> {
                binding?.groupStepLimit as View
            }
            Step_Bind_Phone -> {
                binding?.groupStepBp as View

            }
            Step_Exchange -> {
                binding?.groupStepSend as View
            }
            Step_Pay_Card -> {
                binding?.groupStepPay as View
            }
            else -> {
                binding?.groupStepDetail as View
            }
        }
    }

    fun getLastStepLayout(): View {
        return getStepLayout(preStep)
    }

    /**
     * Slides the current group left by its own width while the next comes in from the right, both
     * over 300 ms linearly. With width 1080 the current group moves from 0 to -1080 and the next
     * from 1080 to 0. Both stay visible during the slide, and at the end the current group is
     * GONE. A width of 0 only swaps visibility.
     */
    fun jumpLayoutTo(currentLayout: View, nextLayout: View) {


        var trans = currentLayout.width.toFloat()
        val animatorOut = ObjectAnimator.ofFloat(currentLayout,
                "translationX", 0f, -trans)
        animatorOut.duration = 300
        animatorOut.interpolator = LinearInterpolator()
        animatorOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                currentLayout.visibility = View.VISIBLE
                nextLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                currentLayout.visibility = View.GONE
                nextLayout.visibility = View.VISIBLE
            }
        })
        animatorOut.start()

        val animatorIn = ObjectAnimator.ofFloat(nextLayout,
                "translationX", trans, 0f)
        animatorIn.duration = 300
        animatorIn.interpolator = LinearInterpolator()
        animatorIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                currentLayout.visibility = View.VISIBLE
                nextLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                currentLayout.visibility = View.GONE
                nextLayout.visibility = View.VISIBLE
            }
        })
        animatorIn.start()
    }

    /**
     * Mirrors jumpLayoutTo using the width of the group being returned to: the current group moves
     * right by that width and the returning group enters from the left, ending with the current
     * group GONE.
     */
    private fun backLayoutTo(currentLayout: View, backLayout: View) {
        var trans = backLayout.width.toFloat()
        val animatorOut = ObjectAnimator.ofFloat(currentLayout,
                "translationX", 0f, trans)
        animatorOut.duration = 300
        animatorOut.interpolator = LinearInterpolator()
        animatorOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                currentLayout.visibility = View.VISIBLE
                backLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                currentLayout.visibility = View.GONE
                backLayout.visibility = View.VISIBLE

            }
        })
        animatorOut.start()

        val animatorIn = ObjectAnimator.ofFloat(backLayout,
                "translationX", -trans, 0f)
        animatorIn.duration = 300
        animatorIn.interpolator = LinearInterpolator()
        animatorIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                currentLayout.visibility = View.VISIBLE
                backLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                currentLayout.visibility = View.GONE
                backLayout.visibility = View.VISIBLE

            }
        })
        animatorIn.start()
    }


}
