/*
 * Robolectric tests of native ad loading. HKNativeAd asks the networks of a space one after
 * another, and each request and failure is reported to a report server that is started afresh for
 * each test. One shared listener records callbacks as strings in events. Other tests cover the
 * immediate failures for an unknown space and for ads switched off, and the pool of loaded ads
 * that NativeAdLoader2 keeps. reported() filters the collected reports by type and unit id so that
 * their order can be compared as lists.
 */
package com.zalvilor.android.adsdk.ads;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvavo.music.TestSupport;
import com.zalvilor.android.adsdk.ads.internal.AdConfigManager;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.mediator.model.AdUnitConfig;
import com.zalvilor.android.adsdk.ads.mediator.nativead.NativeAdLoader2;
import com.zalvilor.android.adsdk.ads.nativ.NativeAdBase;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HKNativeAdTest {
    private static final String SPACE = "da50e75b0599434ea820c348272c2b64";

    /**
     * Static and shared by every test; the two tests that read it clear it first.
     */
    static final List<String> events = new ArrayList<>();

    /**
     * Adds each callback in the order it arrives; a failure keeps its code so the asserts can
     * compare it.
     */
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

    private LocalServer server;

    /** The report server, started after the app's start. */
    @Before
    public void startReportServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopReportServer() {
        TestSupport.stopServer(server);
    }

    /** The reports of one type that the report server took for a space, each as "sdkId" or "sdkId:errorCode". */
    private List<String> reported(String type, String space) {
        List<String> result = new ArrayList<>();
        for (JsonObject report : server.adReports()) {
            // Both type and unit id must match, and a report without errorCode gets no suffix:
            // sdkId 7 with errorCode 1001 gives 7:1001.
            if (type.equals(report.get("type").getAsString()) && space.equals(report.get("unitId").getAsString())) {
                result.add(report.get("sdkId").getAsString() + (report.has("errorCode") ? ":" + report.get("errorCode").getAsString() : ""));
            }
        }
        return result;
    }

    @Test
    public void nativeRequestAsksTheSpaceNetworksByWeightUntilAllAnswerNoFill() throws Exception {
        // the app's start handed HawkAdManager's default config to the SDK (no config server is reachable)
        Context context = RuntimeEnvironment.getApplication();
        events.clear();

        // levSdk of this space: DU (2) weight 70, AdMob (1) 80, Mobvista (9) 60, Facebook (7) 90
        HKNativeAd ad = HKNativeAd.newInstance(context, SPACE);
        ad.setNativeAdListener(listener);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        ReportDispatcher.getInstance(context, true);
        // Polls the server's collected reports until the first adLoadFail for the space arrives.
        await(() -> !reported("adLoadFail", SPACE).isEmpty());
        // Requests go by descending weight: 90, 80, 70, 60 give sdk ids 7, 1, 2, 9.
        assertEquals(Arrays.asList("7", "1", "2", "9"), reported("adRequest", SPACE));
        // Facebook and AdMob answer no fill; DU can't take the config's placeholder key (2001)
        assertEquals(Arrays.asList("7:1001", "1:3", "2:2001", "9:3"), reported("adLoadFail", SPACE));
        // Only one callback reaches the listener, the failure carrying the last network's code, 3.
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
        // The unknown space fails during loadAd itself, before any idling, with ERROR_NO_CONFIG.
        assertEquals(Arrays.asList("failed " + HKNativeAd.ERROR_NO_CONFIG), events);

        events.clear();
        // A saved init config with adSwitch 0 makes the next request fail with
        // ERROR_AD_SWITCH_OFF.
        AdConfigManager.getInstance().saveInitConfig("app", "{\"code\":1,\"data\":{\"adSwitch\":0}}", context);
        HKNativeAd off = HKNativeAd.newInstance(context, SPACE);
        off.setNativeAdListener(listener);
        off.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed " + HKNativeAd.ERROR_AD_SWITCH_OFF), events);
    }

    /** An ad that a network with fill hands over, its title as its content. */
    private static NativeAdBase filledAd(final String title) {
        // loadAd reports success and does nothing; getAd and getDigits both return the title,
        // which later names the ad in the remove report.
        return new NativeAdBase() {
            @Override
            public boolean loadAd(Context context, Map<String, Object> params, Class adapterClass, HkNativeAdListener listener) {
                return true;
            }

            @Override
            public Object getAd() {
                return title;
            }

            @Override
            public String getDigits() {
                return title;
            }

            @Override
            public boolean registerViewForInteraction(View view) {
                return false;
            }

            @Override
            public void unregisterView() {
            }
        };
    }

    @Test
    public void twoAdsLoadedByOneNetworkStayTwoAdsInItsPool() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The unit is built straight from JSON, so no config server is needed.
        AdUnitConfig config = new AdUnitConfig("pool-space", new JSONObject("{\"type\":5}"),
                new JSONObject("{\"id\":1,\"spaceKey\":\"pool-key\",\"cacheTime\":3540}"));
        NativeAdLoader2 loader = new NativeAdLoader2(config);
        // The event callback ignores every event; only the pool is checked.
        loader.init(context, config, event -> { });

        // two requests, each answered with an ad, handed to the loader as NativeAdRequestTask does
        NativeAdBase first = filledAd("first"), second = filledAd("second");
        for (NativeAdBase ad : Arrays.asList(first, second)) {
            loader.loadAd(context, ad, config, null);
            // Each ad goes through loadAd and then onAdLoaded before the next, so the pool must
            // hold both rather than the second replacing the first.
            loader.onAdLoaded(ad, false);
        }
        assertEquals(2, loader.getPoolSize());
        // getAd(i) returns the pool's entry in load order, and getAd() on it gives back the same
        // NativeAdBase.
        assertSame(first, loader.getAd(0).getAd());
        assertSame(second, loader.getAd(1).getAd());

        // removing the first ad reports that ad
        loader.removeAd(loader.getAd(0));
        ReportDispatcher.getInstance(context, true);
        // The remove report is filed under the unit id that config gave the pool.
        await(() -> !reported("adRemove", "pool-space").isEmpty());
        for (JsonObject report : server.adReports()) {
            if ("adRemove".equals(report.get("type").getAsString())) {
                // digest carries the getDigits value of the removed ad, here first.
                assertEquals("first", report.get("digest").getAsString());
            }
        }
    }
}
