/*
 * Runs the guide step that highlights the share-app task row and, when the highlight is tapped,
 * opens a share dialog offering Facebook, WhatsApp and Twitter. Each channel logs analytics,
 * starts the share, and on success asks TaskRequester to credit the share task, then posts
 * PointChangeEvent with the returned points. The Twitter result does not come back through a
 * callback: it arrives as a ReliveAddPointEvent on EventBus, matched to this instance by identity
 * hash code. The SharePickDialog callbacks take a second path that shows a completion step and a
 * points dialog, so isShowing and cancel account for that step as well.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import com.jalvavo.music.MusicApplication
import com.jalvavo.music.R
import com.jalvavo.music.analytics.AppsFlyerTracker
import com.jalvavo.music.analytics.task.TaskShareDo
import com.jalvavo.music.analytics.task.TaskShareGet
import com.jalvavo.music.dialog.task.ShareItDialog
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.event.ReliveAddPointEvent
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.share.OnShareCallBack
import com.jalvavo.music.module.share.ShareUtils
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.dialog.OnShareClickCallBack
import com.jalvavo.music.module.user.dialog.SharePickDialog
import com.jalvavo.music.module.user.item.UserAdapter
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.activities.DialogActivity
import com.jalvavo.music.getApplication
import com.jalvavo.music.getString
import com.jalvavo.music.utils.DialogShareItImp
import com.jalvavo.music.utils.TwitterShareUtil
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import music.commonlibrary.analytics.AnaltyticsImpl

class ShareAppStep(val fragment:SupportFragment, recycleView: RecyclerView, callback: IStep):LucencyTextTaskStep(fragment.activity!!,recycleView, getString(R.string.share_app_step_title), getString(R.string.share_app_step_desc),callback),OnShareClickCallBack {
    /**
     * Built on first access, but isShowing and cancel read it, so it is created as soon as the
     * leader queries or cancels this step.
     */
    private val shareAppCompleteStep by lazy { ShareAppCompleteStep(activity,callback) }
    init {
        // Adapter row of the "ShareApp" task; TaskLeader skips this step when the row is missing
        // and this is negative.
        position = (recycleView.adapter as UserAdapter).getTaskPosition("ShareApp")
        // A tap on the transparent highlight starts the share flow.
        setOnLucencyRectClickListener {doShareApp() }
    }

    private fun doShareApp() {
        // Goes through the cancel override below, so the overlay is removed before the share
        // dialog appears over it.
        cancel()
        var shareItDialog = ShareItDialog(fragment.context, R.style.AlertDialogStyle, 3);
        shareItDialog.setListner(object:DialogShareItImp{
            override fun onCloseClick() {

            }
            // Facebook and WhatsApp close the dialog after starting their share; the Twitter
            // handler leaves it open.
            override fun onFacebookShare() {
                shareFacebook(shareItDialog)
                shareItDialog?.dismiss();
            }

            override fun onWhatsappShare() {
                shareWhatsapp(shareItDialog)
                shareItDialog?.dismiss();
            }
            override fun onTwitterShare() {
                shareTwitter()
            }

        })
        shareItDialog.show()
    }

    private  fun shareTwitter() {
        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addTwitterType().sendEvent()
        // The AppsFlyer type value is 2 for Twitter, 0 for Facebook and 1 for WhatsApp.
        AppsFlyerTracker.sendEvent("task_share_do","type",2)
        // Flags the shared listener to award points and records which step instance asked, so the
        // later ReliveAddPointEvent can be matched back to this object.
        MusicApplication.listener.isAddPoint =true
        MusicApplication.listener.identityHashCode=System.identityHashCode(this)
        // Registration lets the Twitter result, which arrives only as a ReliveAddPointEvent, reach
        // this step; it is released once the matching event arrives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        TwitterShareUtil.shareApp()
    }

    /**
     * Events carrying another instance's hash code are ignored and this step stays registered;
     * only a match unregisters it and claims the reward.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMessageEvent(event: ReliveAddPointEvent){
        if (event.identityHashCode==System.identityHashCode(this)){
            EventBus.getDefault().unregister(this)
            getPoint()
        }
    }

    private fun shareFacebook(dialog: Dialog?) {
        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addFacebookType().sendEvent()
        AppsFlyerTracker.sendEvent("task_share_do","type",0)
        ShareUtils.FacebookShareUtils.shareApp(fragment,object: OnShareCallBack{
            override fun onSuccess() {
                getPoint()
            }

            override fun onFailed(cancel: Boolean, e: Exception) {
            }
        })
    }
    private  fun shareWhatsapp(dialog: Dialog?) {
        AnaltyticsImpl.getEvent(TaskShareDo::class.java).addWhatsappType().sendEvent()
        AppsFlyerTracker.sendEvent("task_share_do","type",1)
        ShareUtils.WhatsappShareUtils.shareApp(fragment,object: OnShareCallBack{
            override fun onSuccess() {
                getPoint()
            }

            override fun onFailed(cancel: Boolean, e: Exception) {
            }
        })
    }
    /**
     * Logs TaskShareGet, asks the server to credit the share task and broadcasts the returned
     * points so listeners can refresh; a server failure changes nothing here.
     */
    private fun getPoint() {
        AnaltyticsImpl.sendEvent(TaskShareGet::class.java)
        TaskRequester.shareApp(object :UserCallBackAdapter<NormalBean>(){
            override fun onSuccess(s: NormalBean) {
                EventBus.getDefault().post(PointChangeEvent(s.points))
            }

            override fun onServerFailed(type: String, msg: String) {
                if (type != "007") {
                }
            }
        })
    }
    /**
     * Picker-dialog path: after a successful share the completion step is shown first, then the
     * reward is requested.
     */
    override fun onFacebookClick(dialog: SharePickDialog?) {
        ShareUtils.FacebookShareUtils.shareApp(fragment,object: OnShareCallBack{
            override fun onSuccess() {
                shareAppCompleteStep.show()
                fetchSuccessPoint()
            }
        })
    }

    override fun onWhatsAppClick(dialog: SharePickDialog?) {
        ShareUtils.WhatsappShareUtils.shareApp(fragment,object: OnShareCallBack{
            override fun onSuccess() {
                shareAppCompleteStep.show()
                fetchSuccessPoint()

            }
        })
    }

    /**
     * Same request as getPoint, but on success it also starts DialogActivity with the application
     * context, passing t.getPoint as text and the Share_with_friends string, before posting
     * t.points.
     */
    fun fetchSuccessPoint() {
        AnaltyticsImpl.sendEvent(TaskShareGet::class.java)
        TaskRequester.shareApp(object :UserCallBackAdapter<NormalBean>(){
            override fun onSuccess(t: NormalBean) {
                DialogActivity.startDialogActivity(getApplication(),t.getPoint.toString(),R.string.Share_with_friends)
                EventBus.getDefault().post(PointChangeEvent(t.points))
            }

            override fun onServerFailed(type: String, msg: String) {
                if (type != "007") {
                }
            }

        })
    }

    /**
     * True while either the completion step or this step's own overlay is on screen.
     */
    override fun isShowing(): Boolean {
        return shareAppCompleteStep.isShowing() || super.isShowing()
    }

    /**
     * With the completion step up, only that step closes and false is returned, so TaskLeader
     * keeps this step as current; a second cancel then removes the overlay through super.
     */
    override fun cancel(): Boolean {
        if (shareAppCompleteStep.isShowing()){
            shareAppCompleteStep.cancel()
            return false
        }else{
            return super.cancel()
        }
    }


}
