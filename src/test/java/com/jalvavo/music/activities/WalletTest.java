/*
 * Robolectric test of the wallet's task list and daily check-in, run against a local server that
 * is shared by the class. It logs a user in and hands Robolectric the player service's binder so
 * the home screen can bind it. It then waits for the server's tasks, checks in and reads the
 * points label, checks the once-a-day rule, and follows the newbie guide to the invite page. Rows
 * and labels are found by the text they show, through the Screens helpers.
 */
package com.jalvavo.music.activities;

import static com.jalvavo.music.TestSupport.await;
import static com.jalvavo.music.TestSupport.findText;
import static com.jalvavo.music.activities.Screens.login;
import static com.jalvavo.music.activities.Screens.shown;
import static com.jalvavo.music.activities.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.TestSupport;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.player.MusicPlayerService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import music.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    /** The check-in task's row in the wallet's list. */
    private static View row(HomeActivity home) {
        // Takes the first view showing the task's title and climbs parents until the parent is the
        // RecyclerView, giving the row itself; get(0) throws if the title isn't shown.
        View v = shown(home, "Daily check-in").get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void walletShowsTheServersTasksAndACheckInAddsItsPointsOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(server, "+15550003333");
        // what Android does when the home screen's player binds its service
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                Robolectric.buildService(MusicPlayerService.class).create().get().onBind(null));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("key_login_user", 1005)).setup().get();
        await(() -> !shown(home, "Daily check-in").isEmpty() && !shown(home, "Share the app").isEmpty());
        View label = home.findViewById(R.id.tv_points);
        ViewGroup top = (ViewGroup) label.getParent();
        // The points value is the sibling right after the tv_points label in the same parent.
        final TextView points = (TextView) top.getChildAt(top.indexOfChild(label) + 1);
        assertEquals("0", points.getText().toString());

        row(home).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        checkIn.findViewById(R.id.check_in_btn).performClick();
        // The check-in is worth 10 here: the points go from 0 to 10.
        await(() -> points.getText().toString().equals("10"));
        // After the check-in a DialogActivity is started; each poll takes the next recorded start,
        // so other starts are skipped until it appears.
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && DialogActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // checked in today: the dialog opens again without its check-in button
        row(home).performClick();
        // A new dialog object opens rather than the first one being shown again.
        assertNotEquals(checkIn, ShadowDialog.getLatestDialog());
        assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.check_in_btn).getVisibility());

        // the app shared before: the newbie guide's invite step, tapped, opens the invite page
        // with the guide's reward rules step over it
        TaskManager.getINSTANCE().addTaskRecord("ShareApp");
        home.findViewById(R.id.iv_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        await(() -> shows(home, "Invite a friend"));
        Rect invite = new Rect();
        findText(home.getWindow().getDecorView(), "Invite friends").getGlobalVisibleRect(invite);
        ViewGroup content = home.findViewById(android.R.id.content);
        // An ACTION_UP alone, at the centre of the Invite friends text, sent to the content view's
        // last child.
        content.getChildAt(content.getChildCount() - 1).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, invite.centerX(), invite.centerY(), 0));
        await(() -> shows(home, "a friend of a friend: 100 points") && shows(home, "Got it, next"));
    }
}
