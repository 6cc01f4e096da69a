// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.entity;

import android.content.Context;

import com.duapps.ad.entity.strategy.NativeAd;

/**
 * An offer wall ad as a native ad of the given source.
 */
public class AdDataNativeAd implements NativeAd {
    private final AdData data;
    private final String source;

    public AdDataNativeAd(Context context, AdData data, Object listener, String source) {
        this.data = data;
        this.source = source;
    }

    public AdData getAdData() {
        return data;
    }

    @Override
    public String getAdSource() {
        return source;
    }

    @Override
    public Object getRealData() {
        return data;
    }
}
