/*
 * A UserCallback base that turns every server or network failure into a short toast; success does
 * nothing unless a subclass overrides onSuccess.
 */
package com.jalvavo.music.module.user

import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.net.error.ErrorCode
import com.jalvavo.music.showShortToast
import okhttp3.ResponseBody
import retrofit2.Call

open class ErrorUserCallBack<T> : UserCallback<T>() {
    override fun onServerFailed(type: String, msg: String) {
        // The toast text comes from ErrorCode's mapping of the type; msg is not shown.
        val errorMes = ErrorCode.getErrorMes(type)
        showShortToast(errorMes)
    }

    override fun onSuccess(t: T) {}

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        showShortToast(t?.message ?: getString(R.string.response_error))
    }
}
