/*
 * Receives each AdEvent a loader reports to its owner.
 */
package com.zalvilor.android.adsdk.ads.mediator.event.core;

public interface AdEventCallback {
    void onEvent(AdEvent event);
}
