/*
 * Wraps an ad's content view in a Google native ad container chosen by a type code, then moves the
 * HKNativeAd's registration from its earlier view to that container and returns it.
 */
package com.jalvavo.music.advertise;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.zalvilor.android.adsdk.ads.HKNativeAd;

public class AdViewFactory {
    public static final int AD_INSTALL = 1;
    public static final int AD_CONTENT = 2;
    public static final int AD_FACEBOOK = 3;

    public static View getAdView(HKNativeAd hkNativeAd, View clidView, int type) {
        NativeAdView adView = null;
        switch (type) {
            case AD_INSTALL:
                adView = new NativeAppInstallAdView(clidView.getContext());
                break;
            case AD_CONTENT:
                adView = new NativeContentAdView(clidView.getContext());
                break;
            // Any other code, AD_FACEBOOK included, falls back to a content-ad container.
            default:
                adView = new NativeContentAdView(clidView.getContext());
                break;
        }
        // A view may have only one parent, so it is detached first; addView would throw otherwise.
        if(clidView.getParent()!=null){
            ((ViewGroup) clidView.getParent()).removeView(clidView);
        }
        adView.addView(clidView);
        hkNativeAd.unregisterView();
        hkNativeAd.registerViewForInteraction(adView);
        return adView;
    }
}
