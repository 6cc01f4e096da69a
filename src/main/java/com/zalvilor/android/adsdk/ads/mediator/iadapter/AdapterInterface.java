/*
 * Lets an adapter request a banner with server parameters, a dp size, targeting and extras,
 * reporting through a HawkAdapterListener, and then hand back its banner view.
 */
package com.zalvilor.android.adsdk.ads.mediator.iadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdRequest;
import com.zalvilor.android.adsdk.ads.mediator.HkMediatorAdSize;

/**
 * Adapters that also serve banners.
 */
public interface AdapterInterface {
    void requestBannerAd(Context context, HawkAdapterListener listener, Bundle serverParameters,
                         HkMediatorAdSize size, HawkAdRequest request, Bundle customExtras);

    View getBannerView();
}
