/*
 * Contract for a notification that can show itself and carries a changeable priority.
 */
package com.jalvavo.music.module.notification

interface INotification {

    fun show()

    var priority: Int

}
