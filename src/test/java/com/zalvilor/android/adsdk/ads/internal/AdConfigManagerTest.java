/*
 * Feeds init-config JSON to AdConfigManager.saveInitConfig and checks what it stores in
 * SharedPrefs and what configDetail report reaches the local report server. A valid config stores
 * its spaces, sets the init flag, stores the switches with seconds turned into milliseconds, and
 * reports each space's networks. Bad input returns "" and reports an error code. A truncated body
 * reports 10006 without spaces. A non-success code leaves adSwitch as it was. A space that is not
 * an object keeps the stored spaces but still takes the other settings. lastReport waits for one
 * report more than it has already read.
 */
package com.zalvilor.android.adsdk.ads.internal;

import static com.jalvavo.music.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jalvavo.music.TestSupport;
import com.zalvilor.android.adsdk.ads.stats.ReportDispatcher;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    /**
     * Two spaces; s1 lists two networks with weights 90 and 80, and s2 one network with no weight.
     */
    private static final String CONFIG = "{\"code\":1,\"data\":{\"adSwitch\":1,\"timeoutTime\":5,\"configFreqTime\":60,"
            + "\"repoUrl\":\"http://ads.example/poly/levRepo\",\"space\":{"
            + "\"s1\":{\"type\":5,\"levSdk\":[{\"id\":7,\"weight\":90,\"spaceKey\":\"fb1\"},{\"id\":1,\"weight\":80,\"spaceKey\":\"am1\"}]},"
            + "\"s2\":{\"type\":6,\"levSdk\":[{\"id\":2,\"spaceKey\":\"du2\"}]}}}}";

    private final Context context = RuntimeEnvironment.getApplication();

    private LocalServer server;
    /**
     * Reports already read in this test; each lastReport waits for one more than this.
     */
    private int taken;

    /** The report server, started after the app's start. */
    @Before
    public void startReportServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopReportServer() {
        TestSupport.stopServer(server);
    }

    /** The newest report, once the SDK has sent its queue to the report server (the config's repoUrl). */
    private JSONObject lastReport() throws Exception {
        ReportDispatcher.getInstance(context, true);
        // Waits until the server holds more reports than were read so far.
        await(() -> server.adReports().size() > taken);
        List<JsonObject> reports = server.adReports();
        taken = reports.size();
        // The newest report: on the first call taken goes from 0 to 1 and index 0 is read.
        return new JSONObject(reports.get(taken - 1).toString());
    }

    @Test
    public void validConfigStoresSpacesNetworksAndSwitches() throws Exception {
        // The returned spaces string is the same as the one stored.
        String spaces = AdConfigManager.getInstance().saveInitConfig("app1", CONFIG, context);

        JSONObject stored = new JSONObject(SharedPrefs.getString(context, "space", ""));
        assertEquals(spaces, SharedPrefs.getString(context, "space", ""));
        assertEquals(2, stored.length());
        // The second network of s1 keeps its weight 80, so the network order is stored as given.
        assertEquals(80, stored.getJSONObject("s1").getJSONArray("levSdk").getJSONObject(1).getInt("weight"));
        assertTrue(SharedPrefs.getBoolean(context, "is_init_config", false));
        assertEquals(1, SharedPrefs.getInt(context, "adSwitch", -1));
        // Seconds are stored in milliseconds: 5 becomes 5000, and 60 becomes 60000 below.
        assertEquals(5000, SharedPrefs.getInt(context, "timeoutTime", -1));
        assertEquals(60000, SharedPrefs.getInt(context, "configFreqTime", -1));
        assertEquals("app1", SharedPrefs.getString(context, "app_id", ""));
        // the report names each space's networks as id-spaceKey-weight, a missing weight as -1
        JSONObject report = lastReport();
        assertEquals("configDetail", report.getString("type"));
        // Spaces are joined by ";" and networks by ","; s2's missing weight gives "2-du2-" plus
        // "-1", hence the double dash.
        assertEquals("s1:7-fb1-90,1-am1-80;s2:2-du2--1", report.getString("spaces"));
        assertEquals(1, report.getInt("code"));
    }

    @Test
    public void malformedConfigKeepsTheStoredSpaces() throws Exception {
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.saveInitConfig("app1", CONFIG, context);
        String spaces = SharedPrefs.getString(context, "space", "");

        // A body cut off mid-object returns "" instead of spaces.
        assertEquals("", manager.saveInitConfig("app1", "{\"code\":1,\"data\":", context));
        JSONObject report = lastReport();
        assertEquals(10006, report.getInt("code"));
        // A failed parse reports no spaces at all.
        assertTrue(report.isNull("spaces"));

        assertEquals("", manager.saveInitConfig("app1", "{\"code\":20003,\"data\":{\"adSwitch\":0}}", context));
        assertEquals(20003, lastReport().getInt("code"));
        // With a non-success code, the adSwitch 0 in data is not taken, and the earlier 1 stays.
        assertEquals(1, SharedPrefs.getInt(context, "adSwitch", -1));

        // a space that is no JSON object is refused, while the other settings beside it are taken
        assertEquals("", manager.saveInitConfig("app1", "{\"code\":1,\"data\":{\"adSwitch\":0,\"space\":\"[1]\"}}", context));
        assertEquals(0, SharedPrefs.getInt(context, "adSwitch", -1));
        // The refused space leaves the spaces from the first save in place.
        assertEquals(spaces, SharedPrefs.getString(context, "space", ""));
    }
}
