/*
 * Creates the chosen network adapter by reflection on each load and forwards the ad, digest and
 * view calls to it.
 */
package com.zalvilor.android.adsdk.ads.mediator;

import android.content.Context;
import android.view.View;

import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkNativeAdapter;
import com.zalvilor.android.adsdk.ads.nativ.NativeAdBase;

import java.util.Map;

/**
 * A native ad loaded through a network's adapter. An adapter that can't be made or whose SDK is
 * missing fails the load with 111114, the code for a network without an adapter.
 */
public class MediatorNativeAd extends NativeAdBase {
    private HawkNativeAdapter adapter;

    @Override
    public boolean loadAd(Context context, Map<String, Object> params, Class adapterClass, HkNativeAdListener listener) {
        try {
            // Needs an accessible no-argument constructor; any failure here, including a
            // NoClassDefFoundError when the network's classes are absent, lands in the catch
            // below.
            adapter = (HawkNativeAdapter) adapterClass.getDeclaredConstructor().newInstance();
            if (!adapter.isUseable()) {
                adapter = null;
            }
        } catch (Throwable t) {
            AdLog.logThrowable(t);
            adapter = null;
        }
        // The listener hears 111114 synchronously, before false is returned.
        if (adapter == null) {
            listener.onNativeAdFailed(111114);
            return false;
        }
        // The network request's own success or failure reaches the listener through the adapter's
        // notify methods.
        return adapter.loadNativeAd(context, params, listener);
    }

    /**
     * Until a load has made an adapter, these accessors give null or false, or do nothing.
     */
    @Override
    public Object getAd() {
        return adapter == null ? null : adapter.getHawkNativeAd();
    }

    @Override
    public String getDigits() {
        return adapter == null ? null : adapter.generateDigits();
    }

    @Override
    public boolean registerViewForInteraction(View view) {
        return adapter != null && adapter.registerViewForInteraction(view);
    }

    @Override
    public void unregisterView() {
        if (adapter != null) {
            adapter.unregisterView();
        }
    }
}
