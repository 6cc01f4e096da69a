/*
 * Analytics Event whose only behavior is naming itself lockscreen_like_success.
 */
package com.jalvavo.music.analytics;

import com.analytic.Event;

public class LockScreenLikeSuccess extends Event {

    @Override
    public String getEventName() {
        return "lockscreen_like_success";
    }
}
