@file:JvmName("PriorityNotificationKt")

package com.jalvavo.music.module.notification.item

/**
 * Log tag shared by the priority change messages.
 */
const val NOTIFY_TAG = "PriorityNotification"
