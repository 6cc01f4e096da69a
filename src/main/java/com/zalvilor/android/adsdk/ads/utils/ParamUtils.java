/*
 * Builds a new map of device fields and, when there is a context, app fields on each call; callers
 * may change the map they get.
 */
package com.zalvilor.android.adsdk.ads.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device and app fields sent with every config request.
 */
public class ParamUtils {

    /**
     * osVersion, model, language and country are always filled; pkg and appVersion are added only
     * when the context is not null.
     */
    public static Map<String, String> getCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        // String.valueOf turns a null model into the text "null" instead of leaving it out.
        params.put("model", String.valueOf(Build.MODEL));
        params.put("language", Locale.getDefault().getLanguage());
        params.put("country", Locale.getDefault().getCountry());
        if (context != null) {
            params.put("pkg", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                params.put("appVersion", String.valueOf(info.versionCode));
            } catch (Exception e) {
                // Any failure to read the package info sends appVersion "0" instead of leaving the
                // field out.
                params.put("appVersion", "0");
            }
        }
        return params;
    }
}
