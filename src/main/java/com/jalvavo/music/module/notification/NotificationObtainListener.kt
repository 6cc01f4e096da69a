/*
 * Callback for a notification obtained asynchronously, or null when none could be built.
 */
package com.jalvavo.music.module.notification

interface NotificationObtainListener<T> {

    /**
     * @来自 NotificationObtainer
     */
    fun onObtain(notification: T?)
}
