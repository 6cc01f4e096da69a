/*
 * Builds Retrofit instances for the app's backends, each using DecodeConverterFactory and a base
 * URL wrapped by ServerUrl.of. The OkHttp setup differs per backend: the SSL client passes its
 * builder to CertDecoder.setCertificate, the user client adds UserParamInterceptor, and the
 * SoundCloud client appends a key to every query. Each getter and method creates a new client and
 * Retrofit on every call and caches nothing, so callers who want reuse must keep the result.
 */
package com.jalvavo.music.net

import com.jalvavo.music.application
import com.jalvavo.music.net.request.user.UserParamInterceptor
import music.commonlibrary.cloudconfig.ssl.CertDecoder
import music.commonlibrary.utils.CommonLog
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.jalvavo.music.utils.MusicPre
import com.jalvavo.music.MusicApplication
import kotlin.jvm.JvmStatic

class RetrofitManager {

    companion object {
        private const val BASE_URL = "https://sec.music-api.example/himusic/api/"
        private const val SOUND_CLOUD_BASE_URL = "https://api.soundcloud.com/"
        private const val VIDEO_BASE_URL = "https://sec.music-api.example/music/api/1.1/"
        private const val VIDEO_BASE_TEST_URL = "https://sec.music-api.example/music/api/1.1/test/"
        private const val LOGIN_BASE = "https://u.score-api.example/music/score/backend/"
        private const val NEW_LOGIN_BASE = "https://u.score-api.example/marnimusic/"
        private const val TEST_LOGIN_BASE = "https://test.u.score-api.example/marnimusic/"

        val tclSSlRetrofit: Retrofit
            @JvmStatic
            get() = getTclSSlRetrofit(BASE_URL)

        /**
         * Picks the test path when CommonLog.DEG is set and the release path otherwise; the flag
         * is read on each access, so it can change between calls.
         */
        val videoRetrofit: Retrofit
            @JvmStatic
            get() {
                val baseUrl=if(CommonLog.DEG){
                    VIDEO_BASE_TEST_URL
                }else{
                    VIDEO_BASE_URL
                }
                return getTclSSlRetrofit(baseUrl)
            }


        @JvmStatic
        fun getTclSSlRetrofit(base : String): Retrofit {
            val okHttpClient =  OkHttpClient.Builder()
            CertDecoder.setCertificate(application, okHttpClient)
            return Retrofit.Builder()
                    .baseUrl(music.commonlibrary.utils.ServerUrl.of(base))
                    .addConverterFactory(DecodeConverterFactory.create())
                    .client(okHttpClient.build())
                    .build()
        }

        @JvmStatic
        fun getCustomRetrofit(base : String): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(music.commonlibrary.utils.ServerUrl.of(base))
                    .addConverterFactory(DecodeConverterFactory.create())
                    .build()
        }


        @JvmStatic
        fun getUserRetrofit(): Retrofit {
                val okHttpClient = OkHttpClient.Builder()
                okHttpClient.addInterceptor(UserParamInterceptor())
                return Retrofit.Builder()
                        .baseUrl(music.commonlibrary.utils.ServerUrl.of(NEW_LOGIN_BASE))
                        .addConverterFactory(DecodeConverterFactory.create())
                        .client(okHttpClient.build())
                        .build()
            }

        val soundCloudRetrofit: Retrofit
            @JvmStatic
            get() {
                val okHttpClient = OkHttpClient.Builder()
                // Appends the SoundCloud client id to every request
                okHttpClient.addInterceptor{
                    chain ->
                    val origin = chain.request()
                    val urlBuilder = origin.url().newBuilder()
                    // The key is read from MusicPre on every request, so a key stored after this
                    // Retrofit was built is still used.
                    val newUrl = urlBuilder.addQueryParameter("client_id", MusicPre.getIns(MusicApplication.context).getSoundCloudKey()).build()
                    chain.proceed(origin.newBuilder().url(newUrl).build())

                }
                return Retrofit.Builder()
                        .baseUrl(music.commonlibrary.utils.ServerUrl.of(SOUND_CLOUD_BASE_URL))
                        .addConverterFactory(DecodeConverterFactory.create())
                        .client(okHttpClient.build())
                        .build()
            }
    }


}
