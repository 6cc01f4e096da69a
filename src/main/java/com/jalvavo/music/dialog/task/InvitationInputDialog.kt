/*
 * Dialog where the user types or pastes a six-character invitation code and submits it to the user
 * service. The init block wires the listeners: confirm is enabled only while the field holds
 * exactly CODE_LENGTH characters, and a long press fills the field from the clipboard.
 * onConfirmClicked sends the uppercased code with the stored user id and token. Its callback
 * records the task and notifies the InvitationUsedFunction on success or on server type "027", and
 * re-enables confirm on failures. Every dismissal clears the field and hides the keyboard.
 */
package com.jalvavo.music.dialog.task

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.showShortToast
import com.jalvavo.music.analytics.AppsFlyerTracker
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.pojo.TaskRecord
import com.jalvavo.music.module.user.task.TaskManager
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.error.ErrorCode
import com.jalvavo.music.net.request.user.UserRequest
import com.jalvavo.music.preference.AdConfigPre
import com.jalvavo.music.utils.InsertScreenAD
import com.jalvavo.music.utils.Utils
import com.zalvilor.android.adsdk.ads.HkAdListener
import de.greenrobot.event.EventBus
import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.utils.CommonLog
import okhttp3.ResponseBody
import retrofit2.Call

class InvitationInputDialog @JvmOverloads constructor(context: Context?, themeResId: Int = R.style.dialog) :
    Dialog(
        context!!, themeResId
    ) {
    /**
     * Inflated without a parent; it only becomes the window content at the end of init, after all
     * listeners are attached.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.dialog_user_enter_invite, null)
    private val confirmView: TextView = rootView.findViewById<View>(R.id.dialog_confirm) as TextView
    private val titleView: TextView = rootView.findViewById<View>(R.id.dialog_title) as TextView
    private val cancelView: TextView = rootView.findViewById<View>(R.id.dialog_cancel) as TextView
    private val closeView: ImageView = rootView.findViewById<View>(R.id.dialog_close) as ImageView
    /**
     * Declared nullable, but init dereferences it with !!, so the layout must contain R.id.code.
     */
    private val codeL: LinearLayout? = rootView.findViewById<LinearLayout>(R.id.code)
    private val editText = rootView.findViewById<EditText>(R.id.code_ed)!!

    private var mFunction: InvitationUsedFunction? = null
    /**
     * Read only inside the ad listener: HOME_TYPE selects the "open" ad events, and any other
     * value selects the "task" ones.
     */
    private var type: Int = HOME_TYPE

    fun setType(vulue: Int) {
        type = vulue
    }

    /**
     * Setting text fires the TextWatcher, so confirm's enabled state follows the new length. The
     * dismiss listener passes "" here, which disables confirm.
     */
    fun setInvitationCode(code: String) {
        editText.setText(code)
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setInvitationUsedFunction(function: InvitationUsedFunction) {
        mFunction = function
    }

    private fun onConfirmClicked() {
        // Blocks repeat submissions while the request is in flight; only the two failure callbacks
        // restore clickability.
        confirmView.isClickable = false
        AnaltyticsImpl.sendEvent("task_entercode_dialog", "state", 2)
        AppsFlyerTracker.sendEvent("task_entercode_dialog", "state", 2)
        val userInfo = UserManager.getInstance().userBen
        val request = RetrofitManager.getUserRetrofit().create(UserRequest::class.java)
        // The code is uppercased before sending, so "ab12cd" goes out as "AB12CD".
        request.inputInviteCode(
            userInfo.hiId,
            userInfo.token,
            editText.text.toString().uppercase(),
            ""
        )
            .enqueue(object : UserCallBackAdapter<NormalBean>() {
                // For type "027", the task is recorded with the extra true flag and the listener
                // gets 0 points, while the dialog stays open. Any other type shows the message
                // mapped by ErrorCode.
                override fun onServerFailed(type: String, msg: String) {
                    super.onServerFailed(type, msg)
                    confirmView.isClickable = true
                    if ("027" == type) {
                        TaskManager.INSTANCE
                            .addTaskRecord(
                                TaskRecord(
                                    "InvitationInput",
                                    userInfo.hiId,
                                    true
                                )
                            )
                        if (mFunction != null) {
                            mFunction!!.onInvitationUsed(0)
                        }
                    } else {
                        showShortToast(ErrorCode.getErrorMes(type))
                    }
                }

                // The dialog is dismissed first, so confirm is never re-enabled on success. The
                // event bus receives t.points, while the listener receives the separate t.getPoint
                // field.
                override fun onSuccess(t: NormalBean) {
                    dismiss()
                    TaskManager.INSTANCE
                        .addTaskRecord(
                            TaskRecord(
                                "InvitationInput",
                                userInfo.hiId
                            )
                        )
                    EventBus.getDefault().post(PointChangeEvent(t.points))

                    if (mFunction != null) {
                        mFunction!!.onInvitationUsed(t.getPoint)
                    }
                    AnaltyticsImpl.sendEvent("task_invite_success")

                    // The interstitial is shown only when this config flag is on. Its listener
                    // reads type when the ad callback runs, not when it was created.
                    if (AdConfigPre.enable_Ins_Invite_Show) {
                        InsertScreenAD.newInstance().showAd(object : HkAdListener() {
                            override fun onAdShowed() {
                                super.onAdShowed()
                                if (type == HOME_TYPE) {
                                    AnaltyticsImpl.sendEvent("ads_input_open_show")
                                } else {
                                    AnaltyticsImpl.sendEvent("ads_input_task_show")
                                }
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()

                                if (type == HOME_TYPE) {
                                    AnaltyticsImpl.sendEvent("ads_input_open_click")
                                } else {
                                    AnaltyticsImpl.sendEvent("ads_input_task_click")
                                }
                            }
                        })
                    }
                }

                // Transport-level failure: shows a generic toast, logs the throwable message or ""
                // when it is null, and restores clickability.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    showShortToast(R.string.error_use_invitation_code)
                    CommonLog.d(TAG, t?.message ?: "")
                    confirmView.isClickable = true
                }
            })
    }

    interface InvitationUsedFunction {
        /**
         * Receives 0 in the "027" server case and t.getPoint on success.
         */
        fun onInvitationUsed(getPoint: Int)
    }

    companion object {
        const val TAG = "InvitationInputDialog"
        /**
         * An exact length, not a maximum: 5 or 7 characters both leave confirm disabled.
         */
        const val CODE_LENGTH = 6
        const val HOME_TYPE = 1
        const val TASK_TYPE = 2
    }

    init {

        Utils.replaceFont(codeL!!, "fonts/Kollektif-Bold.ttf")

        titleView.text = Html.fromHtml(getString(R.string.copy_invitation_tip))

        // Replaces the whole field with the clipboard text rather than inserting at the cursor.
        // Returning false lets the default long-press handling still run.
        editText.setOnLongClickListener {
            val copy = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // paste the clipboard text into the code field
            val text = copy.text
            editText.setText(text)
            return@setOnLongClickListener false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field after the change, so typing the sixth character enables confirm,
                // and pasting eight characters leaves it disabled.
                confirmView.isEnabled = editText.text.length == CODE_LENGTH
            }

        })
        confirmView.setOnClickListener { onConfirmClicked() }
        // The analytics "state" values are 1 for cancel, 0 for close or back, and 2 for confirm.
        cancelView.setOnClickListener {
            dismiss()
            AnaltyticsImpl.sendEvent("task_entercode_dialog", "state", 1)
            AppsFlyerTracker.sendEvent("task_entercode_dialog", "state", 1)
        }
        closeView.setOnClickListener {
            dismiss()
            AnaltyticsImpl.sendEvent("task_entercode_dialog", "state", 0)
            AppsFlyerTracker.sendEvent("task_entercode_dialog", "state", 0)
        }

        // Fires only for cancel() paths such as back or an outside touch. The close button calls
        // dismiss(), so state 0 is not sent twice.
        setOnCancelListener {
            AnaltyticsImpl.sendEvent("task_entercode_dialog", "state", 0)
            AppsFlyerTracker.sendEvent("task_entercode_dialog", "state", 0)
        }

        // Runs on every dismissal, including success, cancel and close, so a reopened dialog
        // starts empty with confirm disabled.
        setOnDismissListener {
            setInvitationCode("")
            val imm =
                this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (context as Activity).currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        window!!.setGravity(Gravity.CENTER)
        // Content is attached to the window last, once every view reference and listener is in
        // place.
        window!!.setContentView(rootView)
    }
}
