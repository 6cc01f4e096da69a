/*
 * Checks that copying the invite code from the friends screen puts the logged-in user's code on
 * the clipboard and sends a task_invite_show analytics event. Each test gets its own local server,
 * started before it and stopped after it. The test logs in, routes to the invite tab, and builds
 * the friends activity from the intent that routing recorded. It then searches the nested
 * fragments for the invite page, clicks its copy button, and inspects the clipboard and the newest
 * event that ShadowEvent recorded.
 */
package com.jalvavo.music.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.analytic.Event;
import com.jalvavo.music.ShadowEvent;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.FriendsTabActivity;
import com.jalvavo.music.analytics.task.TaskInviteShowEvent;
import com.jalvavo.music.fragments.InviteFriendsFragment;
import com.jalvavo.music.fragments.InviteTabFragment;
import com.jalvavo.music.fragments.letters.RoutingUtils;
import com.jalvavo.music.models.beans.UserBen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import music.server.LocalServer;

/**
 * The ShadowEvent shadow lets the test read sent events from ShadowEvent.SENT instead of going
 * through the real analytics path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEvent.class)
public class InviteAnalyticsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void copyingTheInviteCodeIsReportedToAnalytics() throws Exception {
        UserBen me = TestSupport.logIn(server, "5550400");
        // Routing only starts an intent, which Robolectric records, and the next statement builds
        // the activity from that recorded intent.
        RoutingUtils.startFriendsTabActivityByType(app, 0, InviteTabFragment.TAB_ONE);
        FriendsTabActivity activity = Robolectric.buildActivity(FriendsTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling the main looper runs pending fragment transactions, so the tab pages exist before
        // the search below.
        shadowOf(Looper.getMainLooper()).idle();
        InviteFriendsFragment invite = null;
        // The invite page is a child of the first top-level fragment. The loop keeps the last
        // match, and if there is none, invite stays null and the click below throws.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof InviteFriendsFragment) invite = (InviteFriendsFragment) tab;
        }

        invite.getBinding().copyCodeBtn.performClick();

        assertEquals(me.getCode(), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // Only the newest event is checked, so events sent earlier, such as during login or screen
        // setup, do not affect the result.
        Event event = ShadowEvent.SENT.get(ShadowEvent.SENT.size() - 1);
        assertTrue(event instanceof TaskInviteShowEvent);
        assertEquals("task_invite_show", event.getEventName());
        // Event params hold strings, so type 0 and state 1 are compared as "0" and "1".
        assertEquals("0", event.getParams().get("type"));
        assertEquals("1", event.getParams().get("state"));
    }
}
