/*
 * Task row for entering an invitation code. A click logs an analytics event and shows an
 * InvitationInputDialog, which reports the result back through onInvitationUsed on this model.
 */
package com.jalvavo.music.viewmodels.user.task

import android.view.View

import com.jalvavo.music.R
import com.jalvavo.music.activities.DialogActivity
import com.jalvavo.music.dialog.task.InvitationInputDialog
import com.jalvavo.music.event.EnterInvitationEvent
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.user.pojo.task.UseInvitationTask

import de.greenrobot.event.EventBus

import music.commonlibrary.analytics.AnaltyticsImpl

class UseInviteTaskItemModel(fragment: SupportFragment, taskUIInfo: UseInvitationTask) : TaskItemModel(fragment, taskUIInfo), InvitationInputDialog.InvitationUsedFunction {

    /**
     * Created on the first click and reused after that.
     */
    private var invitationInputDialog: InvitationInputDialog? = null

    /**
     * Posts EnterInvitationEvent for every result, including zero points, but opens the reward
     * DialogActivity only when points is positive.
     */
    override fun onInvitationUsed(points: Int) {
        EventBus.getDefault().post(EnterInvitationEvent(points))
        if(points>0) {
            DialogActivity.startDialogActivity(mContext,points.toString(),R.string.Enter_invitation_code)
        }
    }

    override fun onButtonClick(view: View) {
        AnaltyticsImpl.sendEvent("task_entercode_do")
        showInputCodeDialog()
    }


    private fun showInputCodeDialog() {
        // An existing dialog is dismissed and shown again rather than rebuilt, so each model holds
        // at most one instance.
        if (invitationInputDialog != null) {
            invitationInputDialog!!.dismiss()
        } else {
            invitationInputDialog = InvitationInputDialog(mContext)
            invitationInputDialog!!.setType(2)
            invitationInputDialog!!.setInvitationUsedFunction(this)
        }
        invitationInputDialog!!.show()
    }
}
