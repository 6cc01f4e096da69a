/*
 * Overlays the invite page with a dimmed GuideView that leaves the reward-rules block and its step
 * icon clear and places explanatory text above or below it. The text gives the points for the
 * InvitationFather and InvitationGrandFather tasks, and the button or back press closes the
 * overlay. When the page reports a successful share, InviteFriendCompleteStep is shown. If the
 * user already has friends, guide task points are requested, and on success a dialog opens and a
 * PointChangeEvent is posted with the new points.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvavo.music.R
import com.jalvavo.music.activities.DialogActivity
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.fragments.InviteFriendsFragment
import com.jalvavo.music.getResource
import com.jalvavo.music.getViewRect
import com.jalvavo.music.helper.OnBackPressDelegate
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.share.OnShareCallBack
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.task.TaskManager
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.views.GuideView
import de.greenrobot.event.EventBus
import music.commonui.utils.DimensionUtils

class InviteFriendStep2(private val inviteFragment: InviteFriendsFragment, activity: Activity, callback: IStep) : TextTaskStep(activity), OnBackPressDelegate, OnShareCallBack {
    private lateinit var button: TextView

    private val inviteFriendCompleteStep by lazy { InviteFriendCompleteStep(activity, callback) }

    /**
     * initContentLayout must run before initTextPart, because it assigns the lateinit button that
     * initTextPart sets text on.
     */
    init {
        initContentLayout()
        initTextPart()
        // Registering as back-press delegate and share callback ties this overlay's back handling
        // and onSuccess to the invite page.
        inviteFragment.setOnBackPressDelegate(this)
        inviteFragment.onShareCallBack = this
    }


    private fun initContentLayout() {
        val guideView = GuideView(activity)
        layout = guideView
        layout.setBackgroundColor(getResource().getColor(R.color.black_75))
        val textPart = View.inflate(activity, R.layout.layout_task_guide_text_part, null) as LinearLayout
        // The clear area starts at the reward-rules view and is stretched down to the icon's
        // bottom, so the cutout covers both.
        val viewRect = getViewRect(inviteFragment.binding.llRewardRules)
        val imageRect = getViewRect(inviteFragment.binding.stepIcon)
        viewRect.bottom = imageRect.bottom
        guideView.setLucencyPart(viewRect)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The text goes on the side with more room. With HEIGHT_PIXELS 1920 and a rect spanning
        // 1200 to 1400, centerY 1300 is past 960, so the text is pinned to the bottom with
        // bottomMargin 720 plus 30dp, which ends it 30dp above the rect's top edge. Otherwise it
        // starts 50dp below the rect's bottom edge.
        if (DimensionUtils.HEIGHT_PIXELS / 2 < viewRect.centerY()) {
            lp.gravity = Gravity.BOTTOM
            lp.bottomMargin = DimensionUtils.HEIGHT_PIXELS - viewRect.top.toInt() + DimensionUtils.dpToPx(30f)
        } else {
            lp.topMargin = viewRect.bottom.toInt() + DimensionUtils.dpToPx(50f)
        }
        button = View.inflate(activity, R.layout.view_btn_textview, textPart).findViewById<View>(R.id.next_btn) as TextView
        guideView.addView(textPart, lp)
        button.setOnClickListener {
            cancel()
        }
        cancel()

    }

    private fun initTextPart() {
        requestInitTextPart()
        titleTextView.setText(R.string.reward_rules_title)
        // Both tasks must exist in TaskManager, otherwise the !! throws while building this step.
        val tasks = TaskManager.INSTANCE
        descTextView.text = getResource().getString(R.string.invite_friend_step2_desc,
                tasks.findTask("InvitationFather")!!.point,
                tasks.findTask("InvitationGrandFather")!!.point)
        button.setText(R.string.got_it_and_proceed)
    }

    override fun onSuccess() {
        inviteFriendCompleteStep.show()
        val userConfig = UserManager.getInstance().userConfig
        // A null config or friend count counts as 0, so no points request is made.
        if (userConfig?.friendsTotal ?: 0 > 0) {
            TaskRequester.addGuideTaskPoints(object : UserCallBackAdapter<NormalBean>() {
                override fun onSuccess(t: NormalBean) {
                    DialogActivity.startDialogActivity(activity, t.getPoint.toString(), R.string.Newbie_task_completed)
                    EventBus.getDefault().post(PointChangeEvent(t.points))
                }
            })
        }
    }

    /**
     * Back is consumed only while something is showing, and each press closes one layer, the
     * completion card first.
     */
    override fun onBackPress(): Boolean {
        return if (isShowing()) {
            cancel()
            true
        } else false
    }

    override fun isShowing(): Boolean {
        return inviteFriendCompleteStep.isShowing() || super.isShowing()
    }

    override fun cancel(): Boolean {

        // Like the other guide steps, closing only the completion card returns false, so the
        // caller keeps this step.
        return if (inviteFriendCompleteStep.isShowing()) {
            inviteFriendCompleteStep.cancel()
            false
        } else {
            super.cancel()
        }
    }
}
