/*
 * Sends the params, without requestUrl, to the ad server and turns the answer into a HawkNativeAd.
 * On an answer with a title it stores that ad, fires the ad's load report URLs and then tells the
 * listener. getAd, getDigits, registerViewForInteraction and unregisterView all go through that
 * stored ad. Before a successful load they return null or false, or do nothing.
 */
package com.zalvilor.android.adsdk.ads.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalvilor.android.adsdk.ads.entity.NativeMaterial;
import com.zalvilor.android.adsdk.ads.internal.AdConfigManager;
import com.zalvilor.android.adsdk.ads.internal.NetworkManager;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.Response;
import com.zalvilor.android.adsdk.ads.net.TimeoutError;

import java.util.HashMap;
import java.util.Map;

/**
 * A native ad asked from the SDK's own ad server at params' "requestUrl" (the config's
 * adApi.nativeUrl); the other params go along as form fields. An answer without a title is no
 * fill (3), a timeout is 2, any other failure 0.
 */
public class ServerNativeAd extends NativeAdBase {
    /**
     * Stays null until an answer with a title arrives.
     */
    private HawkNativeAd ad;

    @Override
    public boolean loadAd(final Context context, Map<String, Object> params, Class adapterClass, final HkNativeAdListener listener) {
        // The value is cast, so a requestUrl that is not a String throws here.
        String url = (String) params.get("requestUrl");
        if (TextUtils.isEmpty(url)) {
            // Without a URL nothing is sent and the listener is never called.
            return false;
        }
        Map<String, String> form = new HashMap<>();
        // Every param but requestUrl is sent, with null values dropped and others turned into text
        // by String.valueOf; for example {requestUrl: u, hawkunitId: "12", count: 3} gives the
        // form {hawkunitId=12, count=3}.
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (!"requestUrl".equals(e.getKey()) && e.getValue() != null) {
                form.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        NetworkManager.getInstance(context).addRequest(context, 1, "adSdk_native_tag", url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        NativeMaterial material = AdConfigManager.getInstance().parseNativeAd(response);
                        // A missing or empty title counts as no fill, and the ad field is not set.
                        if (TextUtils.isEmpty(material.getTitle())) {
                            listener.onNativeAdFailed(3);
                            return;
                        }
                        ad = new HawkNativeAd(context, material, listener);
                        // The load report URLs are hit before the listener learns of the load.
                        ad.hit(material.getLoadReportUrls());
                        listener.onNativeAdLoaded(ad);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(NetError error) {
                        // A TimeoutError maps to 2; a NoConnectionError, a ServerError or any
                        // other NetError maps to 0.
                        listener.onNativeAdFailed(error instanceof TimeoutError ? 2 : 0);
                    }
                }, form, false);
        // True means only that the request was handed to NetworkManager; the result comes later
        // through the listener.
        return true;
    }

    @Override
    public Object getAd() {
        return ad;
    }

    @Override
    public String getDigits() {
        // Title and description are joined before hashing, and a null part becomes the text
        // "null"; for example title "A" with no description gives the digest of "Anull".
        return ad == null ? null : DigestHelper.digest(ad.getAdTitle() + ad.getAdDescription());
    }

    @Override
    public boolean registerViewForInteraction(View view) {
        // False before a load, with nothing registered.
        return ad != null && ad.registerViewForInteraction(view);
    }

    @Override
    public void unregisterView() {
        if (ad != null) {
            ad.unregisterView();
        }
    }
}
