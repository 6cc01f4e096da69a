/*
 * Drives the check-in stage of the user task guide. It highlights the CheckIn task row in the user
 * list and, when that row is tapped, sends the check-in request. If the request succeeds, or if
 * the server reports that the user has already checked in, this overlay closes and
 * CheckInCompleteStep takes over. isShowing and cancel treat that completion card as a layer on
 * top of this step.
 */
package com.jalvavo.music.module.user.task.guide

import android.support.v7.widget.RecyclerView
import com.jalvavo.music.R
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.getString
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.item.UserAdapter
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.net.error.ErrorCode

/**
 * fragment.activity!! throws if the fragment is not attached to an activity when the step is
 * built.
 */
class CheckInStep(val fragment: SupportFragment, recycleView: RecyclerView, callback: IStep) : LucencyTextTaskStep(fragment.activity!!,
        recycleView,
        getString(R.string.check_in_step_title),
        getString(R.string.check_in_step_desc),
        callback) {
    /**
     * Lazy, so the completion card is only built the first time a check-in succeeds.
     */
    private val checkInCompleteStep by lazy { CheckInCompleteStep(activity, callback) }


    init {
        // The highlighted row is found through the adapter's task key "CheckIn", which requires
        // the list's adapter to be a UserAdapter.
        position = (recycleView.adapter as UserAdapter).getTaskPosition("CheckIn")
        setOnLucencyRectClickListener { doCheckIn() }
    }

    private fun doCheckIn() {
        TaskRequester.checkIn(object : UserCallBackAdapter<NormalBean>() {
            override fun onSuccess(t: NormalBean) {
                handleSuccess(t)
            }

            // A server error that means "already checked in" counts as success, so the guide can
            // still move on; any other failure leaves this step on screen.
            override fun onServerFailed(type: String, msg: String) {
                if (ErrorCode.alreadyCheckIn(type)) {
                    handleSuccess(null)
                }
            }
        })
    }

    private fun handleSuccess(t: NormalBean?) {
        // This highlight is closed before the card is shown, and isShowing stays true across the
        // switch because it also asks the card.
        cancel()
        checkInCompleteStep.show()
    }

    override fun isShowing(): Boolean {
        return checkInCompleteStep.isShowing() || super.isShowing()
    }

    override fun cancel(): Boolean {
        // While the card is up, cancel only closes the card and returns false, so a second cancel
        // is needed to reach this step's own cancel.
        return if (checkInCompleteStep.isShowing()) {
            checkInCompleteStep.cancel()
            false
        } else {
            super.cancel()
        }
    }

}
