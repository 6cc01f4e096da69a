/*
 * Checks how the ad SDK is set up from app start, with a local server serving the ad config and
 * taking the SDK's reports. One test opens the points popup with its banner switched on and reads
 * only the analytics events ShadowEvent recorded from that point. The other pumps the main looper
 * until both native pools have reported two failed loads, then checks which networks each pool
 * asked and that the wallet and the video list show no ad.
 */
package com.jalvavo.music.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.analytic.Event;
import com.google.gson.JsonObject;
import com.jalvavo.music.R;
import com.jalvavo.music.ShadowEvent;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.VideoListActivity;
import com.jalvavo.music.fragments.VideoListFragment;
import com.jalvavo.music.player.PlayerFixture;
import com.jalvavo.music.preference.AdConfigPre;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import music.server.LocalServer;

/** The local server stands in for the ad config and report servers; the SDK starts from what the app hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEvent.class)
public class HawkAdManagerTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @After
    public void newProcess() throws Exception {
        PlayerFixture.newProcess();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The reports of one type the report server took for a space, each as "sdkId" or "sdkId:errorCode". */
    private static Set<String> reported(String type, String space) {
        // A set, so repeated reports of the same network and code count once; a report with sdkId
        // 7 and errorCode 1001 becomes "7:1001", one without an error code just "7".
        Set<String> found = new HashSet<>();
        for (JsonObject report : server.adReports()) {
            if (type.equals(report.get("type").getAsString()) && space.equals(report.get("unitId").getAsString())) {
                found.add(report.get("sdkId").getAsString() + (report.has("errorCode") ? ":" + report.get("errorCode").getAsString() : ""));
            }
        }
        return found;
    }

    private static List<String> sentEventNames() {
        List<String> names = new ArrayList<>();
        // The recorded list is copied before the loop, so events added while the names are read
        // cannot disturb the iteration.
        for (Event event : new ArrayList<>(ShadowEvent.SENT)) names.add(event.getEventName());
        return names;
    }

    @Test
    public void appStartHandsTheDefaultConfigToTheAdSdkAndAnUnfilledBannerStaysHidden() throws Exception {
        // -1 comes back only if the key is missing, so 1 shows the app's default config reached
        // the SDK's preferences at start.
        assertEquals(1, SharedPrefs.getInt(app, "adSwitch", -1));

        // the points popup, with its banner switched on by the cloud config
        AdConfigPre.INSTANCE.setEnable_Ad_PointGet_Native(true);
        // Events pile up for the whole run, so the count before the popup marks where this popup's
        // events begin.
        int before = ShadowEvent.SENT.size();
        DialogActivity.startDialogActivity(app, "20", R.string.Enter_invitation_code);
        DialogActivity popup = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With no fill the banner view stays gone; the events show a request went out but no fill
        // came back.
        assertEquals(View.GONE, popup.findViewById(R.id.ad_view).getVisibility());
        List<String> sent = sentEventNames().subList(before, ShadowEvent.SENT.size());
        assertTrue(sent.toString(), sent.contains("ads_wallet_banner_request"));
        assertFalse(sent.toString(), sent.contains("ads_wallet_banner_fill"));
    }

    @Test
    public void theNativePoolsAskTheStandInNetworksAndTheWalletAndVideoListKeepTheirNoAdLayout() throws Exception {
        // once the SDK has started, each pool asks its space's networks; the reports reach the report server in its rounds
        TestSupport.await(() -> {
            // Each poll moves the looper clock five minutes so the timed report rounds run;
            // polling stops once each pool shows two distinct failures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            return reported("adLoadFail", "YOUR_WALLET_NATIVE_AD_UNIT_ID").size() == 2 && reported("adLoadFail", "YOUR_AD_POOL_ID").size() == 2;
        });
        for (String pool : new String[]{"YOUR_WALLET_NATIVE_AD_UNIT_ID", "YOUR_AD_POOL_ID"}) {
            // Both pools asked the same two networks, told apart by sdkId.
            assertEquals(new HashSet<>(Arrays.asList("7", "1")), reported("adRequest", pool));
            // Facebook and AdMob answer no fill
            assertEquals(new HashSet<>(Arrays.asList("7:1001", "1:3")), reported("adLoadFail", pool));
        }
        assertTrue(AdConfigPre.INSTANCE.getEnable_Ad_Wallet_Native());

        TestSupport.bindPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("key_login_user", 1005)).setup().get();
        // The wallet ad view appears only after the home screen finishes loading, so it is awaited
        // before its visibility is read.
        TestSupport.await(() -> home.findViewById(R.id.wallet_ad) != null);
        assertEquals(View.GONE, home.findViewById(R.id.wallet_ad).getVisibility());
        // With the ad gone, the view pager stays on screen in its usual layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_pager).getVisibility());

        // the video list's first page, with first-page ads on, has no ad row
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, new Intent(app, VideoListActivity.class)
                .putExtra(VideoListFragment.TILTE_KEY, "Today").putExtra(VideoListFragment.MEDIAID_KEY, "pl-daily")).setup().get();
        RecyclerView videos = list.findViewById(R.id.video_list);
        // The count is awaited to reach at least 5 and then asserted as exactly 5, so an extra ad
        // row in the adapter would fail here, as would an ad item view in the list.
        TestSupport.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 5);
        assertEquals(5, videos.getAdapter().getItemCount());
        assertNull(videos.findViewById(R.id.view_item_ad));
    }
}
