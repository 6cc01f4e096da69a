/*
 * Drives the warm-up invite screen: onModelBinding stores the binding, starts a spinning image and
 * two Lottie animations, then shows one animation chosen by the dialog ID in mExtraIntentData. The
 * same ID picks the analytics event names and the posted event's from value on an open click.
 * Click handlers report a state code, then finish the hosting Activity or send a logged-out user
 * to login. mExtraIntentData must be assigned before onModelBinding, which must run before any
 * other method because they all use the lateinit binding.
 */
package com.jalvavo.music.viewmodels

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.jalvavo.music.R
import com.jalvavo.music.activities.LoginActivity
import com.jalvavo.music.databinding.ActivityWarmUpBinding
import com.jalvavo.music.event.WarmUpEvent
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.viewmodels.base.ViewModel

import de.greenrobot.event.EventBus

import java.util.Random

import music.commonlibrary.analytics.AnaltyticsImpl

class WarmUpModel(context: Context) : ViewModel(context) {

    private lateinit var mBinding: ActivityWarmUpBinding

    var mExtraIntentData: WarmUpExtraData? = null

    private val layoutResID = intArrayOf(R.id.group_warm_up_1)

    companion object {
        // Shared by all instances; set to true on every binding and never reset in this class.
        var isLaunchedOnce: Boolean = false
    }

    private var random: Random? = null

    fun onModelBinding(binding: ActivityWarmUpBinding) {
        mBinding = binding
        mBinding.model = this
        isLaunchedOnce = true

        // Spins the placeholder image about its centre once every 3000 ms, at constant speed and
        // without end.
        val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 3000L
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatMode = RotateAnimation.RESTART
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        mBinding.ivUrlPlace.animation = rotateAnimation
        rotateAnimation.start()

        mBinding.lottieAnimation1.playAnimation()
        mBinding.lottieAnimation2.playAnimation()

        // With no extra data the first animation shows and no show event is sent.
        if (mExtraIntentData == null) {
            showView(1)
        }else {
            mExtraIntentData?.let {
                // warm_friend1_ID selects the second animation; warm_friend0_ID and any unknown ID
                // fall back to the first.
                when (it.dialogID) {
                    "warm_friend0_ID" -> {
                        showView(1)
                        AnaltyticsImpl.sendEvent("task_dialog_invite_0_show")
                    }
                    "warm_friend1_ID" -> {
                        showView(2)
                        AnaltyticsImpl.sendEvent("task_dialog_invite_1_show")
                    }
                    else -> {
                        showView(1)
                        AnaltyticsImpl.sendEvent("task_dialog_invite_0_show")
                    }
                }
            }
        }
    }

    /**
     * Resumes both animations, including the one hidden by showView.
     */
    fun onResume() {
        mBinding.lottieAnimation1.resumeAnimation()
        mBinding.lottieAnimation2.resumeAnimation()
    }

    /**
     * Type 2 shows the second animation; 1 and any other value show the first, so showView(5)
     * behaves like showView(1).
     */
    fun showView(type: Int) {
      when (type) {
          1 -> {
              mBinding.lottieAnimation1.visibility = View.VISIBLE
              mBinding.lottieAnimation2.visibility = View.GONE
          }
          2 -> {
              mBinding.lottieAnimation1.visibility = View.GONE
              mBinding.lottieAnimation2.visibility = View.VISIBLE
          }
          else -> {
              mBinding.lottieAnimation1.visibility = View.VISIBLE
              mBinding.lottieAnimation2.visibility = View.GONE
          }
      }
    }

    /**
     * In the task_reactive_invite event, state 0 marks a close, 1 a cancel and 2 an open click.
     */
    fun onCloseClick() {
        AnaltyticsImpl.sendEvent("task_reactive_invite", "state", 0)
        (mContext as Activity).finish()
    }

    fun onCancelClick() {
        AnaltyticsImpl.sendEvent("task_reactive_invite", "state", 1)
        (mContext as Activity).finish()
    }

    fun onOpenClick1() {
        AnaltyticsImpl.sendEvent("task_reactive_invite", "state", 2)
        // event.from stays unset when mExtraIntentData is null, because the let block is skipped.
        val event = WarmUpEvent()
        mExtraIntentData?.let {
            when (it.dialogID) {
                "warm_friend0_ID" -> {
                    AnaltyticsImpl.sendEvent("task_dialog_invite_0_click")
                    event.from = "task_dialog_invite_0_link"
                }
                "warm_friend1_ID" -> {
                    AnaltyticsImpl.sendEvent("task_dialog_invite_1_click")
                    event.from = "task_dialog_invite_1_link"
                }
                else -> {
                    AnaltyticsImpl.sendEvent("task_dialog_invite_0_click")
                    event.from = "task_dialog_invite_0_link"
                }
            }

        }
        AnaltyticsImpl.sendEvent("task_dialog_invite_0_show")
        val instance = UserManager.getInstance()
        //未登录
        if (!instance.isLogin()) {
            LoginActivity.JumpLoginActivity(mContext, true)
        } else {
            WarmUpEvent()
            EventBus.getDefault().post(event)
            // Closing through onCloseClick also sends state 0, so an open click by a logged-in
            // user records both state 2 and state 0.
            onCloseClick()
        }
    }
}
