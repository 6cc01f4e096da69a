/*
 * Lets the user share the app through Facebook, WhatsApp or Twitter from a chooser dialog, then
 * requests share points from the server. Each choice first logs analytics and an AppsFlyer event
 * whose type is 0 for Facebook, 1 for WhatsApp and 2 for Twitter. Facebook and WhatsApp report
 * back through OnShareCallBack. Twitter is matched later through a ReliveAddPointEvent that
 * carries this object's identity hash. Both paths hand getPoint to LazyLoginIntercept with the
 * task id, and a successful point request shows the points gained and broadcasts the new total.
 */
package com.jalvavo.music.viewmodels.user.task

import android.app.Dialog
import android.support.v4.app.Fragment
import android.view.View
import com.jalvavo.music.MusicApplication
import com.jalvavo.music.R
import com.jalvavo.music.activities.DialogActivity
import com.jalvavo.music.analytics.AppsFlyerTracker
import com.jalvavo.music.analytics.task.TaskShareDo
import com.jalvavo.music.analytics.task.TaskShareGet
import com.jalvavo.music.dialog.task.ShareItDialog
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.event.ReliveAddPointEvent
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.share.OnShareCallBack
import com.jalvavo.music.module.share.ShareUtils
import com.jalvavo.music.module.user.LazyLoginIntercept
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.pojo.task.ShareAppTask
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.utils.DialogShareItImp
import com.jalvavo.music.utils.TwitterShareUtil
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import music.commonlibrary.analytics.AnaltyticsImpl

class ShareAppTaskItemModel(fragment: SupportFragment, taskUIInfo: ShareAppTask) : TaskItemModel(fragment, taskUIInfo) {

    override fun onButtonClick(view: View) {
        doShare(view)
    }

    private fun doShare(view: View) {
        val shareItDialog = ShareItDialog(mContext,R.style.AlertDialogStyle, 3)

        shareItDialog.setListner(object : DialogShareItImp {
            override fun onCloseClick() {
            }

            override fun onFacebookShare() {
                // The dialog is dismissed right after the share call starts. The share result
                // arrives later through the callback.
                shareFacebook(shareItDialog, view)
                shareItDialog.dismiss()
            }

            override fun onWhatsappShare() {
                shareWhatsapp(shareItDialog, view)
                shareItDialog.dismiss()
            }

            override fun onTwitterShare() {
                shareTwitter()
                shareItDialog.dismiss()
            }
        })
        shareItDialog.show()
    }

    private fun shareTwitter() {
        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addTwitterType().sendEvent()
        AppsFlyerTracker.sendEvent("task_share_do", "type", 2)
        // These two fields mark that a point is pending and which model started the Twitter share.
        // onMessageEvent compares the hash in the returned event with its own, so only the model
        // that started the share requests points.
        MusicApplication.listener.isAddPoint = true
        MusicApplication.listener.identityHashCode = System.identityHashCode(this)
        TwitterShareUtil.shareApp()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMessageEvent(event: ReliveAddPointEvent) {
        // Events carrying another instance's hash are ignored. A matching event goes through the
        // same intercept path as the Facebook and WhatsApp success callbacks.
        if (event.identityHashCode == System.identityHashCode(this)) {
            LazyLoginIntercept.INSTANCE.callIntercept(mContext, taskUIInfo.id, { getPoint() })
        }
    }

    private fun shareFacebook(dialog: Dialog, view: View) {

        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addFacebookType().sendEvent()
        AppsFlyerTracker.sendEvent("task_share_do", "type", 0)
        // The hosting fragment is cast to the support Fragment. The button is made clickable again
        // on both success and failure, but only success goes on to request points.
        ShareUtils.FacebookShareUtils.shareApp(fragment as Fragment, object : OnShareCallBack {
            override fun onSuccess() {
                view.isClickable = true
                LazyLoginIntercept.INSTANCE.callIntercept(mContext, taskUIInfo.id, { getPoint() })
            }

            override fun onFailed(cancel: Boolean, error: Exception) {
                view.isClickable = true
            }
        })
    }

    private fun shareWhatsapp(dialog: Dialog, view: View) {
        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addWhatsappType().sendEvent()
        AppsFlyerTracker.sendEvent("task_share_do", "type", 1)

        // Works the same way as the Facebook path, differing only in the share utility and the
        // analytics type.
        ShareUtils.WhatsappShareUtils.shareApp(fragment as Fragment, object : OnShareCallBack {
            override fun onSuccess() {
                view.isClickable = true
                LazyLoginIntercept.INSTANCE.callIntercept(mContext, taskUIInfo.id, { getPoint() })
            }

            override fun onFailed(cancel: Boolean, error: Exception) {
                view.isClickable = true
            }
        })
    }

    /**
     * Logs TaskShareGet, then asks TaskRequester to record the share. On success it shows
     * getPoint, the points just earned, in a dialog activity. It then posts points, the new total
     * as a long, in a PointChangeEvent.
     */
    fun getPoint() {
        AnaltyticsImpl.sendEvent(TaskShareGet::class.java)
        TaskRequester.shareApp(object : UserCallBackAdapter<NormalBean>() {
            override fun onServerFailed(code: String, errorInfo: String) {
                if (code == "007") {

                }
            }

            override fun onSuccess(success: NormalBean) {

                DialogActivity.startDialogActivity(mContext, success.getPoint.toString(), R.string.Share_with_friends)
                EventBus.getDefault().post(PointChangeEvent(success.points.toLong()))
            }

        })
    }
}
