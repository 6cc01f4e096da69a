// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.offerwall.ui;

import com.duapps.ad.entity.strategy.NativeAd;

import java.util.List;

/**
 * The screen of an offer wall, as its presenter drives it; times are in ms.
 */
public interface OfferWallView {
    void showLoading(boolean visible);

    void showEmpty();

    void showAds(List<NativeAd> ads);

    void showNativeAds(List<NativeAd> ads);

    void onLoadFinished(boolean visible, long loadTime);

    void onLoadError(boolean visible, int errorCode, long loadTime);

    void reportLoadEvent(int event, long loadTime);
}
