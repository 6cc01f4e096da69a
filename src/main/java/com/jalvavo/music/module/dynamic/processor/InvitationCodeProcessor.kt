/*
 * Offers an invitation-code input dialog for links that carry a code query parameter. The code is
 * first parked in InvitationCodeProcessorDataTemp. It is shown at once if a user is signed in, has
 * no install code yet, and the code is not their own; showing it clears the parked state. If those
 * checks fail, the code stays parked so restartByNeed can try again later. The dialog is created
 * once per processor and then reused.
 */
package com.jalvavo.music.module.dynamic.processor

import android.app.Activity
import android.net.Uri

import com.jalvavo.music.R
import com.jalvavo.music.activities.DialogActivity
import com.jalvavo.music.dialog.task.InvitationInputDialog
import com.jalvavo.music.event.EnterInvitationEvent
import com.jalvavo.music.models.beans.UserManager

import de.greenrobot.event.EventBus

class InvitationCodeProcessor : DynamicProcessor {

    private var invitationInputDialog: InvitationInputDialog? = null

    override fun handleLink(activity: Activity, link: Uri): Boolean {
        link.getQueryParameter("code")?.let {
            InvitationCodeProcessorDataTemp.tempInviteCode = it
            InvitationCodeProcessorDataTemp.isNewNeedHandleLink = true
            showInstall(activity, it)
        }
        // Returns true even when the link has no code.
        return true
    }

    private fun showInstall(activity: Activity, code: String) {

        if (shouldShowInvitationInputDialog(code)) {
            if (invitationInputDialog == null) {
                invitationInputDialog = InvitationInputDialog(activity)
                invitationInputDialog!!.setType(1)

                invitationInputDialog!!.setInvitationUsedFunction(object : InvitationInputDialog.InvitationUsedFunction {
                    override fun onInvitationUsed(getPoint: Int) {

                        if (getPoint > 0) {
                            // Only a positive point award opens the DialogActivity screen, while
                            // the event is posted for any value, zero included.
                            DialogActivity.startDialogActivity(activity, getPoint.toString(), R.string.Enter_invitation_code)
                        }
                        EventBus.getDefault().post(EnterInvitationEvent(getPoint))
                    }
                })

            }

            // Dismissing first lets a dialog that is already open be shown again with the new
            // code.
            invitationInputDialog!!.dismiss()
            invitationInputDialog!!.setInvitationCode(code)
            invitationInputDialog!!.show()

            InvitationCodeProcessorDataTemp.tempInviteCode = null
            InvitationCodeProcessorDataTemp.isNewNeedHandleLink = false
        }

    }


    /**
     * 根据需求，拉起页面
     */
    fun restartByNeed(activity: Activity) {

        if (InvitationCodeProcessorDataTemp.tempInviteCode != null && InvitationCodeProcessorDataTemp.isNewNeedHandleLink == true) {
            showInstall(activity, InvitationCodeProcessorDataTemp.tempInviteCode!!)
        }
    }

    private fun shouldShowInvitationInputDialog(code: String): Boolean {

        val userBen = UserManager.getInstance().userBen
        return userBen != null
                && !UserManager.getInstance().hasInstallCode()
                && userBen.code != code
    }
}
