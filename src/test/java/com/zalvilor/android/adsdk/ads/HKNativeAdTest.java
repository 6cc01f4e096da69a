package com.zalvilor.android.adsdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalvilor.android.adsdk.ads.internal.AdConfigManager;
import com.zalvilor.android.adsdk.ads.internal.report.Report;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HKNativeAdTest {

    static final List<String> events = new ArrayList<>();

    static final HkNativeAdListener listener = new HkNativeAdListener() {
        @Override
        public void onNativeAdLoaded(Object ad) {
            events.add("loaded");
        }

        @Override
        public void onNativeAdFailed(int errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }
    };

    /**
     * The reports of one type queued since the given count, each as "sdkId" or "sdkId:errorCode".
     */
    static List<String> reports(Context context, int since, String type) {
        List<String> result = new ArrayList<>();
        List<Report> pending = ReportDispatcher.getInstance(context, false).pending();
        for (Report report : pending.subList(since, pending.size())) {
            if (type.equals(report.toJson().optString("type"))) {
                result.add(report.toJson().optInt("sdkId")
                        + (report.toJson().has("errorCode") ? ":" + report.toJson().optInt("errorCode") : ""));
            }
        }
        return result;
    }

    @Test
    public void nativeRequestAsksTheSpaceNetworksByWeightUntilAllAnswerNoFill() {
        // the app's start handed HawkAdManager's default config to the SDK (no config server is reachable)
        Context context = RuntimeEnvironment.getApplication();
        int before = ReportDispatcher.getInstance(context, false).pending().size();
        events.clear();

        // levSdk of this space: DU (2) weight 70, AdMob (1) 80, Mobvista (9) 60, Facebook (7) 90
        HKNativeAd ad = HKNativeAd.newInstance(context, "da50e75b0599434ea820c348272c2b64");
        ad.setNativeAdListener(listener);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("7", "1", "2", "9"), reports(context, before, "adRequest"));
        // Facebook and AdMob answer no fill; DU can't take the config's placeholder key (2001)
        assertEquals(Arrays.asList("7:1001", "1:3", "2:2001", "9:3"), reports(context, before, "adLoadFail"));
        assertEquals(Arrays.asList("failed 3"), events);
        assertNull(ad.getAd());
    }

    @Test
    public void unknownSpaceAndSwitchedOffAdsFailAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        events.clear();

        HKNativeAd unknown = HKNativeAd.newInstance(context, "no-such-space");
        unknown.setNativeAdListener(listener);
        unknown.loadAd();
        assertEquals(Arrays.asList("failed " + HKNativeAd.ERROR_NO_CONFIG), events);

        events.clear();
        AdConfigManager.getInstance().saveInitConfig("app", "{\"code\":1,\"data\":{\"adSwitch\":0}}", context);
        HKNativeAd off = HKNativeAd.newInstance(context, "da50e75b0599434ea820c348272c2b64");
        off.setNativeAdListener(listener);
        off.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed " + HKNativeAd.ERROR_AD_SWITCH_OFF), events);
    }
}
