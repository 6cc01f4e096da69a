/*
 * Chooses one notification to show from four PriorityNotification sources registered at
 * construction. Sources are tried from highest priority down. After the first success, only
 * sources with equal priority are still tried. One success is chosen at random, wrapped in a
 * NotificationProxy and handed to a listener on AsyncTask's thread pool.
 */
package com.jalvavo.music.module.notification

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import com.jalvavo.music.module.notification.item.LastMusicVideo
import com.jalvavo.music.module.notification.item.LastTopicUpdate
import com.jalvavo.music.module.notification.item.LocalMusicUpdate
import com.jalvavo.music.module.notification.item.PointNotify
import com.jalvavo.music.module.notification.item.PriorityNotification
import java.util.Random
import music.commonlibrary.utils.CommonLog

class NotificationObtainer {

    /**
     * Public and mutable; sources added later also take part, ordered by their priority at call
     * time.
     */
    val data: ArrayList<PriorityNotification> = ArrayList()

    init {
        registerNotifications()
    }

    private fun registerNotifications() {
        data.add(LocalMusicUpdate())
        data.add(LastMusicVideo())
        data.add(LastTopicUpdate())
        data.add(PointNotify())
    }

    /**
     * 按优先级从高到低获取通知，在获取成功的最高优先级通知中随机选一个
     */
    private fun getNotification(context: Context): NotificationProxy? {
        val list = ArrayList<NotificationProxy>()
        // Starts at 0, so sources with negative priority are never tried. With priorities 5, 5 and
        // 3: if both 5s succeed, the 3 is skipped; if both fail, the 3 is tried.
        var priority = 0
        val s: List<PriorityNotification> = data.sortedByDescending { it.priority }

        for (notifiClass in s) {
            val pNotifi = notifiClass.priority
            /* 优先级大于默认 或者 和默认相等的，获取通知内容 */
            if (pNotifi >= priority) {
                CommonLog.d("PriorityNotification", "尝试获取 [${notifiClass.javaClass.simpleName}] --- priority : $pNotifi")
                val notification = notifiClass.getNotification(context)
                if (notification != null) {
                    list.add(NotificationProxy(notifiClass, notification))
                    priority = pNotifi
                    CommonLog.d("PriorityNotification", "获取成功 [${notifiClass.javaClass.simpleName}] --- priority : $pNotifi")
                } else {
                    CommonLog.w("PriorityNotification", "获取失败 [${notifiClass.javaClass.simpleName}] --- priority : $pNotifi")
                }
            }
        }
        return if (list.size > 0) {
            // Each successful source at the winning priority has an equal chance.
            val index = Random().nextInt(list.size)
            list[index]
        } else {
            null
        }
    }

    fun getNotification(context: Context, listener: NotificationObtainListener<NotificationProxy>) {
        // Both the source calls and the listener run on a pool thread, so UI work in onObtain must
        // be posted back to the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            listener.onObtain(getNotification(context))
        }
    }

    companion object {
        @JvmStatic
        fun isIntentHasNotificationClass(intent: Intent): Boolean =
            intent.hasExtra(NotificationActionReceiver.EXTRA_NOTIFICATION_CLASS)
    }

}
