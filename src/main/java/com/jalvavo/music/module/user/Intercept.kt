/*
 * Login gate contract: onIntercept returns whether the action is blocked, and onAddOfflinePoint
 * replays the deferred reward.
 */
package com.jalvavo.music.module.user

import android.content.Context
import java.lang.ref.WeakReference

interface Intercept {
    fun onIntercept(context: WeakReference<Context?>) : Boolean

    fun onAddOfflinePoint()
}
