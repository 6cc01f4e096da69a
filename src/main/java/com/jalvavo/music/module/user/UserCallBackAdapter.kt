package com.jalvavo.music.module.user

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * A user request callback that ignores every outcome; subclasses handle only what they need.
 */
open class UserCallBackAdapter<T> : UserCallback<T>() {
    /**
     * Every outcome is dropped silently unless a subclass overrides it.
     */
    override fun onServerFailed(type: String, msg: String) {}

    override fun onSuccess(t: T) {}

    /**
     * call and t are nullable here, so overrides must not assume either is set.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {}
}
