/*
 * Task item model for the check-in task. A click logs an analytics event and shows a check-in
 * dialog. A successful check-in writes the returned continuous count into loginState, an
 * observable that bound views can read.
 */
package com.jalvavo.music.viewmodels.user.task

import android.databinding.ObservableInt
import android.view.View
import com.jalvavo.music.R
import com.jalvavo.music.dialog.task.CheckInDialog
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.pojo.task.CheckInTask
import com.jalvavo.music.net.NormalBean
import music.commonlibrary.analytics.AnaltyticsImpl

class CheckInTaskItemModel(fragment: SupportFragment, taskUIInfo: CheckInTask) : TaskItemModel(fragment, taskUIInfo) {

    val loginState: ObservableInt = ObservableInt()

    override fun onButtonClick(view: View) {
        AnaltyticsImpl.sendEvent("task_checkin_do")
        // The last argument is true only when CheckInTask reports that today has not been checked
        // yet.
        val dialog = CheckInDialog(mContext,R.style.dialog, !CheckInTask.isTodayChecked())
        dialog.setType(2)
        dialog.setOnCheckInCallBack(object : UserCallBackAdapter<NormalBean>() {

            override fun onSuccess(success: NormalBean) {
                // Runs only on success. The continuous value from the server response replaces
                // whatever loginState held before.
                loginState.set(success.continuous)
            }
        })
        dialog.show()
    }

}
