package com.zalvilor.android.adsdk.ads.nativ;

import com.zalvilor.android.adsdk.ads.mediator.nativead.NativeAdLoader2;

/**
 * Keys of the params handed to native adapters. The image-URL switch is one Boolean that
 * NativeAdLoader2 stores under its imgUrlModeKey; each adapter reads it under its own name.
 */
public class HawkNativeKeys {
    /**
     * All three names are the same key. Setting the switch under any of them sets it for every
     * adapter.
     */
    public static final String IMG_URL_MODE = NativeAdLoader2.imgUrlModeKey;
    public static final String KEY_IMG_URL_MODE = IMG_URL_MODE;
    public static final String RETURN_URLS_FOR_IMAGE_ASSETS = IMG_URL_MODE;
}
