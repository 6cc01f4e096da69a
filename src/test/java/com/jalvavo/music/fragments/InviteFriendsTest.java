/*
 * Tests the friends and invite screens against a per-test local server. openFriendsTab routes to a
 * tab and builds FriendsTabActivity from the intent that routing recorded. The first test has a
 * friend enter the logged-in user's code through the user API, then expects the friend's nickname
 * on both TAB_TWO and TAB_THREE. The WhatsApp test installs a fake WhatsApp package. Its button
 * should then start an ACTION_SEND share containing the code, and an OK result should add one
 * InvitationFather task record and show MoreCoinFriendsDialog. The Facebook test expects
 * FacebookActivity to start with the code inside its extras.
 */
package com.jalvavo.music.fragments;

import static com.jalvavo.music.TestSupport.await;
import static com.jalvavo.music.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.activities.FriendsTabActivity;
import com.jalvavo.music.databinding.FragmentInviteFriendsBinding;
import com.jalvavo.music.dialog.invite.MoreCoinFriendsDialog;
import com.jalvavo.music.fragments.letters.RoutingUtils;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.UserRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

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

    private FriendsTabActivity openFriendsTab(int tab) {
        // Routing records the intent instead of starting the activity, so the next line builds the
        // activity from that recorded intent.
        RoutingUtils.startFriendsTabActivityByType(app, 0, tab);
        return Robolectric.buildActivity(FriendsTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void friendsTabListsTheInvitedFriendAmongFriendsAndFriendsToWakeUp() throws Exception {
        UserBen friend = TestSupport.signIn(server, "5550101");
        UserBen me = TestSupport.logIn(server, "5550100");
        // The call runs synchronously, so the friend's code entry is on the server before the
        // screen loads. Closing the body releases the response.
        RetrofitManager.getUserRetrofit().create(UserRequest.class)
                .inputInviteCode(friend.getHiId(), friend.getToken(), me.getCode(), "").execute().body().close();

        FriendsTabActivity activity = openFriendsTab(InviteTabFragment.TAB_TWO);
        View screen = activity.getWindow().getDecorView();
        // Friends load asynchronously, so the test waits until the friend's nickname appears
        // anywhere on the screen.
        await(() -> texts(screen).contains(friend.getNickName()));
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        assertEquals(InviteTabFragment.TAB_TWO, pager.getCurrentItem());
        assertTrue(texts(screen).toString(), texts(screen).contains(friend.getNickName()));

        // Passing false switches the page without a scroll animation.
        pager.setCurrentItem(InviteTabFragment.TAB_THREE, false);
        await(() -> texts(screen).contains(friend.getNickName()));
        assertTrue(texts(screen).toString(), texts(screen).contains(friend.getNickName()));
    }

    @Test
    public void whatsAppInviteSharesTheUserCodeAndItsSuccessRecordsTheTask() throws Exception {
        UserBen me = TestSupport.logIn(server, "5550200");
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp makes the package manager report WhatsApp as
        // present.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        FriendsTabActivity activity = openFriendsTab(InviteTabFragment.TAB_ONE);
        shadowOf(Looper.getMainLooper()).idle();

        FragmentInviteFriendsBinding invitePage = DataBindingUtil.findBinding(activity.findViewById(R.id.invite_part));
        invitePage.ivWhatapp.performClick();

        // The count is taken before the share result, so the check below needs exactly one new
        // record whatever records existed before.
        int recorded = TaskManager.getINSTANCE().getTaskRecord(me.getHiId(), "InvitationFather").size();
        // The share is started for a result, so the test can answer it with receiveResult.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("code=" + me.getCode()));

        // RESULT_OK stands for a completed share.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(recorded + 1, TaskManager.getINSTANCE().getTaskRecord(me.getHiId(), "InvitationFather").size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreCoinFriendsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facebookInviteOpensFacebooksShareDialogWithTheUserCode() throws Exception {
        UserBen me = TestSupport.logIn(server, "5550300");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        FriendsTabActivity activity = openFriendsTab(InviteTabFragment.TAB_ONE);
        shadowOf(Looper.getMainLooper()).idle();

        FragmentInviteFriendsBinding invitePage = DataBindingUtil.findBinding(activity.findViewById(R.id.invite_part));
        invitePage.ivFacebook.performClick();

        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        // The code sits inside nested share extras, so the test searches the extras' string form.
        assertTrue(share.getExtras().toString(), share.getExtras().toString().contains("code=" + me.getCode()));
    }
}
