/*
 * Posts a sticky badge visibility event, which later subscribers still receive.
 */
package com.jalvavo.music.extensions

import com.jalvavo.music.event.ShowWakeupBadgeEvent

import de.greenrobot.event.EventBus

fun sentEvent(visible: Boolean) {

    EventBus.getDefault().postSticky(ShowWakeupBadgeEvent(visible))
}
