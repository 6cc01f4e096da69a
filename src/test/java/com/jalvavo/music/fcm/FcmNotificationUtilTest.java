/*
 * Each test gets its own local server. tap() builds SplashActivity with the type and
 * Redirection_Tab extras a push message carries. A redirection to the income tab finishes the
 * splash and starts HomeActivity and then IncomeHistoryActivity. A redirection to the invite tab
 * reaches FriendsTabActivity through HomeActivity, which must be built from the intent the splash
 * started. Pushes with another type or an unknown tab leave the splash running and start no home
 * screen.
 */
package com.jalvavo.music.fcm;

import static com.jalvavo.music.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.FriendsTabActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.IncomeHistoryActivity;
import com.jalvavo.music.activities.SplashActivity;
import com.jalvavo.music.fragments.InviteTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import music.server.LocalServer;

/** A tapped push message opens the launcher with the message's data as extras. */
@RunWith(RobolectricTestRunner.class)
public class FcmNotificationUtilTest {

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

    private SplashActivity tap(String type, String tab) {
        Intent push = new Intent(app, SplashActivity.class).putExtra("type", type).putExtra("Redirection_Tab", tab);
        // setup() runs through resume, so any redirect has already happened when the activity is
        // returned.
        return Robolectric.buildActivity(SplashActivity.class, push).setup().get();
    }

    @Test
    public void tappedPushesOpenTheIncomeHistoryAndTheInviteTabTheyName() {
        SplashActivity splash = tap(FcmNotificationUtil.TYPE_REDIRECTION, FcmNotificationUtil.TAB_REDIRECTION_INCOME);
        assertTrue(splash.isFinishing());
        // The started intents come back in start order: the home screen first, then the target
        // screen.
        List<Intent> started = TestSupport.started();
        assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
        Intent income = started.get(1);
        assertEquals(IncomeHistoryActivity.class.getName(), income.getComponent().getClassName());
        // getIntExtra defaults to 0, so the value 3 can only come from the intent's own source
        // extra.
        assertEquals(3, income.getIntExtra("source", 0));

        tap(FcmNotificationUtil.TYPE_REDIRECTION, FcmNotificationUtil.TAB_REDIRECTION_INVITE_FRIEND_2);
        // The player is bound before HomeActivity is built, as in the other tests that open the
        // home screen.
        TestSupport.bindPlayer();
        // Building HomeActivity from the intent the splash started lets it act on the forwarded
        // extras and open the friends screen.
        Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup();
        Intent friends = nextStarted(FriendsTabActivity.class);
        // The default of -1 keeps a missing extra from matching a tab index.
        assertEquals(InviteTabFragment.TAB_TWO, friends.getIntExtra(InviteTabFragment.TASK_ENTER_TYPE, -1));
    }

    @Test
    public void pushesWithoutAScreenOfTheirOwnStartTheAppAsUsual() {
        assertFalse(tap(FcmNotificationUtil.TYPE_SOUNDCLOUD, null).isFinishing());
        assertFalse(tap(FcmNotificationUtil.TYPE_REDIRECTION, "Redirection_Unknown").isFinishing());
        assertNull(nextStarted(HomeActivity.class));
    }
}
