package com.zalvilor.android.adsdk.ads.nativ;

import android.content.Context;
import android.view.View;

import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;

import java.util.Map;

/**
 * One native ad being loaded from one source, a network adapter or the SDK's own ad server.
 */
public abstract class NativeAdBase {

    /**
     * Starts the load; the result reaches the listener. False when nothing was started.
     */
    public abstract boolean loadAd(Context context, Map<String, Object> params, Class adapterClass, HkNativeAdListener listener);

    /**
     * The loaded ad object of the source, null before it has one.
     */
    public abstract Object getAd();

    /**
     * The fingerprint of the loaded ad's content, null when there is none.
     */
    public abstract String getDigits();

    /**
     * False when the view could not be tied to the ad.
     */
    public abstract boolean registerViewForInteraction(View view);

    /**
     * Lets go of the view given to registerViewForInteraction.
     */
    public abstract void unregisterView();
}
