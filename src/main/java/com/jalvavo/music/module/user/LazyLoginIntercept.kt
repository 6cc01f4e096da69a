/*
 * Routes actions through a login gate keyed by task id. Logged-in users run the action at once. A
 * logged-out user on a mapped id gets a freshly reflected Intercept, and a blocked id is
 * remembered until addOfflinePoint replays it once. Only "ComeSoon" is mapped, to
 * CheckInIntercept, so any other id runs unblocked.
 */
package com.jalvavo.music.module.user

import android.content.Context
import com.jalvavo.music.models.beans.UserManager
import java.lang.ref.WeakReference

/**
 * description：延迟登录总入口
 *
 */

class LazyLoginIntercept {


    companion object {
        val INSTANCE: LazyLoginIntercept by lazy { LazyLoginIntercept() }
    }

    /**
     * "Null" matches no map key, so addOfflinePoint does nothing until an id is recorded.
     */
    private var lastInterceptId ="Null"

    private val interceptClzMap: Map<String, Class<out Intercept>> =
            mapOf(
                "ComeSoon" to CheckInIntercept::class.java)

    fun isLazyLogin(taskId: String): Boolean {
        return interceptClzMap.containsKey(taskId)
    }

    fun resetLastInterceptId(){
        lastInterceptId = "Null"
    }

    fun addOfflinePoint(){
        interceptClzMap[lastInterceptId]?.newInstance()?.onAddOfflinePoint()
        lastInterceptId = "Null"
    }

    fun <T>callIntercept(context: Context, taskId: String, handle: ()-> T): Boolean {
        return if (UserManager.getInstance().isLogin) {
            handle()
            false
        } else {
            val intercept = interceptClzMap[taskId]?.newInstance()
            if (intercept != null && intercept.onIntercept(WeakReference(context))) {
                lastInterceptId = taskId
                true
            } else {
                handle()
                false
            }
        }
    }

    /**
     * Unlike callIntercept, this runs handle even when blocked, and still records the id and
     * returns true; for example, a logged-out "ComeSoon" call shows the dialog and also runs the
     * action.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T>callInterceptWithFun(context: Context, taskId: String, handle: ()-> T): Boolean {
        return if (UserManager.getInstance().isLogin) {
            handle()
            false
        } else {
            val intercept = interceptClzMap[taskId]?.newInstance()
            if (intercept != null && intercept.onIntercept(WeakReference(context))) {
                handle()
                lastInterceptId = taskId
                true
            } else {
                handle()
                false
            }
        }
    }

}
