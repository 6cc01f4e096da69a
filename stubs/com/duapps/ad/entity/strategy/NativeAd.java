// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.entity.strategy;

/**
 * A loaded ad of any source ("fb", "offerwall"...).
 */
public interface NativeAd {
    String getAdSource();

    Object getRealData();
}
