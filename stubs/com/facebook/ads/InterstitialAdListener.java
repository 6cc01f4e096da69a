// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
