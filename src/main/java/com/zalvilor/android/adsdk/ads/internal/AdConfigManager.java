/*
 * Turns server JSON responses into stored SDK settings and ad objects. saveInitConfig writes each
 * recognized field of an init-config response into SharedPrefs. It then walks the per-space
 * platform lists to build a summary string for a ConfigDetailReport and to collect ids for the
 * BAIDU platform. Those ids go to initBaiduSdk, which builds a JSON config string and starts an
 * optional SDK through reflection. parseNativeAd and parseNativeAdList convert ad responses into
 * NativeMaterial and AdInfo objects; the list variant also reports the response code and caches
 * the raw response in SharedPrefs. All four instance methods are synchronized on the single shared
 * instance.
 */
package com.zalvilor.android.adsdk.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;
import com.zalvilor.android.adsdk.ads.util.PackageUtils;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;
import com.zalvilor.android.adsdk.ads.entity.AdInfo;
import com.zalvilor.android.adsdk.ads.entity.Image;
import com.zalvilor.android.adsdk.ads.entity.NativeMaterial;
import com.zalvilor.android.adsdk.ads.internal.report.ConfigDetailReport;
import com.zalvilor.android.adsdk.ads.internal.report.ConfigResultReport;
import com.zalvilor.android.adsdk.ads.internal.report.PackageInstalledReport;
import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.util.JsonUtils;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state in fields; everything that must outlive a call is written to SharedPrefs
 * under fixed string keys or sent through ReportDispatcher.
 */
public class AdConfigManager {
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static AdConfigManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * Private so callers must go through getInstance.
     */
    private AdConfigManager() {

    }

    /**
     * 保存广告SDK初始化配置
     */
    public synchronized String saveInitConfig(String hawkAppId, String json, Context context) {
        // The raw space JSON is returned only when the response has code "1" and a non-empty space
        // object. Otherwise the method returns the empty string, including for null or empty
        // input, failure codes and parse errors. A ConfigDetailReport is dispatched at the end in
        // every one of these cases.
        String spaceStr = "";
        // reported when the response carries no code
        int errorCode = 10006;
        // Stays null until the first space key is seen, so the report carries null rather than an
        // empty summary when no spaces were parsed.
        StringBuilder reportSpaceBuilder = null;
        if (!TextUtils.isEmpty(json)) {
            AdLog.debug("以下为完整配置输出：");
            String leftValueTemp = json;
            // Logs the response in 1000-character chunks. For example, 2500 characters are logged
            // as characters 0 to 999, then 1000 to 1999, then the last 500. Because the test is
            // "more than 1001", a string of exactly 1001 characters is logged in one piece.
            while (leftValueTemp.length() > 1001) {
                AdLog.debug(leftValueTemp.substring(0, 1000));
                leftValueTemp = leftValueTemp.substring(1000);
            }
            AdLog.debug(leftValueTemp);

            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt yields 0 for a code that is present but not numeric, so the report then
                // carries 0 instead of the 10006 default.
                if (jsonObject.has("code")) {
                    errorCode = jsonObject.optInt("code");
                }
                // getString turns a numeric code into text, so both the number 1 and the string
                // "1" count as success; 1.0 becomes "1.0" and does not.
                if (jsonObject.has("code") && "1".equals(jsonObject.getString("code"))) {
                    // The app id is stored only on a successful response and only when it is
                    // non-empty, so a failed call keeps the previous id.
                    if (hawkAppId != null && !"".equals(hawkAppId)) {
                        SharedPrefs.put(context, "app_id", hawkAppId);
                    }

                    // getJSONObject throws when "data" is missing or not an object. The catch
                    // below then ends parsing, but app_id has already been written and the report
                    // still goes out with code 1.
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.has("adAnimation")) {
                        // getInt throws on a non-numeric value, which aborts all later puts in
                        // this block; fields stored before that point remain stored.
                        SharedPrefs.put(context, "adAnimation", data.getInt("adAnimation"));
                    }
                    if (data.has("getadUrl")) {
                        SharedPrefs.put(context, "getadUrl", data.getString("getadUrl"));
                    }
                    if (data.has("repoUrl")) {
                        SharedPrefs.put(context, "repoUrl", data.getString("repoUrl"));
                    }
                    if (data.has("adSwitch")) {
                        SharedPrefs.put(context, "adSwitch", data.getInt("adSwitch"));
                    }
                    if (data.has("getadFreq")) {
                        SharedPrefs.put(context, "getadFreq", data.getInt("getadFreq"));//广告请求频率
                    }
                    if (data.has("timeoutCount")) {
                        SharedPrefs.put(context, "timeoutCount", data.getInt("timeoutCount"));//广告超时次数
                    }
                    if (data.has("timeoutTime")) {
                        // The stored value is the received number times 1000, so 5 becomes 5000.
                        // Values above 2147483 overflow int during the multiplication.
                        SharedPrefs.put(context, "timeoutTime", data.getInt("timeoutTime") * 1000);//广告加载超时时间
                    }
                    if (data.has("timeoutWaitTime")) {
                        SharedPrefs.put(context, "timeoutWaitTime", data.getInt("timeoutWaitTime") * 1000);//广告超时等待时间
                    }
                    if (data.has("configFreqTime")) {
                        SharedPrefs.put(context, "configFreqTime", data.getInt("configFreqTime") * 1000);
                    }
                    if (data.has("cssnId")) {
                        SharedPrefs.put(context, "cssnId", data.getString("cssnId"));
                    }
                    if (data.has("verifykey")) {
                        SharedPrefs.put(context, "verifykey", data.getString("verifykey"));
                    }
                    if (data.has("keyWord")) {
                        SharedPrefs.put(context, "keyWord", data.getString("keyWord"));
                        // Runs only when the response carries keyWord, and only after the new
                        // value has been stored.
                        HawkNativeAdapter.updateFilter(context);
                    }
                    if (data.has("getconfUrls")) {
                        SharedPrefs.put(context, "getconfUrls", data.getString("getconfUrls"));
                    }

                    // space is read as text, since getString returns an object's JSON form, and is
                    // then parsed again by JsonUtils.toJsonObject so its keys can be walked.
                    if(data.has("space")){
                        String space = data.getString("space");
                        JSONObject spaceJsonObj = JsonUtils.toJsonObject(space);

                        // An empty object such as {} fails the length check. That leaves spaceStr
                        // empty and skips is_init_config, the timestamps and the platform setup.
                        if(!TextUtils.isEmpty(space) && spaceJsonObj != null && spaceJsonObj.length() > 0) {
                            spaceStr = space;
                            SharedPrefs.put(context, "space", spaceStr);
                            // The first-success time is written only while it is unset or not
                            // positive; configSuccessTime below is overwritten on every successful
                            // save.
                            if (SharedPrefs.getLong(context, "configFirstSuccessTime", 0L) <= 0L) {
                                SharedPrefs.put(context, "configFirstSuccessTime", System.currentTimeMillis());
                            }
                            SharedPrefs.put(context, "is_init_config", true);
                            SharedPrefs.put(context, "configSuccessTime", System.currentTimeMillis());
                            // Records the app version code current at this successful save,
                            // alongside the success flag and time.
                            SharedPrefs.put(context, "appVersionCode", Constants.appVersionCode);
                            AdLog.info("Init config success");

                            //从spaceJsonObj 获取 百度广告平台的广告相关信息
                            List<String> adBaiduNativeList = null;
                            List<String> adBaiduVideoList = null;
                            //读取配置信息
                            Iterator iterator = spaceJsonObj.keys();
                            JSONObject childJsonObj;
                            JSONObject infoJsonObj;
                            JSONArray levSdkJsonArray;
                            String hawkAdId;
                            int type;
                            int platformId;
                            String key;
                            // Builds the report summary as key:id-spaceKey-weight entries, with
                            // commas between entries and semicolons between spaces. Example: s1
                            // with [{id:3,spaceKey:"a",weight:50},{id:5,spaceKey:"b"}] followed by
                            // s2 with no levSdk gives "s1:3-a-50,5-b--1;s2:", because a missing
                            // weight is written as -1.
                            while (iterator != null && iterator.hasNext()) {
                                key = (String) iterator.next();
                                if (reportSpaceBuilder == null) {
                                    reportSpaceBuilder = new StringBuilder();
                                } else {
                                    reportSpaceBuilder.append(";");
                                }
                                // The key is appended before its value is checked, so keys whose
                                // value is not an object, or has no levSdk entries, still appear
                                // as "key:" with nothing after them.
                                reportSpaceBuilder.append(key).append(":");
                                childJsonObj = spaceJsonObj.optJSONObject(key);
                                if (childJsonObj != null) {
                                    type = childJsonObj.optInt("type");
                                    levSdkJsonArray = childJsonObj.optJSONArray("levSdk");
                                    // A space without levSdk entries adds no platform ids, but its
                                    // key stays in the summary.
                                    if(levSdkJsonArray == null || levSdkJsonArray.length() <= 0) {
                                        continue;
                                    }

                                    for (int idx = 0; idx < levSdkJsonArray.length(); idx++) {
                                        // getJSONObject throws for an element that is not an
                                        // object. This aborts the whole method, so initBaiduSdk is
                                        // skipped and adApi and reportInterval are not stored.
                                        infoJsonObj = levSdkJsonArray.getJSONObject(idx);
                                        if (infoJsonObj != null) {
                                            // Commas are placed by array index, so entries inside
                                            // one space are comma-separated while the first entry
                                            // follows the colon directly.
                                            if (idx > 0) {
                                                reportSpaceBuilder.append(",");
                                            }
                                            platformId = infoJsonObj.optInt("id", 0);
                                            reportSpaceBuilder.append(platformId);
                                            reportSpaceBuilder.append("-");

                                            hawkAdId = infoJsonObj.optString("spaceKey", "");
                                            reportSpaceBuilder.append(hawkAdId);
                                            reportSpaceBuilder.append("-");

                                            reportSpaceBuilder.append(infoJsonObj.optInt("weight", -1));

                                            //百度广告 如果有则先初始化
                                            if (platformId == HawkAdPlatform.PlatForms.BAIDU.id) {
                                                if (adBaiduNativeList == null) {
                                                    adBaiduNativeList = new ArrayList<String>();
                                                }
                                                switch (type) {
                                                    case 6:
                                                        if (adBaiduVideoList == null) {
                                                            adBaiduVideoList = new ArrayList<String>();
                                                        }
                                                        adBaiduVideoList.add(hawkAdId);
                                                        break;
                                                    default:
                                                        adBaiduNativeList.add(hawkAdId);
                                                        break;
                                                }
                                            }

                                        }

                                    }
                                }
                            }

                            //配置百度广告平台的信息
                            initBaiduSdk(context, adBaiduNativeList, adBaiduVideoList);
                        }
                    }
                    // These two fields are stored after space handling, so any exception thrown
                    // while walking the spaces leaves them unwritten.
                    if (data.has("adApi")) {
                        SharedPrefs.put(context, "adApi", data.getString("adApi"));
                    }
                    if (data.has("reportInterval")) {
                        // optInt stores 0 for a non-numeric value instead of throwing, unlike the
                        // getInt calls above.
                        SharedPrefs.put(context, "reportInterval", data.optInt("reportInterval"));
                    }
                } else if (jsonObject.has("code")) {
                    // On a failure code, only the log happens here; errorCode already holds the
                    // server's code for the report.
                    AdLog.info("Init config error response %1$s", json);
                }
            } catch (JSONException ex) {
                // Parse errors are logged and not rethrown, so execution falls through to the
                // report and the method returns whatever spaceStr holds, usually "".
                AdLog.error(ex, "json parse error: %1$s", json);
            } catch (Throwable ex) {
                // Any other failure, including one thrown while storing prefs or refreshing the
                // filter, is also swallowed here.
                AdLog.logException(ex);
            }
        }
        // The report carries the server code when one is present, or 10006 when it is not. The
        // summary may be partial if parsing stopped partway through the spaces.
        ReportDispatcher.getInstance(context, false).report(new ConfigDetailReport(reportSpaceBuilder == null? null : reportSpaceBuilder.toString(), errorCode));
        return spaceStr;
    }

    /**
     * 在广告配置时, 如果 有设置 百度广告 则优先 初始化百度广告平台的相关信息
     */
    public synchronized void initBaiduSdk(Context context, List<String> adBaiduNativeList, List<String> adBaiduVideoList){
        // Builds the config by string concatenation, in one of four shapes. With both lists it is
        // {"native":[...],"video":[...]}; with native only, {"native":[...],"list":[...]} with one
        // fixed pid; with video only, {"vedio":[...]}; with neither, the string stays empty and
        // nothing is initialized. Example: native ["a","b"] and video ["v"] give {"native":
        // [{"pid":"a"},{"pid":"b"}],"video": [{"pid":"v"}]}.
        Class duAdNetworkClass;
        StringBuilder configStr;
        try {
            configStr = new StringBuilder();
            //建立 百度平台信息json
            if(adBaiduNativeList != null && adBaiduNativeList.size() > 0){
                //原生广告
                configStr.append("{\"native\": [");
                for(int i = 0; i < adBaiduNativeList.size(); i++){
                    // Both closing brackets, and the whole video section, are written only while
                    // handling the last native id; earlier ids just get a trailing comma.
                    if(i == (adBaiduNativeList.size() - 1)) {
                        //最后一个单独处理
                        configStr.append("{\"pid\":\""+adBaiduNativeList.get(i)+"\"}");
                        if(adBaiduVideoList != null && adBaiduVideoList.size() > 0) {
                            //video 广告
                            configStr.append("],\"video\": [");
                            for(int j = 0; j < adBaiduVideoList.size(); j++){
                                if(j == (adBaiduVideoList.size() - 1)){
                                    configStr.append("{\"pid\":\""+adBaiduVideoList.get(j)+"\"}");
                                    configStr.append("]}");
                                }else{
                                    configStr.append("{\"pid\":\""+adBaiduVideoList.get(j)+"\"},");
                                }
                            }
                        }else{
                            // With no video ids, the native array is closed and a "list" array
                            // holding one hard-coded pid is added before the object ends.
                            configStr.append("],\"list\":[{\"pid\":\"150175\"}]}");
                        }
                    }else{
                        configStr.append("{\"pid\":\""+adBaiduNativeList.get(i)+"\"},");
                    }
                }
            }else if(adBaiduVideoList != null && adBaiduVideoList.size() > 0) {
                // Video-only shape: a single array under the key "vedio", closed on the last id.
                configStr.append("{\"vedio\": [");
                //视频广告
                for(int i = 0; i < adBaiduVideoList.size(); i++){
                    if(i == (adBaiduVideoList.size() - 1)){
                        configStr.append("{\"pid\":\""+adBaiduVideoList.get(i)+"\"}");
                        configStr.append("]}");
                    }else{
                        configStr.append("{\"pid\":\""+adBaiduVideoList.get(i)+"\"},");
                    }
                }
            }
            AdLog.debug("baidu config str :" + configStr);

            // The builder is empty only when both lists were null or empty, which is the one case
            // where no reflection is attempted.
            if(!TextUtils.isEmpty(configStr)){
                //如果 存在 百度广告 则优先初始化
                duAdNetworkClass = Class.forName("com.duapps.ad.base.DuAdNetwork");
                Method duAdNetworkMethod = duAdNetworkClass.getDeclaredMethod("init", Context.class, String.class);
                duAdNetworkMethod.invoke(null, context, configStr.toString());

                // The video SDK is initialized only when video ids exist, and it receives the same
                // full config string, native part included.
                if(adBaiduVideoList != null && adBaiduVideoList.size() > 0) {
                    duAdNetworkClass = Class.forName("com.duapps.ad.video.DuVideoAdSDK");
                    Method duVideoAdMethod = duAdNetworkClass.getDeclaredMethod("init", Context.class, String.class);
                    duVideoAdMethod.invoke(null, context, configStr.toString());
                }
            }
        } catch (ClassNotFoundException error) {
            // A missing library is only a warning; the ad setup in saveInitConfig has already
            // finished by the time this runs.
            AdLog.warn(error.getMessage());
        } catch (Throwable ex) {
            // Reflection failures such as a missing init method or an exception inside init are
            // logged and not rethrown.
            AdLog.logException(ex);
        }
    }

    /**
     * 解析广告数据
     */
    public synchronized NativeMaterial parseNativeAd(String json) {
        // Always returns a non-null object. Its fields stay unset for empty input or a non-success
        // code. A JSONException partway through leaves the fields set before the failure in place.
        NativeMaterial nativeMaterial = new NativeMaterial();
        List<String> list;
        List<Image> listImg;
        JSONArray jsonArray;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The same code check as saveInitConfig: numeric 1 or text "1" is success, and
                // anything else is only logged.
                if (jsonObject.has("code") && "1".equals(jsonObject.getString("code"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.has("clickTarget")) {
                        nativeMaterial.setClickTarget(JsonUtils.getString(data, "clickTarget"));
                    }
                    if (data.has("clickReport")) {
                        // getJSONArray throws when the value is not an array; getString converts
                        // non-string elements to text, and server order is kept.
                        jsonArray = data.getJSONArray("clickReport");
                        list = null;
                        if (jsonArray != null) {
                            list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getString(i));
                            }
                        }
                        nativeMaterial.setClickReportUrls(list);
                    }
                    if (data.has("loadReport")) {
                        jsonArray = data.getJSONArray("loadReport");
                        list = null;
                        if (jsonArray != null) {
                            list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getString(i));
                            }
                        }
                        nativeMaterial.setLoadReportUrls(list);
                    }
                    if (data.has("exposeReport")) {
                        jsonArray = data.getJSONArray("exposeReport");
                        list = null;
                        if (jsonArray != null) {
                            list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getString(i));
                            }
                        }
                        nativeMaterial.setExposeReportUrls(list);
                    }
                    if (data.has("content")) {
                        // content must be an object, or the JSONException ends parsing with only
                        // the URL lists and the click target filled in.
                        JSONObject content = data.getJSONObject("content");
                        if (content.has("title")) {
                            nativeMaterial.setTitle(JsonUtils.getString(content, "title"));
                        }
                        if (content.has("text")) {
                            nativeMaterial.setDescription(JsonUtils.getString(content, "text"));
                        }
                        if (content.has("icon")) {
                            // Every icon element must be an object; the first non-object element
                            // throws and abandons the icons and everything after them. Width,
                            // height and url are read through the JsonUtils helpers.
                            jsonArray = content.getJSONArray("icon");
                            listImg = null;
                            if (jsonArray != null) {
                                listImg = new ArrayList<Image>();
                                Image image;
                                JSONObject object;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    image = new Image();
                                    image.setWidth(JsonUtils.getInt(object, "width"));
                                    image.setHeight(JsonUtils.getInt(object, "height"));
                                    image.setUrl(JsonUtils.getString(object, "url"));
                                    listImg.add(image);
                                }
                            }
                            nativeMaterial.setIcons(listImg);
                        }

                        // Screenshots are parsed exactly like icons but stored as the material's
                        // images.
                        if (content.has("screenshots")) {
                            jsonArray = content.getJSONArray("screenshots");
                            listImg = null;
                            if (jsonArray != null) {
                                listImg = new ArrayList<Image>();
                                Image image;
                                JSONObject object;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    image = new Image();
                                    image.setWidth(JsonUtils.getInt(object, "width"));
                                    image.setHeight(JsonUtils.getInt(object, "height"));
                                    image.setUrl(JsonUtils.getString(object, "url"));
                                    listImg.add(image);
                                }
                            }
                            nativeMaterial.setImages(listImg);
                        }

                        if (content.has("cta")) {
                            // The call-to-action text comes from the key "cta" here, while
                            // parseNativeAdList reads it from "ctaText".
                            nativeMaterial.setCallToAction(JsonUtils.getString(content, "cta"));
                        }

                        if (content.has("rating")) {
                        }
                    }

                } else {
                    AdLog.info("Init config error response %1$s", json);
                }
            } catch (JSONException e) {
                AdLog.error(e, "parse native json error");
            }
        }
        return nativeMaterial;
    }

    /**
     * 解析广告数据
     */
    public synchronized List<AdInfo> parseNativeAdList(String json, Context context) {
        // Returns a list that is never null; it is empty for empty input, a non-success code or a
        // parse error thrown before the first entry is added.
        List<AdInfo> adInfoList = new ArrayList<AdInfo>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The code is reported as -1 when it is missing or not numeric. The report is sent
                // for any parseable JSON, before the success check, but not for empty or
                // unparseable input.
                int code = jsonObject.optInt("code", -1);
                ReportDispatcher.getInstance(context, false).report(new ConfigResultReport(code));

                if (jsonObject.has("code") && "1".equals(jsonObject.getString("code"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String apiVerifyKey = "";
                    // Read from the key "verifyKey" and cached under defaultNativeVerifykey below;
                    // it stays "" when absent.
                    if (data.has("verifyKey")) {
                        apiVerifyKey = JsonUtils.getString(data, "verifyKey");
                    }

                    if (data.has("content")) {
                        JSONArray jsonArray = data.getJSONArray("content");

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject childObj = jsonArray.getJSONObject(i);
                                if (childObj != null) {
                                    AdInfo adInfo = new AdInfo();

                                    // Stays "" when the entry has no adId, so an install report
                                    // for such an entry carries an empty id.
                                    String adId = "";
                                    if (childObj.has("adId")) {
                                        adId = childObj.getString("adId");
                                        adInfo.setAdId(adId);
                                    }
                                    if (childObj.has("packageName")) {
                                        String packageName = childObj.getString("packageName");
                                        adInfo.setPackageName(packageName);
                                        // Each entry whose package is installed on the device
                                        // triggers a PackageInstalledReport for its ad id; the
                                        // entry is still added to the result list.
                                        if (PackageUtils.isInstalled(context, packageName)) {
                                            //上报安装信息
                                            ReportDispatcher.getInstance(context, false).report(new PackageInstalledReport(adId));
                                        }
                                    }
                                    if (childObj.has("type")) {
                                        adInfo.setType(childObj.getInt("type"));
                                    }
                                    if (childObj.has("adType")) {
                                        adInfo.setAdType(childObj.getInt("adType"));
                                    }
                                    if (childObj.has("weight")) {
                                        adInfo.setWeight(childObj.getInt("weight"));
                                    }

                                    // Material fields come from the "materiel" object, using the
                                    // keys desc, ctaText and pic, which differ from those
                                    // parseNativeAd reads.
                                    if (childObj.has("materiel")) {
                                        JSONObject mObj = childObj.getJSONObject("materiel");
                                        if (mObj != null) {
                                            NativeMaterial nativeMaterial = new NativeMaterial();
                                            if (mObj.has("title")) {
                                                nativeMaterial.setTitle(JsonUtils.getString(mObj, "title"));
                                            }
                                            if (mObj.has("desc")) {
                                                nativeMaterial.setDescription(JsonUtils.getString(mObj, "desc"));
                                            }
                                            if (mObj.has("ctaText")) {
                                                nativeMaterial.setCallToAction(JsonUtils.getString(mObj, "ctaText"));
                                            }

                                            if (mObj.has("icon")) {
                                                JSONArray iconArray = mObj.getJSONArray("icon");
                                                List<Image> listImg = null;
                                                if (iconArray != null) {
                                                    listImg = new ArrayList<Image>();
                                                    // As in parseNativeAd, a non-object element throws
                                                    // and ends the whole parse, so entries already added
                                                    // stay in the returned list but nothing is cached.
                                                    for (int iNum = 0; iNum < iconArray.length(); iNum++) {
                                                        JSONObject iconObj = iconArray.getJSONObject(iNum);
                                                        Image image = new Image();
                                                        image.setWidth(JsonUtils.getInt(iconObj, "width"));
                                                        image.setHeight(JsonUtils.getInt(iconObj, "height"));
                                                        image.setUrl(JsonUtils.getString(iconObj, "url"));
                                                        listImg.add(image);
                                                    }
                                                }
                                                nativeMaterial.setIcons(listImg);
                                            }

                                            if (mObj.has("pic")) {
                                                JSONArray picArray = mObj.getJSONArray("pic");
                                                List<Image> listImg = null;
                                                if (picArray != null) {
                                                    listImg = new ArrayList<Image>();
                                                    for (int iNum = 0; iNum < picArray.length(); iNum++) {
                                                        JSONObject picObj = picArray.getJSONObject(iNum);
                                                        Image image = new Image();
                                                        image.setWidth(JsonUtils.getInt(picObj, "width"));
                                                        image.setHeight(JsonUtils.getInt(picObj, "height"));
                                                        image.setUrl(JsonUtils.getString(picObj, "url"));
                                                        listImg.add(image);
                                                    }
                                                }
                                                nativeMaterial.setImages(listImg);
                                            }

                                            if (mObj.has("clickTarget")) {
                                                // clickTarget is read with getString directly, which
                                                // throws when the key holds a JSON null.
                                                nativeMaterial.setClickTarget(mObj.getString("clickTarget"));
                                            }

                                            adInfo.setMaterial(nativeMaterial);
                                        }
                                    }
                                    // Every object entry is added, including one without
                                    // "materiel", which leaves its material unset.
                                    adInfoList.add(adInfo);
                                }
                            }
                            // The cache is written only after every entry parsed without error,
                            // and also when the content array is empty. A failure in any entry
                            // therefore keeps the previously cached data.
                            SharedPrefs.put(context, "defaultNativeSuccess", true);
                            SharedPrefs.put(context, "defaultNativeVerifykey", apiVerifyKey);
                            SharedPrefs.put(context, "defaultNativeTime", System.currentTimeMillis());
                            // The raw response text is cached, not the parsed list, so a reader
                            // must parse it again.
                            SharedPrefs.put(context, "defaultNativeData", json);
                        }
                    }
                } else {
                    // Logged with the same message text as the init-config failure, although this
                    // path handles an ad list response.
                    AdLog.info("Init config error response %1$s", json);
                }
            } catch (JSONException e) {
                // The JSONException is logged and swallowed, and the method returns whatever
                // entries were added before the failure.
                AdLog.error(e, "parse native json error");
            }
        }
        return adInfoList;
    }

}
