// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.offerwall.download;

/**
 * Told when a page of offer wall ads has arrived or failed.
 */
public interface AdsListener {
    void onAdsError();

    void onAdsArrival();
}
