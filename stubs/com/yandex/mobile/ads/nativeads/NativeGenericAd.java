// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads.nativeads;

/**
 * A loaded native ad.
 */
public interface NativeGenericAd {
    NativeAdAssets getAdAssets();

    void setAdEventListener(NativeAdEventListener listener);
}
