/*
 * OkHttp interceptor that rewrites the URL of each outgoing request to add shared query
 * parameters. It then sends the rewritten request down the chain and returns the response
 * untouched. Device details are gathered into a JSON object and sent Base64-encoded. They come
 * from the cached lookups in DeviceUtils, from the app-wide application object and from Build
 * fields, so most of them stay fixed after the first request.
 */
package com.jalvavo.music.net.request.user

import android.os.Build
import com.jalvavo.music.application
import com.jalvavo.music.getSystemLanguage
import com.jalvavo.music.utils.DeviceUtils
import com.jalvavo.music.utils.LoginUtils
import com.google.gson.JsonObject
import io.fabric.sdk.android.services.network.HttpRequest
import okhttp3.Interceptor
import okhttp3.Response

class UserParamInterceptor :Interceptor {

    companion object {
        /**
         * Mutable and read on every request, so "ApkVersion" reports whatever string it holds at
         * call time; if never reassigned, that is the literal above.
         */
        var version_code = 103031299.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // device info, sent Base64-encoded as the "Equipment" query parameter
        var jsonObject = JsonObject()
        jsonObject.addProperty("ApkVersion",version_code)
        jsonObject.addProperty("AndroidId",DeviceUtils.getMarniDeviceId(application))
        jsonObject.addProperty("IsEmulator",DeviceUtils.isEmulator().toString())
        jsonObject.addProperty("Brand",Build.BRAND)
        jsonObject.addProperty("Model",Build.MODEL)
        jsonObject.addProperty("OSVersion",Build.VERSION.RELEASE)
        jsonObject.addProperty("Language",getSystemLanguage())
        jsonObject.addProperty("Source","")
        // This is in milliseconds, while the "TimeStamp" query parameter below is whole seconds
        // from integer division by 1000. The two clock readings are taken separately and may
        // differ slightly.
        jsonObject.addProperty("Time",System.currentTimeMillis())
        jsonObject.addProperty("SimCountryIso", DeviceUtils.getSimCountryIso(application))


        // common query parameters
        var httpUrl = request.url()
                .newBuilder()
                .addQueryParameter("PkgName",application.packageName)
                .addQueryParameter("TimeStamp",(System.currentTimeMillis()/1000).toString())
                .addQueryParameter("Date", LoginUtils.getLoginDate())
                .addQueryParameter("Equipment", HttpRequest.Base64.encode(jsonObject.toString()))
                .build()

        // Only the URL is swapped. Method, headers and body of the original request carry over
        // through newBuilder().
        request = request.newBuilder().url(httpUrl).build()
        var response = chain.proceed(request)
        return response
    }
}
