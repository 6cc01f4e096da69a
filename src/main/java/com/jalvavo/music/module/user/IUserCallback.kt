/*
 * Declares three outcomes of a user request: a server failure with code and message, a parsed
 * success, and a transport failure.
 */
package com.jalvavo.music.module.user

import okhttp3.ResponseBody
import retrofit2.Call

interface IUserCallback<T> {

    fun onServerFailed(type : String, msg : String)
    fun onSuccess(t : T)
    fun onFailure(call: Call<ResponseBody>, t: Throwable) 
}
