// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
