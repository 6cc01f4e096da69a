/*
 * Runs the invite stage of the user task guide in two phases. First it highlights the
 * InvitationFather task row. A tap on that row opens the invite page and closes this overlay. When
 * the page reports it is shown, an InviteFriendStep2 is built on that page. From then on,
 * isShowing and cancel forward to that second step while it exists.
 */
package com.jalvavo.music.module.user.task.guide

import android.support.v7.widget.RecyclerView
import com.jalvavo.music.R
import com.jalvavo.music.fragments.InviteFriendsFragment
import com.jalvavo.music.fragments.InviteTabFragment
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.getString
import com.jalvavo.music.module.user.item.UserAdapter

class InviteFriendStep(private val userFragment: SupportFragment, recycleView: RecyclerView, callback: IStep) : LucencyTextTaskStep(userFragment.activity!!, recycleView,
        getString(R.string.invite_friend_step_title),
        getString(R.string.invite_friend_step_desc),
        callback) {

    init {
        // The row is looked up through the adapter's "InvitationFather" task key, which requires a
        // UserAdapter.
        position = (recycleView.adapter as UserAdapter).getTaskPosition("InvitationFather")
        setOnLucencyRectClickListener {
            doInvite()
        }
    }

    private var inviteFriendStep2: InviteFriendStep2? = null

    private fun getCurrentPosition(): Int {
        return 0
    }

    private fun doInvite() {
        // The second step is not built here, because InviteFriendStep2 measures views on the
        // invite page. It is created only in the onShow callback, once the page exists.
        var newInstance = InviteTabFragment.newInstance(4, 0)
        userFragment.start(newInstance)
        cancel()
        newInstance.setFromUserGuide(true)
        newInstance.setOnInvitePageShowCallBack(object : InviteTabFragment.OnInvitePageShowCallBack {
            override fun onShow(inviteFragment: InviteFriendsFragment) {
                inviteFriendStep2 = InviteFriendStep2(inviteFragment, activity, callback)
                // The second step is built hidden (its setup calls cancel), so it is shown here.
                inviteFriendStep2!!.show()
            }
        })
    }

    override fun isShowing(): Boolean {
        // Elvis binds tighter than ||, so a missing second step counts as false and the result
        // falls back to this step's own state.
        return inviteFriendStep2?.isShowing() ?: false || super.isShowing()
    }

    override fun cancel(): Boolean {
        // With a second step present, cancel always returns false. The reference is cleared only
        // when the nested cancel returns true. A nested cancel that only closed its completion
        // card returns false, so the second step is kept.
        return if (inviteFriendStep2 != null) {
            inviteFriendStep2?.cancel()?.let {
                if (it) inviteFriendStep2 = null
            }
            false
        } else {
            super.cancel()
        }
    }

}
