package com.zalvilor.android.adsdk.ads.mediator;

import com.zalvilor.android.adsdk.ads.mediator.implAdapter.admob.AdmobNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.baidu.DuNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.criteo.CriteoNativeAdAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.facebook.FacebookNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.mobvista.MobvistaNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.mopub.MoPubNativeAdapter;
import com.zalvilor.android.adsdk.ads.mediator.implAdapter.yandex.YandexNativeAdapter;

/**
 * The ad networks and their ids, as the config's levSdk "id" names them. One id means the same
 * network in every list.
 */
public class HawkAdPlatform {

    /**
     * Networks with banner and interstitial adapters.
     */
    public enum PlatForms {
        /**
         * Ids must match the config's levSdk id; renumbering one would send config entries to a
         * different network.
         */
        ADMOB(1), BAIDU(2), MOPUB(3), CRITEO(4), YANDEX(5), DISPLAY(6), FACEBOOK(7);

        public final int id;

        PlatForms(int id) {
            this.id = id;
        }
    }

    /**
     * Networks with native adapters.
     */
    public enum NativePlatForms {
        /**
         * No network here has id 6 or 8, so native lookups for those ids return null.
         */
        ADMOB(1, AdmobNativeAdapter.class),
        BAIDU(2, DuNativeAdapter.class),
        MOPUB(3, MoPubNativeAdapter.class),
        CRITEO(4, CriteoNativeAdAdapter.class),
        YANDEX(5, YandexNativeAdapter.class),
        FACEBOOK(7, FacebookNativeAdapter.class),
        MOBVISTA(9, MobvistaNativeAdapter.class);

        public final int id;
        /**
         * MediatorNativeAd makes this class through its no-arg constructor, so every listed
         * adapter needs one.
         */
        public final Class adapter;

        NativePlatForms(int id, Class adapter) {
            this.id = id;
            this.adapter = adapter;
        }
    }

    /**
     * Networks with reward video adapters.
     */
    public enum RewardVedioPlatForms {
        /**
         * Id 8 is in this list only.
         */
        ADMOB(1), BAIDU(2), FACEBOOK(7), Vungle(8);

        public final int id;

        RewardVedioPlatForms(int id) {
            this.id = id;
        }
    }

    /**
     * The native adapter class of the network with this id, or null when it has none.
     */
    public static Class getNativeAdapter(int sdkId) {
        // An unknown id gives null, not an exception, so callers must check.
        NativePlatForms platform = getNativePlatForm(sdkId);
        return platform == null ? null : platform.adapter;
    }

    public static NativePlatForms getNativePlatForm(int sdkId) {
        // A linear scan over a few entries; if two shared an id, the first one declared would win.
        for (NativePlatForms platform : NativePlatForms.values()) {
            if (platform.id == sdkId) {
                return platform;
            }
        }
        return null;
    }
}
