package com.jalvavo.music.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.analytic.Event;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.preference.AdConfigPre;
import com.zalvilor.android.adsdk.ads.util.SharedPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** No ad config server is reachable here: the SDK works from what the app hands it at start. */
@RunWith(RobolectricTestRunner.class)
public class HawkAdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> sentEventNames() {
        List<String> names = new ArrayList<>();
        for (Event event : new ArrayList<>(Event.getSentEvents())) names.add(event.getEventName());
        return names;
    }

    @Test
    public void appStartHandsTheDefaultConfigToTheAdSdkAndAnUnfilledBannerStaysHidden() throws Exception {
        JSONObject spaces = new JSONObject(SharedPrefs.getString(app, "space", ""));
        assertEquals(5, spaces.length());
        assertEquals(4, spaces.getJSONObject("da50e75b0599434ea820c348272c2b64").getJSONArray("levSdk").length());
        assertEquals(1, SharedPrefs.getInt(app, "adSwitch", -1));

        // the points popup, with its banner switched on by the cloud config
        AdConfigPre.INSTANCE.setEnable_Ad_PointGet_Native(true);
        int before = Event.getSentEvents().size();
        DialogActivity.startDialogActivity(app, "20", R.string.Enter_invitation_code);
        DialogActivity popup = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, popup.findViewById(R.id.ad_view).getVisibility());
        List<String> sent = sentEventNames().subList(before, Event.getSentEvents().size());
        assertTrue(sent.toString(), sent.contains("ads_wallet_banner_request"));
        assertFalse(sent.toString(), sent.contains("ads_wallet_banner_fill"));
    }
}
