/*
 * Keeps a pool of loaded native ads for one ad unit and passes load results to a callback. init
 * must run first: it sets the context, unit id, callback and server URL, then either reuses an ad
 * from RepeatAdPool or hands loading to NativeAdRequestTask. loadAd loads through a platform
 * adapter for client type 1 or through a server request for client type 2. The field currentAd
 * carries the session id and type code of the request in flight. onAdLoaded and onAdFailed use
 * that holder to report results, then pool the ad or send an event code to the callback.
 */
package com.zalvilor.android.adsdk.ads.mediator.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.zalvilor.android.adsdk.SdkConfig;
import com.zalvilor.android.adsdk.ads.internal.report.AdLoadFailEvent;
import com.zalvilor.android.adsdk.ads.internal.report.AdLoadSuccessEvent;
import com.zalvilor.android.adsdk.ads.internal.report.AdRemoveEvent;
import com.zalvilor.android.adsdk.ads.internal.report.AdRequestEvent;
import com.zalvilor.android.adsdk.ads.internal.report.RepeatAdEvent;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.MediatorNativeAd;
import com.zalvilor.android.adsdk.ads.mediator.event.core.AdEvent;
import com.zalvilor.android.adsdk.ads.mediator.event.core.AdEventCallback;
import com.zalvilor.android.adsdk.ads.mediator.model.AdHolder;
import com.zalvilor.android.adsdk.ads.mediator.model.AdUnitConfig;
import com.zalvilor.android.adsdk.ads.mediator.nativead.repeat.RepeatCheck;
import com.zalvilor.android.adsdk.ads.mediator.nativead.request.NativeAdRequestTask;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeAd;
import com.zalvilor.android.adsdk.ads.nativ.NativeAdBase;
import com.zalvilor.android.adsdk.ads.nativ.ServerNativeAd;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;
import com.zalvilor.android.adsdk.ads.util.LogUtil;
import com.zalvilor.android.adsdk.ads.util.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告加载器，负责原生广告的缓存池管理工作以及外界数据回调 <br/>
 */

public class NativeAdLoader2 extends AdLoader2<AdUnitConfig> {
    /**
     * Ads are appended at the end, so index 0 holds the oldest pooled ad. Entries leave only
     * through removeAd, which is also called when getRemainingTime finds an ad past its timeout.
     */
    private List<AdHolder<NativeAdBase>> adPool = new LinkedList<>();
    /**
     * Holder for the request in flight. initSession replaces it, loadAd and requestServerAd read
     * its session id and type code for reports, and onAdLoaded fills it and may pool it.
     */
    private AdHolder<NativeAdBase> currentAd;
    /**
     * Taken from the "nativeUrl" key of the server config JSON in init. If it stays empty,
     * requestServerAd sends nothing.
     */
    private String requestUrl;
    private String hawkAppId;
    private String cSessionId;

    //原生图片链接模式
    private boolean imgUrlMode = true;
    /**
     * Key under which imgUrlMode is passed to the adapter's load parameters.
     */
    public static String imgUrlModeKey = "imgurlmode";

    private Context context;
    private String unitId;

    /**
     * Set by initSession and subtracted from loadFinishTime in onAdLoaded to get the load duration
     * that is reported.
     */
    protected long requestStartTime;
    protected long loadFinishTime;
    private AdEventCallback callback;

    public NativeAdLoader2(AdUnitConfig config) {
        super(config);
    }

    /**
     * 获取当前缓存池中剩余的最短广告时间
     *
     * @return 返回当前缓存池中距离广告过期最短的时间
     */
    public long getRemainingTime() {
        // -1 is returned when the pool is empty or every ad in it has expired.
        long result = -1;
        long timeOut = config.getTimeout();
        // A timeout of 0 returns 0 at once and skips the expiry scan, so nothing is removed in
        // that case.
        if (config.getTimeout() == 0) {
            result = 0;
        } else {
            // The loop walks backwards so that removeAd at index i does not shift the indexes
            // still to visit. Example: with timeout 30000, an ad loaded 10000 ms ago has 20000
            // left, one loaded 25000 ms ago has 5000 left, and one loaded 31000 ms ago has -1000
            // and is removed, so the result is 5000.
            for (int i = getPoolSize() - 1; i >= 0; i--) {
                AdHolder<NativeAdBase> currentAd = adPool.get(i);
                long remainingTime = timeOut - (System.currentTimeMillis() - currentAd.getLoadTime());
                LogUtil.logDebug("检测到 "
                        + config.getUnitId() + "的一条 " +
                        config.getPlatformName() + "--" + config.getAdName() +
                        "剩余时间：" + remainingTime + "毫秒，还剩下广告" + adPool.size() + "条");

                if (remainingTime <= 0) {
                    if (context != null && unitId != null) {
                        // Stores type code 2 for this unit, and the next initSession reads it into
                        // the new holder.
                        PrefUtil.putInt(context, unitId + "_typeCode", (2));
                    }
                    //说明此广告已过期 我们会从广告池中将其移除
                    removeAd(currentAd);
                } else {
                    // Keeps the smallest positive remaining time found so far, with -1 meaning
                    // none has been found yet.
                    if (result < 0 || result > remainingTime) {
                        result = remainingTime;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 根据给定的ad对象判断其是否在adPool之中
     */
    public boolean contains(AdHolder mAd) {
        boolean result = false;
        for (AdHolder<NativeAdBase> ad : adPool) {
            // Matching relies on AdHolder.equals, the same test that adPool.remove uses in
            // removeAd.
            if (ad.equals(mAd)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Must be called before loading, because context, unitId and callback are null until it runs.
     * sendEvent drops events while callback is null.
     */
    public void init(Context context, AdUnitConfig config, AdEventCallback callback) {
        this.context = context;
        this.unitId = config.getUnitId();
        this.callback = callback;

        AdSettings settings = AdSettings.getInstance(null);
        // An empty app id is sent to the server as "NIL".
        hawkAppId = TextUtils.isEmpty(settings.appId) ? "NIL" : settings.appId;
        cSessionId = settings.clientSessionId;

        String strategy = settings.serverConfig;
        if (!TextUtils.isEmpty(strategy)) {
            try {
                JSONObject jsonObject = new JSONObject(strategy);
                if (jsonObject.has("nativeUrl")) {
                    requestUrl = jsonObject.getString("nativeUrl");
                }
            } catch (JSONException e) {
                LogUtil.logError("parse native server url error");
            }
        }

        // RepeatAdPool is keyed by placement id, which matches where isRepeat stores duplicates.
        AdHolder<NativeAdBase> cachedAd = RepeatAdPool.getInstance().get(this.config.getPlacementId());
        if (cachedAd != null) {
            //说明在重复池中找到了对应的广告，我们需要将其重新移动到广告池中
            addToPool(cachedAd);
            String message = "去重池中找到一条对应的广告,已重新移动到广告池中";
            logAd(config, message);
        } else {
            // Starts a fresh holder before the request. NativeAdRequestTask receives this loader
            // and is not kept in a field.
            currentAd = new AdHolder<>();
            //没有找到对应的缓存广告，请求新的广告
            new NativeAdRequestTask(context, this, config);
        }
    }

    /**
     * Returns false when requestUrl is empty or any exception is thrown. The request event is
     * reported only after loadAd on the ad returns. The parameter typeCode is always "1", while
     * the report uses the holder's stored type code.
     */
    private boolean requestServerAd(Context context, NativeAdBase nativeAd, AdUnitConfig config, HkNativeAdListener listener, String sessionId) {
        try {
            Context sdkContext = AdSettings.getInstance(null).getContext();
            if (!TextUtils.isEmpty(this.requestUrl)) {
                Map<String, Object> param = new HashMap<>();
                param.put("hawkappid", this.hawkAppId);
                param.put("hawkunitId", config.getUnitId());
                param.put("appkey", config.getAppKey());
                param.put("unitIdKey", config.getPlacementId());//平台广告位Id，无则 null
                param.put("requestUrl", this.requestUrl);
                param.put("sessionId", sessionId);
                param.put("cSessionId", this.cSessionId);
                param.put("typeCode", String.valueOf(1));
                param.put("serverSdkId", String.valueOf(config.getSdkId()));
                boolean result = nativeAd.loadAd(sdkContext, param, null, listener);
                ReportDispatcher.getInstance(context, false).report(new AdRequestEvent(config.getSdkId(), config.getUnitId(), config.getPlacementId(), currentAd.getSessionId(), currentAd.getTypeCode(), false));
                return result;
            } else {
                LogUtil.logDebug("hawk server native request url is null");
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return false;
    }

    public boolean loadAd(Context context, NativeAdBase nativeAd, AdUnitConfig config, HkNativeAdListener listener) {

        // Must come first, because both branches below read currentAd's session id and type code
        // when they report the request.
        initSession();

        boolean result = true;
        // Only client types 1 and 2 start a load. Any other type returns true without a request.
        if (config.getClientType() == 1) {
            //第三方平台广告，通过适配器加载
            Class adapterClass = getAdapterClass(config);
            if (adapterClass == null) {
                // With no adapter for the sdk id, code 111114 goes to the callback and the load
                // fails.
                sendEvent(111114, config);
                return false;
            } else {
                ArrayList<String> testDevices = (ArrayList<String>) AdSettings.getInstance(context).getRequest().getTestDevices();
                Map<String, Object> param = new HashMap<>();
                param.put("placementid", config.getPlacementId());
                param.put("appid", config.getAppKey());
                param.put("deviceIds", testDevices);
                param.put(HawkNativeAd.HAWK_UNID, config.getUnitId());

                AdSettings adSettings = AdSettings.getInstance(null);
                // If no request settings exist, imgUrlMode keeps its earlier value and no image
                // mode or view binder is added to the parameters.
                if (adSettings != null && adSettings.hawkAdRequest != null) {
                    imgUrlMode = adSettings.hawkAdRequest.isImgUrlMode();
                    param.put(imgUrlModeKey, imgUrlMode);
                    param.put("MopubViewBinder", adSettings.hawkAdRequest.getMoPubViewBinder());
                } else {
                    String message = " HawkAdRequest 为null";
                    logAd(config, message);
                }

                // A null ad leaves result true and reports no request.
                if (nativeAd != null) {
                    result = nativeAd.loadAd(context, param, adapterClass, listener);
                    ReportDispatcher.getInstance(context, false).report(new AdRequestEvent(config.getSdkId(), config.getUnitId(), config.getPlacementId(), currentAd.getSessionId(), currentAd.getTypeCode(), false));
                }
            }
        }
        if (config.getClientType() == 2) {
            //Hawk S2S才request sever
            requestServerAd(context, nativeAd, config, listener, currentAd.getSessionId());
            if (SdkConfig.DEBUG) {
                LogUtil.logForce(true, "repoAdEvent S2S 的广告", new Object[0]);
            }
        }
        return result;
    }



    private void initSession() {
        // Each request gets its own holder, so an ad already in the pool is not overwritten.
        currentAd = new AdHolder<>();
        // The id is a name-based UUID built from the current millisecond, so two sessions started
        // in the same millisecond get the same id.
        currentAd.setSessionId(UUID.nameUUIDFromBytes(String.valueOf(System.currentTimeMillis()).getBytes()).toString());
        currentAd.setSdkId(config.getSdkId());
        // Type code defaults to 1. getRemainingTime stores 2 when an ad expires and getAd stores 3
        // when an ad is handed out.
        int typeCode = PrefUtil.getInt(context, config.getUnitId() + "_typeCode", 1);
        currentAd.setTypeCode(typeCode);

        requestStartTime = System.currentTimeMillis();
    }

    /**
     * 判断广告是否重复
     *
     * @param ad 需要检测的广告对象
     * @return 返回是否是重复广告
     */
    public boolean isRepeat(AdHolder<NativeAdBase> ad) {
        boolean result = false;
        // An ad with no digest is logged and counted as not repeated.
        if (ad != null && TextUtils.isEmpty(ad.getDigest())) {
            LogUtil.logDebug("获取不到" + ad.getSdkId() + "平台广告的文摘");
        } else {
            RepeatCheck repeatCheck = RepeatCheck.getInstance();
            // Without a RepeatCheck instance, no ad is treated as a repeat.
            if (repeatCheck == null) {
                //如果未启用RepeatCheck的话，就不进行判断
                String message = "未启去重检测器 RepeatCheck ";
                logAd(config, message);
            } else if (repeatCheck != null && repeatCheck.isRepeat(ad)) {
                //说明此广告是重复广告
                ReportDispatcher.getInstance(context, false).report(new RepeatAdEvent(ad.getSdkId(), ad.getUnitId(), ad.getPlacementId(), ad.getDigest(), false));
                //将此重复广告加入到去重池中备用
                RepeatAdPool.getInstance().put(ad.getPlacementId(), ad);
                result = true;
                String message = "发现一条重复广告,已添加到去重池中";
                logAd(config, message);
            }
        }
        return result;
    }

    public NativeAdBase createNativeAd(AdUnitConfig config) {
        // These branches match loadAd's client types: 2 is served by the server path and 1 by an
        // adapter. Any other type returns null.
        if (config.getClientType() == 2) {
            return new ServerNativeAd();
        } else if (config.getClientType() == 1) {
            return new MediatorNativeAd();
        } else {
            return null;
        }
    }

    public void addToPool(AdHolder<NativeAdBase> ad) {
        LogUtil.logInfo(Thread.currentThread().getName() + " 线程setAd 方法");
        // No duplicate check is made, so the same holder can be pooled twice.
        adPool.add(ad);
    }

    public AdHolder<NativeAdBase> getFirstAd() {
        return getAd(0);
    }

    public AdHolder<NativeAdBase> getAd(Integer index) {
        AdHolder<NativeAdBase> currentAd = null;
        // A null index means 0. An index out of range returns null and leaves the stored type code
        // unchanged.
        index = index == null ? 0 : index;
        if (index >= 0 && index < adPool.size()) {
            // The ad stays in the pool. Only removeAd takes it out.
            currentAd = adPool.get(index);
            if (context != null && unitId != null) {
                PrefUtil.putInt(context, unitId + "_typeCode", (3));
            }
        }
        return currentAd;
    }

    public boolean removeAd(AdHolder ad) {
        LogUtil.logDebug("准备移除一条广告" + config.getUnitId() + "--" + config.getPlatformName() + "--" + config.getAdName());
        // Removes the first element equal to ad. The remove event is reported only when something
        // was actually removed.
        boolean result = adPool.remove(ad);
        if (result) {
            // The event fields come from the removed holder.
            AdRemoveEvent event = new AdRemoveEvent(ad.getSdkId(), ad.getUnitId(), ad.getPlacementId(), ad.getDigest(), false);
            ReportDispatcher.getInstance(context, false).report(event);
        }
        String message = config.getUnitId() + "--" + config.getPlatformName() + "--" + config.getAdName() + " 内移除后还剩广告数：" + getPoolSize();
        LogUtil.logInfo(message);
        return result;
    }

    public int getPoolSize() {
        return adPool.size();
    }

    public void sendEvent(int code, Object obj) {
        AdEvent avent = new AdEvent();
        avent.setCode(code);
        avent.setData(obj);
        // Events sent before init has set a callback are dropped.
        if (callback != null) {
            callback.onEvent(avent);
        }
    }

    public void onAdLoaded(NativeAdBase loadedAd, boolean isTimeOut) {

        AdUnitConfig config = this.config; //需要在之前进行获取，仅供打log使用
        LogUtil.logInfo(config.getUnitId() + "----" + config.getPlatformName() + "----" + config.getAdName() + "广告加载成功 撤销了超时任务");
        loadFinishTime = System.currentTimeMillis();
        // Example: a request started at 1000 that finishes at 1450 reports 450 ms.
        long time = loadFinishTime - requestStartTime;

        Object ad = null;
        if (config != null) {
            try {
                String message = config.getUnitId() + "----" + config.getPlatformName() + "----" + config.getAdName();
                LogUtil.logInfoFormat("1/原生广告获取成功,平台:%1$2s", new Object[]{message});
                // If getAd throws, the exception is logged and ad stays null, so the ad is not
                // pooled and only "no content" is logged.
                ad = loadedAd.getAd();
                // Success is reported only for a request that went through initSession or init,
                // because only then does currentAd exist.
                if (currentAd != null) {
                    ReportDispatcher.getInstance(context, false).
                            report(new AdLoadSuccessEvent(config.getSdkId(),
                                    config.getUnitId(),
                                    config.getPlacementId(),
                                    currentAd.getSessionId(),
                                    time,
                                    currentAd.getTypeCode(), false)
                            );
                }

            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }

        if (ad != null) {
            // currentAd is the holder that initSession made for this request; it takes the
            // loaded ad here.
            if (currentAd == null) {
                currentAd = new AdHolder<>();
            }

            // The same holder object goes into the pool, and the next initSession swaps the field
            // for a new holder.
            currentAd.setAd(loadedAd).setDigest(loadedAd.getDigits()).
                    setLoadTime(System.currentTimeMillis()).
                    setTimeout(config.getTimeout()).setPlacementId(config.getPlacementId()).setUnitId(config.getUnitId());

            // A repeated ad is kept in RepeatAdPool by isRepeat instead of adPool, and the
            // callback gets code 111115.
            if (!isRepeat(currentAd)) {
                addToPool(currentAd);
                // An ad that arrives after a timeout is pooled for later use, but the callback
                // hears nothing of it, because the timeout has already been handled.
                if (!isTimeOut) {
                    sendEvent(111111111, config);
                } else {
                    LogUtil.logInfo("收到了一条" + config.getUnitId() + "----" + config.getPlatformName() + "----" + config.getAdName() + "超时的广告，已添加进广告池备用");
                }
            } else {
                sendEvent(111115, config);
            }
        } else {
            LogUtil.logInfo("广告成功但是没有广告内容");
        }
    }

    public void onAdFailed(int errorCode, boolean isTimeOut) {
        LogUtil.logInfo(config.getUnitId() + "---" + config.getPlatformName() + "---" + config.getAdName() + "广告加载失败  错误码:" + errorCode);
        try {
            // The failure is reported for the current session even when it came from a timeout.
            if (config != null && currentAd != null) {
                ReportDispatcher.getInstance(context, false).report(new AdLoadFailEvent(config.getSdkId(), errorCode, config.getUnitId(), config.getPlacementId(), currentAd.getSessionId(), currentAd.getTypeCode(), false));
            }
            // On a non-timeout failure, the platform error code itself becomes the event code sent
            // to the callback.
            if (!isTimeOut) {
                sendEvent(errorCode, config);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public Class getAdapterClass(AdUnitConfig config) {
        // A null result makes loadAd send code 111114 and return false.
        return HawkAdPlatform.getNativeAdapter(config.getSdkId());
    }

    @Override
    public void logAd(AdUnitConfig config, String message) {
        // Each log line is prefixed with the unit id, platform name and ad name.
        LogUtil.logInfo(config.getUnitId() + "--" + config.getPlatformName() + "--" + config.getAdName() + "  " + message);
    }
}
