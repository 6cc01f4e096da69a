/*
 * Turns a Retrofit ResponseBody into typed callbacks. onResponse parses a JSON envelope with
 * Success, Code, Message and Data keys. On success it hands Data to handleSuccess; otherwise
 * handleFailed may force an update or log the user out. T is found by reflection on the subclass's
 * generic superclass. Any exception thrown while parsing or in the callbacks ends in onFailure.
 */
package com.jalvavo.music.module.user

import android.widget.Toast
import com.jalvavo.music.R
import com.jalvavo.music.activities.ForceUpdateActivity
import com.jalvavo.music.getApplication
import com.jalvavo.music.getString
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.net.NormalBean
import com.jalvavo.music.net.error.ErrorCode
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import music.commonlibrary.utils.CommonLog
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class UserCallback<T> : Callback<ResponseBody>,
    IUserCallback<T> {

    companion object {
        const val TOKEN = "Token"
        private const val DATA = "Data"
        private const val MESSAGE = "Message"
        private const val SUCCESS = "Success"
        private const val TYPE = "Code"
        var IS_SKIP_038_TIME = true
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        CommonLog.d("UserCallback", "${call?.request()?.url()?.toString()}  called")
        try {
            if (response?.isSuccessful == true) {
                response.body()?.let {
                    // ResponseBody.string() consumes the stream, so the text is read once and
                    // reused for logging and parsing.
                    val body = it.string()
                    CommonLog.d("UserCallback", "${call?.request()?.url()?.toString()} body is $body")

                    val jRoot = JSONObject(body)
                    // A missing or non-boolean Success throws JSONException, which the catch turns
                    // into onFailure.
                    val isSuccess = jRoot.getBoolean(SUCCESS)

                    if (isSuccess) {
                        val data = jRoot.getString(DATA)
                        handleSuccess(data)
                    } else {
                        // Code and Message must both exist or this throws into onFailure; any Data
                        // on a failed response goes to onServerFailedBody after handleFailed.
                        handleFailed(call, jRoot.getString(TYPE), jRoot.getString(MESSAGE))
                        // 特殊字段的解析
                        if (jRoot.has(DATA)) {
                            onServerFailedBody(jRoot.getString(DATA))
                        }
                    }
                } ?: onFailure(call, java.lang.Exception(getString(R.string.response_empty)))
            } else {
                onFailure(call, java.lang.Exception(getString(R.string.request_failed)))
            }
        } catch (e: Exception) {
            onFailure(call, e)
        }
    }

    // 特殊字段的解析
    open fun onServerFailedBody(failedBody: String) {}

    private fun loginRequest(url: HttpUrl?): Boolean {
        url?.let {
            if (it.pathSegments().isNotEmpty()) {
                val pathSegments = it.pathSegments().last()
                return "facebook" == pathSegments || "google" == pathSegments || "personal_info" == pathSegments
            }
        }
        return false
    }

    private fun handleSuccess(data: String) {
        // String results receive Data raw; other types go through Gson. type!! throws when no type
        // resolves, and onFailure then receives that exception.
        var type = getGenericType(this.javaClass)
        if (type == String::class.java) {
            onSuccess(data as T)
        } else {
            val result = Gson().fromJson<T>(data, type!!)
            preHandleData(result)
            onSuccess(result)
        }
    }

    private fun preHandleData(data: T) {
        // Only NormalBean results update the cached user before onSuccess runs.
        if (data is NormalBean){
            handleData(data)
        }
    }

    private fun handleData(t: NormalBean) {
        UserManager.getInstance().userBen?.let {
            it.checkInContinuous = t.continuous
            // A non-numeric points string throws NumberFormatException after checkInContinuous is
            // set in memory; updateLocalUserInfo is then skipped and onFailure runs.
            t.points?.let { pointsStr ->
                var points = pointsStr.toInt()
                it.points = points
            }
            UserManager.getInstance().updateLocalUserInfo(it)
        }
    }

    /**
     * For a class declared as UserCallback<Bean>, this returns Bean. If the argument prints as
     * "T", as in a plain ErrorUserCallBack<T>, the search climbs to the superclass and ends at
     * null at Object.
     */
    private fun getGenericType(clazz: Class<*>?): Type? {
        clazz?.let {
            // Matches the exact class name only, so subclasses of the proxy are not unwrapped; a
            // null wrapped callback throws here.
            if (it.name == ErrorUserCallBackProxy::class.java.name) {
                val declaredField = clazz.getDeclaredField("callback")
                declaredField.isAccessible = true
                return getGenericType(declaredField.get(this).javaClass)
            }
            val any = clazz.genericSuperclass
            if (any is ParameterizedType) {
                val type = any.actualTypeArguments[0]
                if (type.toString() == "T") {
                    return getGenericType(it.superclass)
                }
                return type
            }
        }
        return null
    }


    private fun handleFailed(
        call: Call<ResponseBody>?,
        type: String,
        msg: String
    ) {
        CommonLog.e("UserCallback", "${call?.request()?.url()?.toString()} request failed : $type --> $msg")

        // Update codes call update and still reach onServerFailed; re-login codes only toast and
        // log out, with no onServerFailed call.
        if (ErrorCode.shouldUpdate(type)) {
            update(msg)
            onServerFailed(type, msg)
        } else if (ErrorCode.shouldReLogin(type)) {
            reLogin()
        } else {
            onServerFailed(type, msg)
        }
    }

    private fun reLogin() {
        getApplication().let {
            Toast.makeText(it, getString(R.string.tip_token_expire), Toast.LENGTH_LONG).show()
            UserManager.getInstance().logout(it)
        }
    }

    private fun update(msg: String) {
        // The forced update runs only when IS_SKIP_038_TIME is false; it starts true, and msg is
        // unused.
        if (!IS_SKIP_038_TIME) {
            ForceUpdateActivity.forceUpdate()
        }
    }

}
