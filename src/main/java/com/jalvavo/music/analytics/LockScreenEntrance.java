/*
 * Event named lockscreen_entrance that also reports that name to AppsFlyer on every getEventName
 * call.
 */
package com.jalvavo.music.analytics;

import com.analytic.Event;
import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;

public class LockScreenEntrance extends Event {

    @Override
    public String getEventName() {
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context,"lockscreen_entrance",null);

        return "lockscreen_entrance";
    }
}
