// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk, not usable here): a reachable network that has no ad to fill any request.
package com.facebook.ads;

/**
 * Any ad of the network.
 */
public interface Ad {
    void destroy();
}
