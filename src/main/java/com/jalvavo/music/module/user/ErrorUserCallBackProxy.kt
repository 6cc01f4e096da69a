/*
 * Wraps an optional UserCallback. A failure first shows a toast and is then forwarded to the
 * wrapped callback; a success is only forwarded.
 */
package com.jalvavo.music.module.user

import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.net.error.ErrorCode
import com.jalvavo.music.showShortToast
import okhttp3.ResponseBody
import retrofit2.Call

open class ErrorUserCallBackProxy<T>(
    callback: UserCallback<in T>?
) : UserCallBackAdapter<T>() {

    /**
     * The cast drops the in-projection so results can be passed on. UserCallback.getGenericType
     * reads this field by the name callback to find the result type, so renaming it breaks
     * parsing.
     */
    @Suppress("UNCHECKED_CAST")
    val callback : UserCallback<T>? = callback as UserCallback<T>?

    override fun onServerFailed(type: String, msg: String, ) {
        ErrorCode.makeErrorToast(type, msg)
        callback?.onServerFailed(type, msg)
    }

    override fun onSuccess(t: T) {
       callback?.onSuccess(t)
    }


    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        showShortToast(t?.message ?: getString(R.string.response_error))
        callback?.onFailure(call, t)
    }
}
