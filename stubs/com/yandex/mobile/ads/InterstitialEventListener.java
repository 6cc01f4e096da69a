// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    /**
     * A listener that ignores every event; override the ones wanted.
     */
    class SimpleInterstitialEventListener implements InterstitialEventListener {
        public void onInterstitialLoaded() {
        }

        public void onInterstitialFailedToLoad(AdRequestError error) {
        }

        public void onInterstitialShown() {
        }

        public void onInterstitialDismissed() {
        }

        public void onAdOpened() {
        }

        public void onAdLeftApplication() {
        }

        public void onAdClosed() {
        }
    }
}
