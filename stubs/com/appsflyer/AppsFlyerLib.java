// Stand-in for AppsFlyer (af-android-sdk, not served): an attribution service with no data to give; events are logged locally, not sent.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    /** Nothing is sent, so the id goes nowhere. */
    public void setAndroidIdData(String androidId) {
    }

    /** The service answers that it has no conversion data for this install. */
    public void startTracking(Application application) {
        Log.i(TAG, "Tracking started: events are recorded in this log only");
        if (conversionListener != null) {
            conversionListener.onInstallConversionFailure("No conversion data: no attribution service");
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "Event " + eventName + " " + eventValues);
    }
}
