/*
 * Polls the server for the logged-in user's exchange letters and turns the first unread one into
 * an in-app event and a notification. A single shared instance owns a one-thread scheduler.
 * reStartCheck replaces any pending periodic check with a new one, and each run calls
 * checkUnreadData through CheckRunnable. checkUnreadData stores every received letter in the local
 * letters box before it looks for an unread one, while requestServerData reads the older Exchange
 * list and only notifies. Both return at once when no user is logged in.
 */
package com.jalvavo.music.module.letter

import com.jalvavo.music.db.DbManager
import com.jalvavo.music.event.HasExchangeLettersEvent
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.letter.data.LettersBean
import com.jalvavo.music.module.letter.data.mapFlagMsg
import com.jalvavo.music.module.letter.data.mapFlagTitle
import com.jalvavo.music.module.notification.item.ExchangeLettersNotification
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.request.user.UserRequest
import de.greenrobot.event.EventBus
import music.commonlibrary.utils.CommonLog
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

const val TAG = "LettersManager"

class LettersManager {
    companion object {
        /**
         * Period in seconds used when debug logging is on: 5 * 60 = 300 seconds, against 4 * 60 *
         * 60 = 14400 seconds for CHECK_INTERVAL below.
         */
        const val CHECK_INTERVAL_TEST = 5 * 60L
        const val CHECK_INTERVAL = 4 * 60 * 60L
        val INSTANCE: LettersManager by lazy { LettersManager() }
    }

    /**
     * A single worker thread runs every scheduled check.
     */
    private val mScheduler = ScheduledThreadPoolExecutor(1)

    val runnable = CheckRunnable()

    // The executor wraps the runnable, so the scheduled task is cancelled through its future
    private var checkFuture: ScheduledFuture<*>? = null


    fun requestServerData () {
        if (!UserManager.getInstance().isLogin) return
        val userBen = UserManager.getInstance().userBen
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java)
                .getExchangeLetters(userBen.hiId, userBen.token)
                .enqueue(object : UserCallBackAdapter<LettersBean>() {
                    override fun onSuccess(response: LettersBean) {
                        CommonLog.d(TAG, response.toPrettyJsonString())
                        val exchange = response.Exchange
                        // Only the first entry whose readFlag is false is announced, and later
                        // unread entries add nothing; a null or all-read list posts no event and
                        // shows nothing.
                        val firstUnread = exchange?.firstOrNull { it.readFlag == false }
                        if (firstUnread != null) {
                            EventBus.getDefault().post(HasExchangeLettersEvent(true))
                            val exchangeNotification = ExchangeLettersNotification()
                            exchangeNotification.setTitle(firstUnread.mapFlagTitle())
                            exchangeNotification.setDesc(firstUnread.mapFlagMsg())
                            exchangeNotification.show()
                        }
                    }
                })
    }

    fun checkUnreadData() {
        if (!UserManager.getInstance().isLogin) return
        TaskRequester.getLettersUnRead(0, 10, object : UserCallBackAdapter<LettersBean>() {
            override fun onSuccess(response: LettersBean) {
                CommonLog.d(TAG, response.toPrettyJsonString())
                val exchange = response.lettersItem
                if (exchange != null && exchange.isNotEmpty()) {
                    // Every received item is saved, read or not, before the unread check, so the
                    // local box is refreshed even when nothing is announced; a null or empty list
                    // skips both.
                    DbManager.getLettersBox().updateOrInsertByLetterId(exchange)
                    val firstUnread = exchange.firstOrNull { it.ReadFlag == false }
                    if (firstUnread != null) {
                        EventBus.getDefault().post(HasExchangeLettersEvent(true))
                        val exchangeNotification = ExchangeLettersNotification()
                        exchangeNotification.setTitle(firstUnread.Title)
                        exchangeNotification.setDesc(firstUnread.Desc)
                        exchangeNotification.show()
                    }
                }
            }
        })
    }

    fun reStartCheck(delaySeconds : Long) {
        // cancel(false) lets a check that is already running finish rather than interrupting it.
        checkFuture?.cancel(false)
        mScheduler.remove(runnable)
        // Example: reStartCheck(10) with debug off first runs after 10 seconds and then every
        // 14400 seconds.
        if (CommonLog.DEG) {
            checkFuture = mScheduler.scheduleAtFixedRate(runnable, delaySeconds, CHECK_INTERVAL_TEST, TimeUnit.SECONDS)
        } else {
            checkFuture = mScheduler.scheduleAtFixedRate(runnable, delaySeconds, CHECK_INTERVAL, TimeUnit.SECONDS)
        }
    }

    class CheckRunnable : Runnable {
        override fun run() {
            CommonLog.d(TAG, "Scheduler check exchange letters")
            // Goes through the shared INSTANCE, not through whichever manager scheduled it.
            INSTANCE.checkUnreadData()
        }
    }
}
