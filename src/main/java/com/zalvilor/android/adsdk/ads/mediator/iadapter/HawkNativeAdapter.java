package com.zalvilor.android.adsdk.ads.mediator.iadapter;

import android.content.Context;
import android.view.View;

import com.zalvilor.android.adsdk.ads.mediator.HawkAdPlatform;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.util.DigestHelper;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the native adapters: a subclass starts its network's request in loadNativeAdOfProxy and
 * reports through the notify methods. A loaded ad whose text holds one of the config's keywords
 * ("keyWord", comma-separated) is refused as filtered.
 */
public abstract class HawkNativeAdapter {
    /**
     * Code of an ad refused by the keyword filter.
     */
    public static final int ERROR_FILTERED = 111117;

    private static List<String> filterWords = new ArrayList<>();

    private HkNativeAdListener listener;
    private Object loadedAd;

    /**
     * Reads the keywords that the saved config holds.
     */
    public static void updateFilter(Context context) {
        List<String> words = new ArrayList<>();
        // A missing key reads as "", which splits into one blank entry that the check drops. For
        // example, "a, ,b" gives [a, b].
        for (String word : SharedPrefs.getString(context, "keyWord", "").split(",")) {
            if (!word.trim().isEmpty()) {
                // Lower-cased with Locale.ROOT to match the ad text, which is lowered the same
                // way; the default locale can map some letters differently.
                words.add(word.trim().toLowerCase(Locale.ROOT));
            }
        }
        // The whole list is swapped in, not edited in place, so a filter loop that is already
        // running keeps the list it started with.
        filterWords = words;
    }

    /**
     * Starts a load whose result reaches the listener.
     */
    public boolean loadNativeAd(Context context, Map params, HkNativeAdListener listener) {
        // The listener is set before the load starts, so a result delivered synchronously still
        // reaches it.
        this.listener = listener;
        return loadNativeAdOfProxy(context, params);
    }

    protected abstract boolean loadNativeAdOfProxy(Context context, Map extras);

    protected void notifyNativeAdLoaded(Object ad) {
        // Matching is done on toString of the ad and by substring, so only text that toString
        // shows is checked, and "car" also matches "scarf".
        String text = String.valueOf(ad).toLowerCase(Locale.ROOT);
        for (String word : filterWords) {
            if (text.contains(word)) {
                // A filtered ad is never stored; loadedAd keeps whatever it held before.
                notifyNativeAdFailed(ERROR_FILTERED);
                return;
            }
        }
        loadedAd = ad;
        if (listener != null) {
            listener.onNativeAdLoaded(ad);
        }
    }

    protected void notifyNativeAdFailed(int errorCode) {
        if (listener != null) {
            listener.onNativeAdFailed(errorCode);
        }
    }

    protected void notifyNativeAdClick(HawkNativeAdapter adapter) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * A fingerprint of the loaded ad object, for networks without their own content digest.
     */
    protected String getAdDigits() {
        // Null until an ad has passed the filter.
        return loadedAd == null ? null : DigestHelper.digest(loadedAd.toString());
    }

    public abstract boolean registerViewForInteraction(View view);

    public abstract void unregisterView();

    public abstract Object getHawkNativeAd();

    public abstract HawkAdPlatform.NativePlatForms getPlatForm();

    public abstract String getSdkName();

    public abstract String generateDigits();

    public abstract boolean isUseable();

    public abstract void onDestroy();
}
