/*
 * Keeps pools of preloaded native ads for callers to take from. Init goes through HkMobileAds with
 * a built-in JSON config. A failed init is retried on the main-looper handler after 20 s. A
 * successful init sets up MobileAds and starts a scheduler that asks each RequestQueue in AdPools
 * to top itself up, at once and then every 55 minutes. Each queue posts QueueAdRequestRunnables to
 * the main handler, and a runnable loads one ad only if its pool is below maxSize. A loaded ad is
 * stored as an AdWrapper that expires 55 minutes after loading; callers find a queue by id and
 * take ads with getLoadedAd.
 */
package com.jalvavo.music.advertise

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.annotation.Nullable
import com.jalvavo.music.BuildConfig
import com.jalvavo.music.application
import com.jalvavo.music.cloudconfig.AdCloudConfig
import com.google.android.gms.ads.MobileAds
import com.zalvilor.android.adsdk.ads.HKNativeAd
import com.zalvilor.android.adsdk.ads.HkMobileAds
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener
import music.commonlibrary.utils.CommonLog
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

private const val TAG = "HawkAdManager"

/**
 * Serves as both the HkMobileAds init listener and the callback of its own main-looper handler, so
 * init results and retry messages come back to the same object.
 */
class HawkAdManager : HkMobileAds.InitListener, Handler.Callback {

    object Msg {
        /**
         * _what_init is _base + 1; handleMessage acts only on that code.
         */
        const val _base = 0x50102030
        const val _what_init = _base + 1

    }

    companion object {
        /**
         * advertise valid time
         */
        const val VALID_TIME = 55 * 60 * 1000L

        /**
         * init fail retry time
         */
        const val retry_init = 20 * 1000L

        /**
         * Created on first access; CheckRunnable and QueueAdRequestRunnable reach the handler and
         * requestPool only through this instance.
         */
        val Instance: HawkAdManager by lazy { HawkAdManager() }
        /**
         * Both queues use the default maxSize of 2, which caps the request runnables each one
         * holds and sets the pool size below which it asks for more ads.
         */
        val AdPools: ArrayList<RequestQueue> by lazy { arrayListOf(RequestQueue("YOUR_AD_POOL_ID"), RequestQueue("YOUR_WALLET_NATIVE_AD_UNIT_ID")) }
    }

    /**
     * Returns true for every message so the Handler treats it as consumed; a _what_init message
     * reruns init() as the delayed retry.
     */
    override fun handleMessage(msg: Message): Boolean {
        msg ?: return true

        when (msg.what) {
            Msg._what_init -> init()
        }
        return true
    }

    /**
     * Bound to the main looper, so init retries and all queued ad requests run on the main thread,
     * whatever thread posts them.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    /**
     * Ad requests start only from here, so nothing is loaded into AdPools before HkMobileAds
     * reports success.
     */
    override fun onInitSuccess() {
        MobileAds.initialize(application)
        refreshAllPoolsByCycle()
    }

    /**
     * Posts a retry 20,000 ms later through the handler. There is no retry limit, so this repeats
     * for as long as init keeps failing.
     */
    override fun onInitFail(errorCode: Int) {
        CommonLog.i("HawkAdManager", "InitFailed:" + errorCode)
        var msg = Message.obtain()
        msg.what = Msg._what_init
        mHandler.sendMessageDelayed(msg, retry_init)
    }

    /**
     * Starts the whole flow; the result arrives through onInitSuccess or onInitFail on this
     * instance. It reads mDefaultConfig, which is set during construction.
     */
    fun init() {
        HkMobileAds.openLog()
        HkMobileAds.initWithDefault(application, AdId.App_Key, null, this, BuildConfig.VERSION_CODE, mDefaultConfig)
    }

    /**
     * Runs on the scheduler's worker thread and only forwards to requestPool on the shared
     * Instance.
     */
    class CheckRunnable : Runnable {
        override fun run() {
            Instance.requestPool()
        }
    }

    /**
     * A single thread runs the periodic pool check, apart from the main thread.
     */
    private val mScheduler = ScheduledThreadPoolExecutor(1)
    private val mCheckPoolRunnable = CheckRunnable()

    /**
     * refresh all request queue advertise by cycle
     */
    fun refreshAllPoolsByCycle() {
        mScheduler.remove(mCheckPoolRunnable)
        // The first run has delay 0, and runs repeat every VALID_TIME, 3,300,000 ms. That is the
        // same span after which a stored ad counts as expired, so each cycle can replace ads that
        // expired since the last one.
        mScheduler.scheduleAtFixedRate(
            mCheckPoolRunnable,
            0L,
            VALID_TIME,
            TimeUnit.MILLISECONDS
        )
    }


    val mAdCloudConfig = AdCloudConfig()
    /**
     * Handed to initWithDefault as one JSON string, so it must stay valid JSON when edited.
     */
    private val mDefaultConfig =
        "{\"code\":1,\"data\":{\"timeoutCount\":3,\"timeoutTime\":10,\"timeoutWaitTime\":3,\"adSwitch\":1,\"configFreqTime\":7200,\"getlbsTime\":300,\"reportInterval\":300,\"cssnId\":\"YOUR_CSSN_ID\",\"getconfUrls\":[\"http://ads.example/poly/config/levInit\"],\"repoUrl\":\"http://ads.example/poly/levRepo\",\"adApi\":{\"viewUrl\":\"http://ads.example/poly/aapi/getad/levView\",\"nativeUrl\":\"http://ads.example/poly/aapi/getad/levNative\"},\"verifyKey\":\"YOUR_VERIFY_KEY\",\"space\":{\"5fc84cfbb2544b9181b4271507f728e3\":{\"type\":2,\"preloadTime\":15,\"adFreqTime\":15,\"waitTime\":30,\"isJoinNextRandomFailed\":true,\"requestMode\":1,\"conCount\":1,\"isReport\":1,\"levSdk\":[{\"id\":2,\"weight\":70,\"appKey\":\"YOUR_SDK2_APP_KEY\",\"spaceKey\":\"YOUR_SDK2_SPACE_KEY_1\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":7,\"weight\":80,\"appKey\":\"YOUR_SDK7_UNIT_ID_1\",\"spaceKey\":\"YOUR_SDK7_UNIT_ID_1\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":9,\"weight\":60,\"appKey\":\"YOUR_SDK9_KEY_1\",\"spaceKey\":\"YOUR_SDK9_KEY_1\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":1,\"weight\":90,\"appKey\":\"YOUR_SDK1_APP_ID\",\"spaceKey\":\"YOUR_SDK1_UNIT_ID_1\",\"fuseType\":1,\"cacheTime\":3540}]},\"b3682838cd374a53a1af54c59b4d2f90\":{\"type\":5,\"preloadTime\":15,\"adFreqTime\":15,\"waitTime\":30,\"isJoinNextRandomFailed\":true,\"requestMode\":1,\"conCount\":1,\"isReport\":1,\"levSdk\":[{\"id\":7,\"weight\":70,\"appKey\":\"YOUR_SDK7_UNIT_ID_2\",\"spaceKey\":\"YOUR_SDK7_UNIT_ID_2\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":1,\"weight\":80,\"appKey\":\"YOUR_SDK1_APP_ID\",\"spaceKey\":\"YOUR_SDK1_UNIT_ID_2\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":2,\"weight\":90,\"appKey\":\"YOUR_SDK2_APP_KEY\",\"spaceKey\":\"YOUR_SDK2_SPACE_KEY_2\",\"fuseType\":1,\"cacheTime\":3540}]},\"4e21071256da4733b1bfcf887e0563c6\":{\"type\":6,\"preloadTime\":15,\"adFreqTime\":15,\"waitTime\":30,\"isJoinNextRandomFailed\":true,\"requestMode\":1,\"conCount\":1,\"isReport\":1,\"levSdk\":[{\"id\":7,\"weight\":70,\"appKey\":\"YOUR_SDK7_UNIT_ID_3\",\"spaceKey\":\"YOUR_SDK7_UNIT_ID_3\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":1,\"weight\":80,\"appKey\":\"YOUR_SDK1_APP_ID\",\"spaceKey\":\"YOUR_SDK1_UNIT_ID_3\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":2,\"weight\":90,\"appKey\":\"YOUR_SDK2_APP_KEY\",\"spaceKey\":\"YOUR_SDK2_SPACE_KEY_3\",\"fuseType\":1,\"cacheTime\":3540}]},\"da50e75b0599434ea820c348272c2b64\":{\"type\":5,\"preloadTime\":15,\"adFreqTime\":15,\"waitTime\":30,\"isJoinNextRandomFailed\":true,\"requestMode\":1,\"conCount\":1,\"isReport\":1,\"levSdk\":[{\"id\":2,\"weight\":70,\"appKey\":\"YOUR_SDK2_APP_KEY\",\"spaceKey\":\"YOUR_SDK2_SPACE_KEY_4\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":1,\"weight\":80,\"appKey\":\"YOUR_SDK1_APP_ID\",\"spaceKey\":\"YOUR_SDK1_UNIT_ID_4\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":9,\"weight\":60,\"appKey\":\"YOUR_SDK9_KEY_2\",\"spaceKey\":\"YOUR_SDK9_KEY_2\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":7,\"weight\":90,\"appKey\":\"YOUR_SDK7_UNIT_ID_4\",\"spaceKey\":\"YOUR_SDK7_UNIT_ID_4\",\"fuseType\":1,\"cacheTime\":3600}]},\"a270b67c51d94f73bcfee0943629db2c\":{\"type\":5,\"preloadTime\":15,\"adFreqTime\":15,\"waitTime\":30,\"isJoinNextRandomFailed\":true,\"requestMode\":1,\"conCount\":1,\"isReport\":1,\"levSdk\":[{\"id\":7,\"weight\":70,\"appKey\":\"YOUR_SDK7_UNIT_ID_5\",\"spaceKey\":\"YOUR_SDK7_UNIT_ID_5\",\"fuseType\":1,\"cacheTime\":3600},{\"id\":2,\"weight\":80,\"appKey\":\"YOUR_SDK2_APP_KEY\",\"spaceKey\":\"YOUR_SDK2_SPACE_KEY_5\",\"fuseType\":1,\"cacheTime\":3540},{\"id\":1,\"weight\":90,\"appKey\":\"YOUR_SDK1_APP_ID\",\"spaceKey\":\"YOUR_SDK1_UNIT_ID_5\",\"fuseType\":1,\"cacheTime\":3540}]}}}}"

    /**
     * request pool
     */
    fun requestPool() {
        // Runs on the scheduler thread; each queue only creates and posts runnables here, and the
        // loads themselves start on the main thread.
        AdPools.forEach {
            CommonLog.d("HawkAdManager", "Ad requestPool" + it)
            it.requestByNeeds()
        }
    }

    /**
     * find the request queue with the given ad id, null if there is none
     */
    @Nullable
    fun findAdPool(id: String): RequestQueue? {
        // Linear search returning the first queue whose id equals the argument, or null when none
        // matches.
        return AdPools.find { id == it.id }
    }


    /**
     * As a data class, equals and hashCode use only loadedTime and hKNativeAd, not isShowed;
     * pools.remove in getLoadedAd matches by these.
     */
    data class AdWrapper(

        /**
         * Ad loaded timestamp
         */
        var loadedTime: Long,

        /**
         * Ad wrapper info
         */
        val hKNativeAd: HKNativeAd
    ) {
        /**
         * whether the ad has been shown
         */
        var isShowed: Boolean = false

        /**
         * True once VALID_TIME has passed since loadedTime. For an ad loaded at 1,000 ms, this is
         * false at 3,300,999 and true from 3,301,000.
         */
        fun isTimeOut() = System.currentTimeMillis() - loadedTime >= VALID_TIME

    }

    /**
     * One ad unit's state: pools holds loaded ads, requestRunnablePool holds request runnables
     * that have not yet produced a loaded ad, and maxSize bounds both.
     */
    class RequestQueue(

        /**
         * ad id
         */
        val id: String,
        /**
         * the advertise max limit size
         */
        var maxSize: Int = 2
    ) {

        init {
            // Rejects a maxSize of 0 or less at construction; later assignments to maxSize are not
            // checked here.
            if (maxSize <= 0) throw UnsupportedOperationException("RequestQueue max size can't lower than 1")
        }

        /**
         * manager advertise which is requesting
         */
        val requestRunnablePool = ArrayList<Runnable>()

        /**
         * while loaded advertise,storage Ad
         */
        val pools = ArrayList<AdWrapper>()

        /**
         * check pools is need request advertise
         */
        fun isNeedRequest(): Boolean {
            // Drops expired ads first so they don't count toward maxSize. With maxSize 2, one
            // valid ad and one expired ad, this returns true.
            removeTimeOut()
            return pools.size < maxSize
        }

        /**
         * remove timeout advertise in pools
         */
        fun removeTimeOut() {
            pools.removeAll { it.isTimeOut() }
            CommonLog.d("HawkAdManager", "remove time out ad,current size ${pools.size}")
        }

        /**
         * remove time out advertise, then add the loaded one to pools
         */
        fun addLoadedAd(adWrapper: AdWrapper) {
            removeTimeOut()
            pools.add(adWrapper)
        }

        /**
         * getAd advertise from pools,return null if not found
         */
        @Nullable
        fun getLoadedAd(): AdWrapper? {
            // Expired ads are pruned first, so the returned ad is within VALID_TIME at the moment
            // of the call.
            removeTimeOut()
            // Takes the earliest-added ad still in the pool and removes it, so each ad is handed
            // out once; an empty pool gives null.
            return pools.getOrNull(0)?.also {
                pools.remove(it)
            }
        }

        /**
         * advertise request pool manager
         */
        fun push(runnable: Runnable) {
            // push and pop track runnables by identity, since QueueAdRequestRunnable keeps the
            // default equals; pop is called from onNativeAdLoaded.
            requestRunnablePool.add(runnable)
        }

        fun pop(runnable: Runnable) {
            requestRunnablePool.remove(runnable)
        }

        /**
         * True when the number of held runnables reaches maxSize; for example, 2 held with maxSize
         * 2.
         */
        fun isRequestPoolFull(): Boolean {
            return requestRunnablePool.size >= maxSize
        }

        /**
         * get advertise by max request queue
         */
        fun requestByNeeds() {
            // Fills the list up to maxSize: with maxSize 2 and one runnable still held, one new
            // runnable is added. A runnable whose load failed stays held, so it is posted again
            // here instead of being replaced.
            while (requestRunnablePool.size < maxSize) {
                push(QueueAdRequestRunnable(id, this))
            }
            requestRunnablePool.forEach {
                // Every held runnable is posted each cycle, including ones posted before. Each run
                // checks isNeedRequest again, so when the pool is already full it returns without
                // a request.
                Instance.mHandler.post(it)
            }
        }
    }

    /**
     * advertise load get to load,done or failed
     */
    class QueueAdRequestRunnable(
        val id: String,
        val requestQueue: RequestQueue
    ) : Runnable {
        /**
         * Runs on the main thread through the handler. It skips when the pool is full; otherwise
         * it records a request and starts one async load, whose listener updates the queue.
         */
        override fun run() {
            if (!requestQueue.isNeedRequest()) {
                CommonLog.d(
                    "HawkAdManager",
                    "Ad ${"ID $id"}, current pool size is ${requestQueue.pools.size} max limit ${requestQueue.maxSize} does't need request"
                )
                return
            }

            trackAdRequest(id)

            // Each run makes a new native ad for this queue's ad unit id.
            var nativeAd: HKNativeAd = HKNativeAd.newInstance(application, id)

            // loadedTime starts at request time and is overwritten when the load succeeds.
            var adWrapper = AdWrapper(
                System.currentTimeMillis(),
                nativeAd
            )


            //can request
            nativeAd.setNativeAdListener(object : HkNativeAdListener {



                override fun onNativeAdLoaded(ad: Any?) {
                    trackAdLoaded(id)
                    // Expiry counts from load completion: an ad requested at 0 and loaded at 4,000
                    // ms expires at 3,304,000 ms.
                    adWrapper.loadedTime = System.currentTimeMillis()
                    requestQueue.addLoadedAd(adWrapper)
                    // Removing this runnable frees a slot, so the next requestByNeeds creates a
                    // fresh one.
                    requestQueue.pop(this@QueueAdRequestRunnable)
                    CommonLog.d(
                        "HawkAdManager",
                        "Ad loaded success $id, pool size is ${requestQueue.pools.size}"
                    )
                }

                // Only logs; the runnable stays in requestRunnablePool and nothing is added to
                // pools.
                override fun onNativeAdFailed(errorCode: Int) {
                    CommonLog.d(
                        "HawkAdManager",
                        "Ad loaded failed $id, pool size is ${requestQueue.pools.size} + Failed coed $errorCode"
                    )
                    //ad request failed
                }


                /**
                 * ad clicked
                 */
                override fun onAdClick() {
                    // The click event is sent only for ids that trackAdClick maps.
                    trackAdClick(id)
                    CommonLog.d(
                        "HawkAdManager",
                        "Ad click $id, pool size is ${requestQueue.pools.size}"
                    )

                }
            })
            nativeAd.loadAd()
        }
    }
}
