/*
 * Analytics Event whose only behavior is naming itself lockscreen_show.
 */
package com.jalvavo.music.analytics;

import com.analytic.Event;

public class LockScreenShow extends Event {

    @Override
    public String getEventName() {
        return "lockscreen_show";
    }
}
