/*
 * Analytics Event whose only behavior is naming itself lockscreen_lyrics_request.
 */
package com.jalvavo.music.analytics;

import com.analytic.Event;

public class LockLyricRequestEvent extends Event {

    @Override
    public String getEventName() {
        return "lockscreen_lyrics_request";
    }
}
