/*
 * Sends the signed-in user's task, points, exchange, account-binding, friend and letter requests
 * to the user backend through Retrofit, each call carrying the current UserBen's hiId and token.
 * Every method except getMarniPhoneCode and updateServerConfig first reads the user from
 * UserManager and, if there is none, reports "-001" to the callback without making a request.
 * Calls are enqueued asynchronously, and the answer usually comes back through an
 * ErrorUserCallBackProxy that wraps the caller's callback. Some methods override the proxy to add
 * side effects on success, such as a TaskRecord in TaskManager, a PointChangeEvent on the default
 * EventBus, analytics events or a saved config. A few failure overrides store the task as a
 * TaskRecord with true as its third argument when the server returns particular codes, and then
 * pass the failure on.
 */
package com.jalvavo.music.module.user.task

import com.jalvavo.music.analytics.AppsFlyerTracker
import com.jalvavo.music.analytics.task.TaskCountDownGet
import com.jalvavo.music.analytics.task.TaskListenGet
import com.jalvavo.music.analytics.task.TaskNewbieGet
import com.jalvavo.music.analytics.task.TaskNotificationGet
import com.jalvavo.music.event.GuideTaskCompleteEvent
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.models.beans.PeriodGoldBean
import com.jalvavo.music.models.beans.UserBen
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.models.beans.UserPoints
import com.jalvavo.music.models.beans.UserPointsHistoryBean
import com.jalvavo.music.models.beans.WakeUpKey
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas
import com.jalvavo.music.module.exchange.ExchangeCheckBean
import com.jalvavo.music.module.exchange.ExchangeDataBean
import com.jalvavo.music.module.letter.data.LettersBean
import com.jalvavo.music.module.user.ErrorUserCallBackProxy
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.UserCallback
import com.jalvavo.music.module.user.pojo.ServerConfigBean
import com.jalvavo.music.module.user.pojo.saveToLocal
import com.jalvavo.music.module.user.pojo.TaskRecord
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.error.ErrorCode
import com.jalvavo.music.net.request.user.TaskRequest
import com.jalvavo.music.net.request.user.UserRequest
import com.jalvavo.music.utils.LoginUtils
import com.jalvavo.music.viewmodels.friends.FriendsBean

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import music.commonlibrary.analytics.AnaltyticsImpl

/**
 * Keeps no fields of its own. Each call creates a fresh service proxy with create on the user
 * Retrofit, so the only state shared between methods is what UserManager and TaskManager hold.
 */
object TaskRequester {

    /**
     * Claims the notification-read task. On success it records the task, sends the analytics
     * event, and posts a PointChangeEvent with the points in the response. It then calls
     * callback.onSuccess directly rather than super.onSuccess, so the proxy's own success handling
     * is bypassed.
     */
    @JvmStatic
    fun requestNotificationPoint(callback: UserCallback<in NormalBean>? = null) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        // This guard recurs in every user-bound method: with no user, the callback gets "-001" and
        // ErrorCode's message for it synchronously on the caller's thread, and nothing is sent.
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).notificationRead(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {
            override fun onSuccess(t: NormalBean) {
                // userBen is captured from the enclosing call, so the record carries the hiId in
                // use when the request was made, even if the user changes before the response
                // arrives.
                TaskManager.INSTANCE.addTaskRecord(TaskRecord("NotificationRead", userBen.hiId))
                AnaltyticsImpl.sendEvent(TaskNotificationGet::class.java)
                EventBus.getDefault().post(PointChangeEvent(t.points))
                callback?.onSuccess(t)
            }

            override fun onServerFailed(type: String, msg: String) {
                // For "007" the task is still stored, with true as the third TaskRecord argument,
                // and super then forwards the failure, so the caller sees an error while
                // TaskManager holds a record.
                if (type == "007")
                    TaskManager.INSTANCE.addTaskRecord(TaskRecord("NotificationRead", userBen.hiId, true))
                super.onServerFailed(type, msg)
            }
        })
    }

    /**
     * Check-in follows the same success path as the notification task, but sends no analytics
     * event and again calls callback.onSuccess directly instead of super.
     */
    @JvmStatic
    fun checkIn(callback: UserCallback<in NormalBean>? = null) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).checkIn(userBen.hiId, userBen.token).enqueue(
            object : ErrorUserCallBackProxy<NormalBean>(callback) {
                override fun onSuccess(t: NormalBean) {
                    TaskManager.INSTANCE.addTaskRecord(TaskRecord("CheckIn", userBen.hiId))
                    EventBus.getDefault().post(PointChangeEvent(t.points))
                    callback?.onSuccess(t)
                }

                override fun onServerFailed(type: String, msg: String) {
                    // Which failure codes lead to a record is decided by ErrorCode.alreadyCheckIn
                    // rather than by a literal here; the failure is forwarded in every case.
                    if (ErrorCode.alreadyCheckIn(type))
                        TaskManager.INSTANCE.addTaskRecord(TaskRecord("CheckIn", userBen.hiId, true))
                    super.onServerFailed(type, msg)
                }
            })
    }

    /**
     * 兑换
     */
    @Deprecated("will be removed later,try use exChangeStoreV2(args) method")
    @JvmStatic
    fun exChangeStore(id: String, contact: String, type: Int, callback: UserCallback<in NormalBean>?) {
        // The anonymous proxy overrides nothing, so it behaves exactly like
        // ErrorUserCallBackProxy(callback); the caller receives the NormalBean response with no
        // side effects here.
        val userBean = UserManager.getInstance().userBen
        if (userBean == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getExchange(userBean.hiId, userBean.token, id,
            (contact), type).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {})
    }

    @JvmStatic
    fun exChangeStoreV2(exchangeId: String, contact: String, type: Int, accountType: String, accountNum: String, callback: UserCallback<in ExchangeDataBean>?) {
        val userBean = UserManager.getInstance().userBen
        if (userBean == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getExchangeV2(userBean.hiId, userBean.token,
            exchangeId, contact, type, accountType, accountNum).enqueue(
            object : ErrorUserCallBackProxy<ExchangeDataBean>(callback) {})
    }

    /**
     * On success it records "NewbieGuide", posts GuideTaskCompleteEvent before PointChangeEvent,
     * sends analytics, and then calls the callback directly.
     */
    @JvmStatic
    fun addGuideTaskPoints(callback: UserCallback<in NormalBean>? = null) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).addGuidePoints(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {
            override fun onSuccess(t: NormalBean) {
                TaskManager.INSTANCE.addTaskRecord(TaskRecord("NewbieGuide", userBen.hiId))
                EventBus.getDefault().post(GuideTaskCompleteEvent())
                EventBus.getDefault().post(PointChangeEvent(t.points))
                AnaltyticsImpl.sendEvent(TaskNewbieGet::class.java)
                callback?.onSuccess(t)
            }

            override fun onServerFailed(type: String, msg: String) {
                // "014" and "007" both store the task with true and post GuideTaskCompleteEvent.
                // Guide-complete listeners therefore fire on success and on these two failure
                // codes, while PointChangeEvent is posted only on success.
                if (type == "014" || type == "007") {
                    TaskManager.INSTANCE.addTaskRecord(TaskRecord("NewbieGuide", userBen.hiId, true))
                    EventBus.getDefault().post(GuideTaskCompleteEvent())
                }
                super.onServerFailed(type, msg)
            }
        })
    }

    @JvmStatic
    fun addPeriodicGold(callback: UserCallback<in PeriodGoldBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        val currentTimeSeconde = (System.currentTimeMillis() / 1000).toInt()
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).addPeriodicGold(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<PeriodGoldBean>(callback) {
            override fun onSuccess(t: PeriodGoldBean) {
                // super.onSuccess runs first, so the caller is notified before either analytics
                // event is sent.
                super.onSuccess(t)
                AnaltyticsImpl.sendEvent(TaskCountDownGet::class.java)
                AppsFlyerTracker.sendEvent("task_countdown_get")
            }
        })
    }

    @JvmStatic
    fun checkPeriodicGold(callback: UserCallback<in PeriodGoldBean>) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        val request = RetrofitManager.getUserRetrofit().create(TaskRequest::class.java)
        request.checkPeriodicGold(userBen.hiId, userBen.token).enqueue(callback)
    }

    @JvmStatic
    fun listenMusic(counts: Int, callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).listenMusic(userBen.hiId, userBen.token,
            counts).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {
            override fun onSuccess(t: NormalBean) {
                // Order on success: the task is recorded, points are broadcast, the caller is
                // notified through super, and only then are the two analytics events sent.
                TaskManager.INSTANCE.addTaskRecord(TaskRecord("ListenMusicVideo", userBen.hiId))
                EventBus.getDefault().post(PointChangeEvent(t.points))
                super.onSuccess(t)
                AnaltyticsImpl.sendEvent(TaskListenGet::class.java)
                AppsFlyerTracker.sendEvent("task_listen_get")
            }
        })
    }

    @JvmStatic
    fun shareApp(callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).shareApp(userBen.hiId, userBen.token).enqueue(
            object : ErrorUserCallBackProxy<NormalBean>(callback) {
                override fun onSuccess(t: NormalBean) {
                    EventBus.getDefault().post(PointChangeEvent(t.points))
                    super.onSuccess(t)
                }
            })
    }

    @JvmStatic
    fun shareContent(callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).shareContent(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {
            override fun onSuccess(t: NormalBean) {
                EventBus.getDefault().post(PointChangeEvent(t.points))
                super.onSuccess(t)
            }
        })
    }

    @JvmStatic
    fun shareIncome(callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).shareIncome(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<NormalBean>(callback) {
            override fun onSuccess(t: NormalBean) {
                EventBus.getDefault().post(PointChangeEvent(t.points))
                super.onSuccess(t)
            }
        })
    }

    @JvmStatic
    fun getUserPoints(callback: UserCallback<in UserPoints>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getUserPoint(userBen.hiId,
            userBen.token).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * With JvmOverloads, Java callers also get the shorter forms, which default to page 0 and
     * length 30.
     */
    @JvmStatic
    @JvmOverloads
    fun getScoreHistory(callback: UserCallback<in ArrayList<UserPointsHistoryBean>>?, page: Int = 0,
                        length: Int = 30) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getScoreHistory(userBen.hiId, userBen.token, page,
            length).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun bindPhone(phone: String, code: String, callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).bindPhoneCode(userBen.hiId, userBen.token, code,
            phone, "").enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun sendVerCode(Phone: String, callback: UserCallback<in String>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getPhoneCode(userBen.hiId, userBen.token,
            Phone).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun getEmailCode(email: String, callback: UserCallback<in String>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getEmailCode(userBen.hiId, userBen.token,
            email, LoginUtils.getLoginDate()).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun checkExchangeTime(callback: UserCallback<in ExchangeCheckBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getExchangeCheck(userBen.hiId,
            userBen.token).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun bindEmail(email: String, code: String, callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).bindEmailCode(
            userBen.hiId,
            userBen.token,
            code,
            email,
            LoginUtils.getLoginDate()).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * With JvmOverloads, Java callers get the shorter forms, with start defaulting to 0 and length
     * to 1000.
     */
    @JvmStatic
    @JvmOverloads
    fun getWakeUpDatas(callback: UserCallback<in WakeUpUserInfoDatas>?, start: Int = 0, length: Int = 1000) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getFriendDirect(userBen.hiId,
            userBen.token).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    @JvmOverloads
    fun getFriendsList(callback: UserCallback<in FriendsBean>?, start: Int = 0, length: Int = 1000) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        // The request sends only hiId and token.
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getFriendsList(userBen.hiId,
            userBen.token).enqueue(object : ErrorUserCallBackProxy<FriendsBean>(callback) {
            override fun onSuccess(t: FriendsBean) {
                // super.onSuccess runs before friendsTotal is updated. A callback that reads
                // UserManager's userConfig while it is being notified will still see the previous
                // total.
                super.onSuccess(t)

                val userConfig=UserManager.getInstance().userConfig
                userConfig.friendsTotal=t.total
                // The modified config is written back through updateUserConfig, so the new total
                // is kept beyond this object.
                UserManager.getInstance().updateUserConfig(userConfig)
            }
        })
    }

    @JvmStatic
    fun getWakeUpKey(callback: UserCallback<in WakeUpKey>?, subId: String) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).getWakeUpKey(userBen.hiId, subId,
            userBen.token, LoginUtils.getLoginDate()).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun postWakeUpKey(callback: UserCallback<in NormalBean>?, key: String) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).verifyWakeUpPost(userBen.hiId,
            userBen.token, key, LoginUtils.getLoginDate()).enqueue(ErrorUserCallBackProxy(callback))
    }

    @JvmStatic
    fun getExchangeLetters(callback: UserCallback<in LettersBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getExchangeLetters(userBen.hiId,
            userBen.token).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * Without JvmStatic, Java code has to call this and the letter methods below through
     * TaskRequester.INSTANCE.
     */
    fun reportExchangeLetters(callback: UserCallback<in LettersBean>?, exchangeId: String) {

        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).reportExchangeLetters(userBen.hiId,
            userBen.token, exchangeId).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * 获取所有消息列表
     * *
     * @param page 页面数量 默认为0
     * @param length 请求长度 默认为0
     * @param callback 回调
     */
    fun getLettersAll(page: Int = 0, length: Int = 0, callback: UserCallback<in LettersBean>) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getLettersAll(userBen.hiId, userBen.token,
            page, length).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * 获取未读消息
     */
    fun getLettersUnRead(page: Int = 0, length: Int = 0, callback: UserCallback<in LettersBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).getLettersUnRead(userBen.hiId, userBen.token,
            page, length).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * 上报已读消息
     */
    fun reportLettersRead(letterItemId: String, callback: UserCallback<in LettersBean>?) {

        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(UserRequest::class.java).reportLettersRead(userBen.hiId,
            userBen.token, letterItemId).enqueue(ErrorUserCallBackProxy(callback ?: UserCallBackAdapter()))
    }

    /**
     * 提交 激励视频播放完成的信号量
     */
    @JvmStatic
    fun addPeriodicVideo(callback: UserCallback<in NormalBean>?) {
        val userBen: UserBen? = UserManager.getInstance().userBen
        if (userBen == null) {
            callback?.onServerFailed("-001", ErrorCode.getErrorMes("-001"))
            return
        }
        RetrofitManager.getUserRetrofit().create(TaskRequest::class.java).excitingVideo(userBen.hiId,
            userBen.token).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * request a phone code; needs no logged-in user
     */
    @JvmStatic
    fun getMarniPhoneCode(bindMes:String,countryCode:String,callback: UserCallback<in String>?){
        // There is no user check and no token. Only bindMes and countryCode are sent, so this
        // works before sign-in.
        val loginRequest = RetrofitManager.getUserRetrofit().create(UserRequest::class.java)
        loginRequest.getMarniPhoneCode(bindMes, countryCode).enqueue(ErrorUserCallBackProxy(callback))
    }

    /**
     * update server config from user backend server
     */
    @JvmStatic
    fun updateServerConfig(callback: UserCallback<in ServerConfigBean>?) {

        // No user is needed. The fetched ServerConfigBean goes to the caller first.
        val request = RetrofitManager.getUserRetrofit().create(UserRequest::class.java)
        request.fetchSeverCfg().enqueue(object : ErrorUserCallBackProxy<ServerConfigBean>(callback) {
            override fun onSuccess(t: ServerConfigBean) {
                super.onSuccess(t)
                // saveToLocal runs after super.onSuccess, so the callback runs before the config
                // is stored locally.
                t.saveToLocal()
            }
        })

    }
}
