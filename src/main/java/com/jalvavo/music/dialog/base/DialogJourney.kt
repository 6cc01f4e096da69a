/*
 * Keeps a shared set of pending dialog entries, each with an ID and a priority, and decides which
 * dialog may show by finding the entry with the highest priority. ensureJourneyAvailable rebuilds
 * the set when a user's hiId first appears or changes. The check-in entry is added at once, while
 * the friend and wakeup entries are added later from request callbacks. markDialogLastShowTime
 * stores show times in the user config, and the ensure methods read those times to skip dialogs
 * already shown today.
 */
package com.jalvavo.music.dialog.base

import com.jalvavo.music.module.user.UserCallback
import com.jalvavo.music.module.user.pojo.task.CheckInTask
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.utils.CalendarUtils
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.utils.Utils
import com.jalvavo.music.viewmodels.friends.FriendsBean
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas
import music.commonlibrary.utils.CommonLog
import okhttp3.ResponseBody
import retrofit2.Call

object DialogJourney {

    /**
     * Entries are also added from request callbacks, so the set can keep growing after
     * ensureJourneyAvailable has returned.
     */
    var journeyRecorder = HashSet<DialogEnvironment>()

    /**
     * The hiId the set was last built for; it is null until the first rebuild, which forces that
     * first rebuild.
     */
    private var recentHiId: String? = null

    /**
     * 添加旅程
     */
    fun addJourney(dialogId: DialogEnvironment) {
        journeyRecorder.add(dialogId)
    }

    /**
     * 移除旅程，按照environment
     */
    fun removeJourney(dialogId: DialogEnvironment) {
        // Uses == to match, so every entry equal to the given environment is removed.
        journeyRecorder.removeAll { it == dialogId }
    }

    /**
     * 移除给定ID的Dialog的环境
     */
    fun removeJourney(dialogId: String) {
        // Removes every entry with this ID, whatever its priority.
        journeyRecorder.removeAll { it.ID == dialogId }
    }


    /**
     * 清除旅程
     */
    fun clear() {
        journeyRecorder.clear()
    }


    /**
     * 判断给定的dialog是否是旅程中优先级最高的
     */
    fun priorityNotEmpty(dialogId: String): Boolean {
        if (CommonLog.DEG) {
            journeyRecorder.forEach {
                CommonLog.d("DialogJourney", it.toString())
            }
        }

        // An empty set gives null and so false; with CheckIn (100) and WarmUp_Firends_0 (99) both
        // present, only "checkIn_ID" returns true.
        val max = journeyRecorder.maxByOrNull { it.priority }
        CommonLog.d("DialogJourney", "max is $max")
        return max?.ID == dialogId
    }


    /**
     * 保证旅程的更新和有效
     */
    fun ensureJourneyAvailable() {
        // Without a user there is no hiId to compare, so the set is left as it is.
        if (UserManager.getInstance().userBen == null) return

        val invalidByAccount = recentHiId == null
        val invalidByUserChange = recentHiId != null && recentHiId != UserManager.getInstance().userBen.hiId
        // Clearing first drops the previous user's entries; the ensure checks run only on a first
        // build or a user change, not on every call.
        if (invalidByAccount || invalidByUserChange) {
            recentHiId = UserManager.getInstance().userBen.hiId
            journeyRecorder.clear()

            ensureCheckInDialog()
            ensureFriendDialog()
            ensureWakeupDialog()
        }
    }

    /**
     * 标记某个对话框上次显示的时间
     */
    fun markDialogLastShowTime(dialogId: String) {
        // With no config, or with an ID not listed below, nothing is recorded.
        UserManager.getInstance().userConfig?.let {
            when (dialogId) {
                "warm_friend0_ID" -> {
                    it.lastWarmFriend0DialogTime = System.currentTimeMillis()
                    UserManager.getInstance().updateUserConfig(it)
                }

                "warm_friend1_ID" -> {
                    it.lastWarmFriend1DialogTime = System.currentTimeMillis()
                    UserManager.getInstance().updateUserConfig(it)
                }

                "checkIn_ID" -> {
                    it.lastCheckInDialogTime = System.currentTimeMillis()
                    UserManager.getInstance().updateUserConfig(it)

                }

                "warm_friend_7day_ID" -> {
                    it.lastWarmWakeup7DialogTime = System.currentTimeMillis()
                    UserManager.getInstance().updateUserConfig(it)

                }

                "warm_friend_3day_ID" -> {
                    it.lastWarmWakeup3DialogTime = System.currentTimeMillis()
                    UserManager.getInstance().updateUserConfig(it)
                }
            }
        }
    }


    /**
     * 查询签到对话框旅程
     */
    fun ensureCheckInDialog() {
        if (UserManager.getInstance().isLogin && UserManager.getInstance().userConfig != null) {
            val loginDay = CheckInTask.getCheckContinuous()
            val lastTime = UserManager.getInstance().userConfig.lastCheckInDialogTime
            // Queued only when today is unchecked, the continuous streak is under 7 days and the
            // dialog has not been shown today.
            if (!CheckInTask.isTodayChecked() && loginDay < 7 && !CalendarUtils.isToday(lastTime)) {
                addJourney(DialogEnvironment(Priority.CheckIn, "checkIn_ID"))
            }
        }
    }


    /**
     * 获取Friends对话框的旅程
     */
    fun ensureFriendDialog() {

        if (!UserManager.getInstance().isLogin || UserManager.getInstance().userConfig == null) return

        val lastTime1 = UserManager.getInstance().userConfig.lastWarmFriend1DialogTime
        val lastTime0 = UserManager.getInstance().userConfig.lastWarmFriend0DialogTime

        // The request is skipped only when both friend dialogs were shown today; otherwise the
        // callback may queue either one by total, even the one already shown.
        if (CalendarUtils.isToday(lastTime1) && CalendarUtils.isToday(lastTime0)) return

        val friendsTotal = UserManager.getInstance().userConfig.friendsTotal
        //如果本地friend数量小于2，则获取List
        if (friendsTotal <= 1) {
            TaskRequester.getFriendsList(object : UserCallback<FriendsBean>() {
                // Failures queue no entry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

                override fun onServerFailed(type: String, msg: String) {

                }

                override fun onSuccess(t: FriendsBean) {
                    CommonLog.d("FriendsBean", t.toPrettyJsonString())
                    when (t.total) {
                        0 -> {
                            addJourney(DialogEnvironment(Priority.WarmUp_Firends_0, "warm_friend0_ID"))
                        }
                        1 -> {
                            addJourney(DialogEnvironment(Priority.WarmUp_Firends_1, "warm_friend1_ID"))
                        }
                    }

                }
            })
        }
    }


    /**
     * 获取Wakeup的旅程
     */
    fun ensureWakeupDialog() {

        if (!UserManager.getInstance().isLogin || UserManager.getInstance().userConfig == null) return

        val last3Time = UserManager.getInstance().userConfig.lastWarmWakeup3DialogTime
        val last7Time = UserManager.getInstance().userConfig.lastWarmWakeup7DialogTime

        if (CalendarUtils.isToday(last3Time) && CalendarUtils.isToday(last7Time)) return

        TaskRequester.getWakeUpDatas(object : UserCallback<WakeUpUserInfoDatas>() {
            override fun onServerFailed(type: String, msg: String) {
            }

            override fun onSuccess(t: WakeUpUserInfoDatas) {
                // Friends with 1 or 2 finished tasks whose last active report is on a different
                // day from server time; seconds become milliseconds, e.g. 1700000000 becomes
                // 1700000000000.
                val has3 = t.Friends?.filter { it.TaskFinishCounts in 1..2 }
                        ?.filter { !CalendarUtils.isSameDay(it.LastReportActive * 1000, t.UtcTimeSec * 1000) }
                if (has3?.isNotEmpty() == true) {
                    addJourney(DialogEnvironment(Priority.WarmUp_WakeUp_3Day, "warm_friend_3day_ID"))
                }
                // The 7-day rule is left to Utils.needWakeup, given the server time and the
                // interval in days.
                val has7 = t.Friends?.filter { Utils.needWakeup(it, t.UtcTimeSec, t.IntervalDays) }
                if (has7?.isNotEmpty() == true) {
                    addJourney(DialogEnvironment(Priority.WarmUp_WakeUp_7Day, "warm_friend_7day_ID"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })

    }


}
