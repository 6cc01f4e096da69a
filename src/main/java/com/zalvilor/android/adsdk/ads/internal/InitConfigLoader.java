/*
 * Fetches the ad SDK's init config from a remote endpoint, falls back to a copy cached in
 * SharedPrefs, and hands the result to an init listener and an optional data listener. A single
 * instance does the work, and every other method reads the context passed to the latest
 * getInstance call. initConfig and initWithDefault choose between the cache and requestConfig. A
 * successful response is stored through AdConfigManager and starts scheduleRefresh, which reruns
 * the same request on a single-thread scheduler at the interval stored under "configFreqTime".
 */
package com.zalvilor.android.adsdk.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import com.zalvilor.android.adsdk.SdkConfig;
import com.zalvilor.android.adsdk.ads.HkMobileAds;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.utils.ParamUtils;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;
import com.zalvilor.android.adsdk.ads.internal.report.ConfigDetailReport;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.JsonUtils;
import com.zalvilor.android.adsdk.ads.mediator.util.listener.DataListener;
import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.NoConnectionError;
import com.zalvilor.android.adsdk.ads.net.Response;
import com.zalvilor.android.adsdk.ads.net.ServerError;
import com.zalvilor.android.adsdk.ads.net.TimeoutError;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitConfigLoader {
    /**
     * Replaced on every getInstance call; get() may return null once the context has been
     * collected, and that null is passed on to SharedPrefs and the network calls.
     */
    private static SoftReference<Context> contextRef;
    private static InitConfigLoader instance;
    /**
     * Passed as the tag of every config request handed to NetworkManager.
     */
    private String requestTag = "adSdk_request_tag";
    private String appId;
    private DataListener dataListener;
    private String configUrl;
    /**
     * Built once and reused; each rescheduling submits this same task object to the current
     * scheduler.
     */
    private TimerTask configTask;
    private ScheduledExecutorService scheduler;
    private String[] spaceIds;
    /**
     * Nothing in this class assigns adWidth or adHeight, so requests send "0" for adW and adH.
     */
    private int adWidth = 0;
    private int adHeight = 0;
    /**
     * Interval in ms that the current scheduler was set up for; 86400000 is 24 hours.
     * scheduleRefresh compares it with the stored frequency to decide whether to rebuild the
     * scheduler.
     */
    private long refreshInterval = 86400000;
    /**
     * Set just before a request is queued and cleared first thing in both callbacks; while it is
     * set, requestConfig rejects new calls with 20001.
     */
    private boolean requesting = false;
    /**
     * Latest config string, either returned by saveInitConfig for a server response or read from
     * the cache; getConfig returns it.
     */
    public static String configData;
    /**
     * Becomes true only after a non-empty config was stored or loaded in this process, so the
     * first initConfig in a process always goes to the network.
     */
    private boolean configLoaded = false;

    private InitConfigLoader() {
        setupScheduler();
    }

    /**
     * Double-checked creation under the class lock, so only the first call builds the instance,
     * while contextRef is overwritten on every call.
     */
    public static InitConfigLoader getInstance(Context context) {
        contextRef = new SoftReference<>(context);
        if (instance == null) {
            synchronized (InitConfigLoader.class) {
                if (instance == null) {
                    instance = new InitConfigLoader();
                }
            }
        }
        return instance;
    }

    private void setupScheduler() {
        if (configTask == null) {
            // The task resolves the context when it runs and uses configUrl, which is set only
            // after a successful response, falling back to the default endpoint until then.
            configTask = new TimerTask() {
                @Override
                public void run() {
                    requestConfig(contextRef.get(),
                            configUrl == null ? "https://ad-api.config.example/poly/config/levInit" : configUrl, null);
                }
            };
        }
        scheduler = Executors.newScheduledThreadPool(1);
    }

    /**
     * Thread loop task
     * <p>
     * schedule the refresh task if the config is requested successfully
     */
    private void scheduleRefresh() {
        // Does nothing until getInstance and the constructor have set the fields and
        // "is_init_config" has been stored as true.
        if (contextRef == null || scheduler == null || configTask == null)
            return;
        boolean init = SharedPrefs.getBoolean(contextRef.get(), "is_init_config", false);
        if (!init)
            return;
        // A missing "configFreqTime" reads as 0, which rebuilds the scheduler below but schedules
        // nothing.
        long frequency = SharedPrefs.getInt(contextRef.get(), "configFreqTime", 0);
        try {
            // A changed interval cannot be applied to a running schedule, so the old scheduler is
            // shut down and a fresh one created; clearing the shared flag lets the block below
            // schedule the task again. Example: refreshInterval 86400000 and stored 3600000 give a
            // new scheduler running the task every hour, and refreshInterval becomes 3600000.
            if (refreshInterval != frequency) {
                scheduler.shutdown();
                scheduler = Executors.newScheduledThreadPool(1);
                Constants.refreshScheduled = false;
            }
            // Constants.refreshScheduled is static and shared, so the task is scheduled at most
            // once until the interval changes again.
            if (frequency > 0 && !Constants.refreshScheduled) {
                // refresh timer task
                scheduler.scheduleWithFixedDelay(configTask, frequency,
                        frequency, TimeUnit.MILLISECONDS);
                Constants.refreshScheduled = true;
                refreshInterval = frequency;
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

    }

    /**
     * init config, if the config is requested remote server success before,
     * startLoaded the local config data
     *
     * @param spaceIds     : space id array
     */
    public void initConfig(String appId, String[] spaceIds, HkMobileAds.InitListener initListener) {
        this.appId = appId;
        this.spaceIds = spaceIds;
        long freq;
        long lastSuccessTime;
        // The cache is trusted only when the stored flag is set and configLoaded is true in this
        // process.
        boolean init = SharedPrefs.getBoolean(contextRef.get(), "is_init_config", false) && configLoaded == true;
        if (init) {
            freq = SharedPrefs.getInt(contextRef.get(), "configFreqTime", 0);
            lastSuccessTime = SharedPrefs.getLong(contextRef.get(), "configSuccessTime", 0l);
            // within the refresh interval, use the cached config
            if (System.currentTimeMillis() - lastSuccessTime < freq) {
                AdLog.debug("request has success ,return the config data");
                // The code -1 reaches onInitFail only if the cache turns out to be empty.
                loadLocalConfig(initListener, -1);
                return;
            }
        }
        requestConfig(contextRef.get(), "https://ad-api.config.example/poly/config/levInit", initListener);
    }

    public void initWithDefault(String appId, String[] spaceIds, HkMobileAds.InitListener initListener, int appVersionCode, String defaultConfig) {
        this.appId = appId;
        this.spaceIds = spaceIds;
        // Stores the version in Constants before the comparison below.
        Constants.appVersionCode = appVersionCode;
        try {
            // same app version: regular init, otherwise save the default config first
            if (appVersionCode == SharedPrefs.getInt(contextRef.get(), "appVersionCode", -1)) {
                initConfig(appId, spaceIds, initListener);
            } else {
                AdLog.debug("The default config data :" + defaultConfig);
                if (contextRef != null || !TextUtils.isEmpty(defaultConfig)) {
                    // The bundled default is passed through the same saveInitConfig used for
                    // server responses, and a network request follows either way.
                    AdConfigManager.getInstance().saveInitConfig(appId, defaultConfig, contextRef.get());
                }
                requestConfig(contextRef.get(), "https://ad-api.config.example/poly/config/levInit", initListener);
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * code is used only when no cached config exists and is then passed to onInitFail.
     */
    private void loadLocalConfig(HkMobileAds.InitListener initListener, int code) {
        String localSpace = getCachedSpace();
        StringBuilder sids = null;
        if (!TextUtils.isEmpty(localSpace)) {
            configData = localSpace;
            configLoaded = true;
            if (dataListener != null) {
                dataListener.onResult(1000, localSpace);
            }
            if (initListener != null) {
                initListener.onInitSuccess();
            }
            AdLog.warn("使用本地缓存配置");
            if (SdkConfig.debugMode) {
                AdLog.info(" config data :" + localSpace);
            }
            // read platform id
            JSONObject object = JsonUtils.toJsonObject(configData);
            List<String> baiduCfgSpaces = null;
            List<String> baiduRewardSpaces = null;
            Iterator it = object.keys();
            if (it != null) {
                String space;
                while (it.hasNext()) {
                    space = (String) it.next();
                    if (sids == null) {
                        sids = new StringBuilder();
                    } else {
                        sids.append(";");
                    }
                    sids.append(space).append(":");
                    JSONObject cfg = object.optJSONObject(space);
                    // A space whose value is not an object gets type 0 and contributes only its
                    // "space:" prefix.
                    int adType = cfg == null ? 0 : cfg.optInt("type");
                    if (cfg != null) {
                        JSONArray levSdks = cfg.optJSONArray("levSdk");
                        if (levSdks != null && levSdks.length() > 0) {
                            for (int i = 0; i < levSdks.length(); i++) {
                                JSONObject levSdk = null;
                                try {
                                    // An element that is not an object is logged and skipped, and
                                    // no comma is written for it.
                                    levSdk = levSdks.getJSONObject(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (levSdk != null) {
                                    if (i > 0) {
                                        sids.append(",");
                                    }
                                    int pId = levSdk.optInt("id", 0);
                                    sids.append(pId);
                                    sids.append("-");
                                    String sId = levSdk.optString("spaceKey", "");
                                    sids.append(levSdk.optString("spaceKey", ""));
                                    sids.append("-");
                                    sids.append(levSdk.optInt("weight", -1));
                                    // 百度sdk配置
                                    if (pId == HawkAdPlatform.PlatForms.BAIDU.id) {
                                        if (baiduCfgSpaces == null) {
                                            baiduCfgSpaces = new ArrayList<>();
                                        }
                                        if (baiduRewardSpaces == null) {
                                            baiduRewardSpaces = new ArrayList<>();
                                        }
                                        if (adType == 6) {
                                            baiduRewardSpaces.add(sId);
                                        } else {
                                            baiduCfgSpaces.add(sId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 初始化百度
            AdConfigManager.getInstance().initBaiduSdk(contextRef.get(), baiduCfgSpaces, baiduRewardSpaces);
            // report
            ConfigDetailReport report = new ConfigDetailReport(sids == null ? null : sids.toString(), 1);
            ReportDispatcher.getInstance(contextRef.get(), false).report(report);
        } else {
            // Without a listener an empty cache produces no callback and no report.
            if (initListener != null) {
                initListener.onInitFail(code);
                AdLog.warn("初始化失败，没有找到可用的 本地缓存配置");
            }
        }
    }


    /**
     * check the local cache config valid
     *
     * @return the cached config, or an empty string if there is none
     */
    private String getCachedSpace() {
        // Returns the stored "space" string only when "is_init_config" is also true; any other
        // case, including a null contextRef, yields "".
        String localSpaces = "";
        if (contextRef != null) {
            boolean init = SharedPrefs.getBoolean(contextRef.get(), "is_init_config", false);
            localSpaces = SharedPrefs.getString(contextRef.get(), "space", "");
            if (init && !TextUtils.isEmpty(localSpaces)) {
                return localSpaces;
            }
        }
        return "";
    }


    private void requestConfig(final Context context, final String url, final HkMobileAds.InitListener initListener) {
        // A call made while a request is in flight is rejected with 20001 rather than queued; a
        // call without a listener is dropped silently.
        if (requesting) {
            if (initListener != null) {
                initListener.onInitFail(20001);
            }
            return;
        }
        Response.Listener<String> response = new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Cleared before any parsing, so an exception below still leaves the loader able
                // to request again.
                requesting = false;
                try {
                    AdLog.debug("init config response is : %1$s", result);
                    if (!TextUtils.isEmpty(result)) {
                        // The stored config returned by saveInitConfig becomes configData;
                        // listeners are notified even when that value is empty, and configLoaded
                        // then stays unchanged.
                        configData = AdConfigManager.getInstance().saveInitConfig(appId, result, context);
                        // 加载成功标记
                        if (!TextUtils.isEmpty(configData)) {
                            configLoaded = true;
                        }
                        if (dataListener != null) {
                            dataListener.onResult(1000, configData);
                        }
                        // Remembered so the periodic task requests the same URL.
                        configUrl = url;
                        if (initListener != null) {
                            initListener.onInitSuccess();
                        }
                        // start loop task
                        if (!Constants.refreshScheduled) {
                            scheduleRefresh();
                        }
                    } else {
                        // An empty body is reported as 10006, then the cache is tried, failing
                        // with 10001 if it is empty.
                        ConfigDetailReport report = new ConfigDetailReport(null, 10006);
                        ReportDispatcher.getInstance(context, false).report(report);
                        AdLog.info("init config response is null");
                        loadLocalConfig(initListener, 10001);
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                    // Any exception while handling the response falls back to the cache, failing
                    // with 10002 if it is empty.
                    loadLocalConfig(initListener, 10002);
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(NetError netError) {
                requesting = false;
                try {
                    if (netError != null && netError.networkResponse != null
                            && netError.networkResponse.data != null) {
                        AdLog.error("init config response error : %1$s",
                                new String(netError.networkResponse.data));
                    }

                    // A usable cache takes priority over every error: the listener sees success,
                    // and the refresh loop is started if it is not already running.
                    if (!TextUtils.isEmpty(getCachedSpace())) {
                        // if the loop thread is not started,starter it
                        if (!Constants.refreshScheduled) {
                            scheduleRefresh();
                        }
                        loadLocalConfig(initListener, -1);
                    } else {
                        // A body with a "code" field passes that server code to the listener. A
                        // body without one, or one that is not JSON, is reported as 10006 and the
                        // listener gets 10006.
                        if (netError != null && netError.networkResponse != null
                                && netError.networkResponse.data != null) {
                            String resonseMsg = new String(netError.networkResponse.data);
                            JSONObject pbj;
                            try {
                                pbj = new JSONObject(resonseMsg);
                            } catch (JSONException je) {
                                pbj = new JSONObject();
                            }
                            if (pbj.has("code")) {
                                int code = pbj.getInt("code");
                                if (initListener != null) {
                                    initListener.onInitFail(code);
                                }
                                // report
                                ConfigDetailReport report = new ConfigDetailReport(null, code);
                                ReportDispatcher.getInstance(context, false).report(report);
                            } else {
                                if (initListener != null) {
                                    initListener.onInitFail(10006);
                                }
                                ConfigDetailReport report = new ConfigDetailReport(null, 10006);
                                ReportDispatcher.getInstance(context, false).report(report);
                            }
                        } else {
                            // Without a body the error class picks the code: NoConnectionError
                            // 10004, TimeoutError 10005, ServerError 10006, anything else 10003.
                            // These are reported only when a listener is present.
                            if (netError != null) {

                                AdLog.error("init config response error : %1$s",
                                        netError.getClass().getName());

                                if (initListener != null) {
                                    if (netError instanceof NoConnectionError) {
                                        initListener.onInitFail(10004);
                                        // report
                                        ConfigDetailReport report = new ConfigDetailReport(null, 10004);
                                        ReportDispatcher.getInstance(context, false).report(report);
                                    } else if (netError instanceof TimeoutError) {
                                        initListener.onInitFail(10005);
                                        // report
                                        ConfigDetailReport report = new ConfigDetailReport(null, 10005);
                                        ReportDispatcher.getInstance(context, false).report(report);
                                    } else if (netError instanceof ServerError) {
                                        initListener.onInitFail(10006);
                                        // report
                                        ConfigDetailReport report = new ConfigDetailReport(null, 10006);
                                        ReportDispatcher.getInstance(context, false).report(report);
                                    } else {
                                        initListener.onInitFail(10003);
                                        // report
                                        ConfigDetailReport report = new ConfigDetailReport(null, 10003);
                                        ReportDispatcher.getInstance(context, false).report(report);
                                    }
                                }
                            }
                            else {
                                // A null error is reported as 10006 without calling the listener.
                                ConfigDetailReport report = new ConfigDetailReport(null, 10006);
                                ReportDispatcher.getInstance(context, false).report(report);
                            }
                        }
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                }

            }
        };
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder ids = new StringBuilder();
        // Space ids are joined with commas, e.g. {"a","b"} gives "a,b"; a null or empty array
        // sends "".
        if (spaceIds != null && spaceIds.length > 0) {
            for (int i = 0; i < spaceIds.length; i++) {
                ids.append(spaceIds[i]);
                if (i < spaceIds.length - 1) {
                    ids.append(",");
                }
            }
        }
        long firstRequestTime = SharedPrefs.getLong(contextRef.get(), "configFirstSuccessTime", 0l);
        int intervalTime = 0;
        if (firstRequestTime > 0) {
            // days since the first successful request
            intervalTime = (int) ((System.currentTimeMillis() - firstRequestTime) / (3600 * 24 * 1000));
        }
        // A negative result, from a clock set earlier than the stored time, is sent as 0.
        params.put("intervalTime", String.valueOf(intervalTime <= 0 ? 0 : intervalTime));
        params.put("appId", appId == null ? "NIL" : appId);
        // The verify key is read with the context argument, while the other prefs use contextRef.
        params.put("verifyKey", SharedPrefs.getString(context, "verifykey", ""));
        params.put("spaceId", ids.toString());
        params.put("adW", String.valueOf(adWidth));
        params.put("adH", String.valueOf(adHeight));
        // 设置附加参数
        params.putAll(ParamUtils.getCommonParams(contextRef.get()));

        // With an empty URL, requesting stays false and neither callback runs, so the listener
        // gets no result.
        if (!TextUtils.isEmpty(url)) {
            requesting = true;
            NetworkManager.getInstance(context)
                    .addRequest(context, 1, requestTag, url, response, error,
                            params, true);
        } else {
            AdLog.debug("url is null");
        }

    }

    /**
     * The listener is stored before the check, so a request started here delivers its result
     * through dataListener.onResult while the caller receives "" for now.
     */
    public String getConfig(DataListener listener) {
        dataListener = listener;
        if (TextUtils.isEmpty(configData)) {
            requestConfig(contextRef.get(),
                    configUrl == null ? "https://ad-api.config.example/poly/config/levInit" : configUrl, null);
            return "";
        }
        return configData;
    }


    public String getAppId() {
        return appId;
    }

}
