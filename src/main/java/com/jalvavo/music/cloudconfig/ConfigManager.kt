/*
 * Fetches remote configuration over the shared Retrofit SSL client, then either stores the result
 * or hands it back to the caller. Each request method builds a ConfigRequest service and picks its
 * endpoint: a test endpoint when CommonLog.DEG is set, otherwise a per-country or general one. It
 * then logs the URL and enqueues an asynchronous call. Music and ad configs are saved through
 * their own saveToLocal methods, and award config goes to the caller's callback. Update info is
 * cached as JSON in MusicPre and read back from that cache when the network gives no body.
 */
package com.jalvavo.music.cloudconfig

import android.content.Context
import com.jalvavo.music.getApplication
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.exchange.AwardsConfig
import com.jalvavo.music.musicPre
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.utils.MusicPre
import com.google.gson.Gson
import music.commonlibrary.utils.CommonLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigManager {
    /**
     * This instance TAG holds the runtime simple class name, and the instance methods log with it.
     * The companion function logs with the companion constant instead.
     */
    val TAG: String = this.javaClass.simpleName

    companion object {
        const val TAG = "ConfigManager"
        //获取奖励配置数据
        @JvmStatic
        fun requestAwardsDataConfig(callback: Callback<AwardsConfig>) {
            val service = RetrofitManager.tclSSlRetrofit.create(ConfigRequest::class.java)
            var call: Call<AwardsConfig>? = null
            // In debug mode the test award endpoint is always used, and the user's country is
            // ignored.
            if (CommonLog.DEG) {
                call = service.getTestAwardsConfig()
            } else {
                val country = UserManager.getInstance().shortCountry
                // When the short country is missing, the request falls back to the literal
                // "default" key, so a country argument is always passed.
                if (UserManager.isEmpty(country)) {
                    call = service.getAwardsConfig("default")
                } else {
                    call = service.getAwardsConfig(country)
                }
            }
            CommonLog.d(TAG, "request ->${call?.request()?.url()?.toString()}")
            // Every branch above assigns call, so the non-null assertion holds here. The caller's
            // callback receives both the success and the failure outcome.
            call!!.enqueue(callback)
        }
    }

    fun refreshConfig(context: Context, debug: Boolean) {
        // Only the application context is captured, so the callback does not keep the passed
        // Context, such as an Activity, alive after it finishes.
        val mContext = context.applicationContext
        val service = RetrofitManager.tclSSlRetrofit.create(ConfigRequest::class.java)
        var call = if (CommonLog.DEG) {
            service.testConfig
        } else {
            service.getConfig(MusicPre.getIns(mContext).getCountryCode(mContext))
        }
        CommonLog.d(TAG, "request ->${call?.request()?.url()?.toString()}")
        call!!.enqueue(object : Callback<CloudConfig?> {
            override fun onResponse(call: Call<CloudConfig?>?, response: Response<CloudConfig?>?) {
                CommonLog.d(TAG, "success->${call?.request()?.url()?.toString()}")
                CommonLog.d(TAG, "body->${response?.body()?.toString()}")

                // Only the hiMusicConfig section of the response is saved. A missing body or a
                // missing section saves nothing.
                response?.body()?.hiMusicConfig?.saveToLocal(mContext)
            }

            override fun onFailure(call: Call<CloudConfig?>, t: Throwable) {
                CommonLog.e("request Music config failed : ${t.message}")
            }
        })
    }

    fun refreshAdConfig() {
        val service = RetrofitManager.tclSSlRetrofit.create(ConfigRequest::class.java)
        var call = if (CommonLog.DEG) {
            service.testAdConfig
        } else {
            // The country code comes from the global musicPre and the application context, since
            // this method takes no Context parameter.
            service.getAdConfig(musicPre.getCountryCode(getApplication()))
        }
        CommonLog.d(TAG, "request ->${call?.request()?.url()?.toString()}")
        call!!.enqueue(object : Callback<AdCloudConfig?> {
            override fun onResponse(call: Call<AdCloudConfig?>?, response: Response<AdCloudConfig?>?) {
                CommonLog.d(TAG, "success->${call?.request()?.url()?.toString()}")
                CommonLog.d(TAG, "body->${response?.body()?.toString()}")
                response?.body()?.saveToLocal()
            }

            override fun onFailure(call: Call<AdCloudConfig?>?, t: Throwable?) {
                // A failure only logs, because saveToLocal is never reached on this path.
                CommonLog.e(TAG, "request ad config failed : ${t?.message}")
            }
        })
    }

    /**
     * 版本更新
     */
    fun requestUpdateConfig(handle: (UpdateInfo) -> Unit) {
        val service = RetrofitManager.tclSSlRetrofit.create(ConfigRequest::class.java)
        val call = if (CommonLog.DEG) {
            service.testUpdateConfig
        } else {
            service.updateConfig
        }
        CommonLog.d(TAG, "request ->${call?.request()?.url()?.toString()}")

        call!!.enqueue(object : Callback<UpdateConfig> {
            override fun onFailure(call: Call<UpdateConfig>, t: Throwable) {
                CommonLog.e("request UpdateConfig  failed : ${t?.message}")
                // On a network failure the cached UpdateInfo is used, so handle can still run with
                // the last stored data.
                handleLocalUpdateInfo(handle)
            }

            override fun onResponse(call: Call<UpdateConfig>?, response: Response<UpdateConfig>?) {
                val body = response?.body()
                CommonLog.d(TAG, "success->${call?.request()?.url()?.toString()}")
                CommonLog.d(TAG, "body->${response?.body()?.toString()}")

                // There are three outcomes. A body with an update caches it as JSON and then
                // invokes handle. A null body falls back to the cache. A body with a null update
                // invokes nothing.
                if (null != body && null != body.update) {
                    MusicPre.getIns(getApplication()).setUpdateInfo(Gson().toJson(body.update))
                    handle.invoke(body.update)
                } else if (null == body) {
                    handleLocalUpdateInfo(handle)
                }
            }
        })

    }

    /**
     * Reads the JSON written by requestUpdateConfig. If the stored string is empty, nothing is
     * parsed and handle is not called.
     */
    private fun handleLocalUpdateInfo(handle: (UpdateInfo) -> Unit) {
        MusicPre.getIns(getApplication()).getUpdateInfo().let {
            if (it.isNotEmpty()) {
                val info = Gson().fromJson(it, UpdateInfo::class.java)
                handle.invoke(info)
            }
        }
    }

}
