/*
 * Prints each sticky badge event it receives while registered, from onCreate until onDestroy.
 */
package com.jalvavo.music.extensions

import com.jalvavo.music.event.ShowWakeupBadgeEvent

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class TestSub {

    var r = true

    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    /**
     * Being sticky, the last posted event arrives right at register; PostThread runs this on the
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    fun onReceived(e: ShowWakeupBadgeEvent) {
        val s = "${this} is ${e}"
        print(s)
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

}
