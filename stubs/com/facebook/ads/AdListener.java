// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
